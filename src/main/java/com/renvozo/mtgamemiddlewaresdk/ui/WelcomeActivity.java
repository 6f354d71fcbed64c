/*
 * Shows a loading screen before a game starts. It displays a cancelable progress dialog and waits
 * for DynamicLoadManager.getSoFile to report success. It then fetches the file named by the
 * "gameUrl" extra through FilesObtainManager. On success it adds the local path to the same extras
 * under "gameLocalPath" and passes them to EgretGameSdk.launchEgret; on failure it shows a toast.
 * Because the dialog's dismiss listener finishes the activity, any path that dismisses the dialog,
 * including the user cancelling it, closes this screen.
 */
package com.renvozo.mtgamemiddlewaresdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvozo.egretgame.EgretGameSdk;
import com.renvozo.egretgame.utils.LogUtil;
import com.renvozo.mtgamemiddlewaresdk.R;
import com.renvozo.mtgamemiddlewaresdk.manager.DynamicLoadManager;
import com.renvozo.mtgamemiddlewaresdk.manager.FilesObtainManager;
import com.renvozo.mtgamemiddlewaresdk.manager.IFilesObtain;
import com.renvozo.mtgamemiddlewaresdk.model.FileModel;
import com.renvozo.mtgamemiddlewaresdk.ui.progress.CommonProgressDialog;
import com.renvozo.mtgamemiddlewaresdk.utils.ContextUtils;
import com.renvozo.mtgamemiddlewaresdk.utils.OrientationUtil;

import java.io.File;

public class WelcomeActivity extends AppCompatActivity {

    private CommonProgressDialog progressDialog;

    /**
     * The caller's bundle becomes the intent extras. prepareGameData reads "gameUrl" from it and
     * later forwards the same bundle to the game.
     */
    public static void launch(final Activity activity, final Bundle bundle) {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only on API level 26 exactly, the orientation is cleared, and this happens before
        // super.onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            OrientationUtil.clearActivityOrientation(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // The dialog is shown before loading starts, so every load outcome has a dialog to
        // dismiss.
        initView();
        loadSoFile();
    }

    private void loadSoFile() {
        // On success, the activity's validity is checked again, because the callback can arrive
        // after the screen has gone. On failure, dismissing the dialog finishes the activity
        // through its listener.
        DynamicLoadManager.getInstance().getSoFile(success -> {
            if (success) {
                if (ContextUtils.isActivityValid(WelcomeActivity.this)) {
                    prepareGameData();
                }
            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private void initView() {
        showProcessingDialog();
    }

    private void showProcessingDialog() {
        // A dialog that is already showing makes this call do nothing; an existing dialog is
        // reused rather than rebuilt.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new CommonProgressDialog.Builder(this)
                    .setCancelable(true)
                    .create();
        }
        // The listener is set on every show, so each dismissal, including the one in onDestroy,
        // calls finish.
        progressDialog.setOnDismissListener(dialog -> WelcomeActivity.this.finish());
        progressDialog.show();
    }

    private void prepareGameData() {
        Intent intent = getIntent();
        if (LogUtil.isEnabled)
            LogUtil.d("prepareGameData() called intent = " + intent);
        if (intent != null) {
            final Bundle bundle = intent.getExtras();
            if (LogUtil.isEnabled)
                LogUtil.d("prepareGameData() called bundle = " + bundle);
            if (bundle != null) {
                String url = bundle.getString("gameUrl");
                if (LogUtil.isEnabled)
                    LogUtil.d("prepareGameData() url = " + url);
                if (!TextUtils.isEmpty(url)) {
                    FileModel fileModel = new FileModel();
                    fileModel.setUrl(url);
                    // The callbacks capture the extras bundle, so the game receives the original
                    // extras plus the local path.
                    FilesObtainManager.getInstance().getFile(WelcomeActivity.this, fileModel, new IFilesObtain.GetFilesCallback() {
                        @Override
                        public void onFileLoaded(File file) {
                            if (LogUtil.isEnabled)
                                LogUtil.d("onFileLoaded() called with: file = [" + file + "]");
                            // If the activity is no longer valid, the game is not launched, but
                            // finish is still called below.
                            if (ContextUtils.isActivityValid(WelcomeActivity.this)) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                String absolutePath = file.getAbsolutePath();
                                bundle.putString("gameLocalPath", absolutePath);
                                EgretGameSdk.launchEgret(WelcomeActivity.this, bundle);
                            }
                            WelcomeActivity.this.finish();
                        }

                        @Override
                        public void onDataNotAvailable(String errorMessage) {
                            if (LogUtil.isEnabled)
                                LogUtil.d("onDataNotAvailable() called with: errorMessage = [" + errorMessage + "]");
                            // The dialog is dismissed even when the activity is no longer valid;
                            // the toast is shown only when it is valid.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            if (ContextUtils.isActivityValid(WelcomeActivity.this)) {
                                Toast.makeText(WelcomeActivity.this, getString(R.string.fail_net), Toast.LENGTH_SHORT).show();
                            }
                            WelcomeActivity.this.finish();

                        }
                    });
                }
            }
        } else {
            // With no intent there is nothing to load, so dismissing the dialog ends the activity.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog that is still showing as the activity is destroyed.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
