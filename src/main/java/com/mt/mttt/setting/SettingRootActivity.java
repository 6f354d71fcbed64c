/*
 * Settings hub that shows switches for auto-save, voice and ads, a label for the photo quality,
 * and rows that open sub-settings screens. Switch changes are written to AppSettings from
 * onCheckedChanged. On each resume, refreshSwitches reads them back with the listeners detached,
 * so restoring them neither writes settings nor records events. Row taps go through onClick, which
 * records an analytics event and opens the target; clickLocked then rejects further taps until a
 * timer clears it 800 ms later or the screen resumes. The path row first requires read access to
 * external storage and a mounted card.
 */
package com.mt.mttt.setting;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvozo.widget.SwitchButton;
import com.mt.analytics.StatisticsReporter;
import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.CompatHelper;
import com.mt.mttt.util.Logger;
import com.mt.mttt.util.PermissionUtil;
import com.mt.mttt.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class SettingRootActivity extends MTActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private Button btnHome;
    private RelativeLayout meituAccountLayout, qcLayout;
    private Button puzzleButton;
    private SwitchButton voiceSwitch;
    private Button suggestionButton, aboutButton;
    private Button pathButton, helpButton;
    private TextView thumbView;
    private SwitchButton autoSaveSwitch;
    private ImageView avatarView;
    private static final String AVATAR_KEY = "avatar";
    private static final int PERMISSION_REQUEST_CODE = 100;//声明一个常量请求码
    protected boolean resumeFlag = false;

    private SwitchButton adSwitch;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.setting_root_activity);
        initViews();

    }

    /**
     * Declared volatile because the timer thread in unlockClicksDelayed clears it while onClick
     * reads it on the main thread.
     */
    private volatile boolean clickLocked = false;

    // 调整一些自动switch
    private void refreshSwitches() {

        // Switch positions are read back from stored settings on every resume, with the listeners
        // detached. For the ad and voice settings, 0 means off and any other value means on.
        autoSaveSwitch.setOnCheckedChangeListener(null);
        voiceSwitch.setOnCheckedChangeListener(null);
        adSwitch.setOnCheckedChangeListener(null);
        if (AppSettings.isAutoSave()) {
            autoSaveSwitch.setChecked(true);
        } else {
            autoSaveSwitch.setChecked(false);
        }

        updateVoiceSwitch();

        if (AppSettings.getAdStyle() == 0) {
            adSwitch.setChecked(false);
        } else {
            adSwitch.setChecked(true);
        }
        // Listeners are reattached only after all three switches are set, so only later user
        // toggles reach onCheckedChanged.
        autoSaveSwitch.setOnCheckedChangeListener(this);
        voiceSwitch.setOnCheckedChangeListener(this);
        adSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Only looks up views and attaches listeners; the switch states are set in onResume through
     * refreshSwitches, which temporarily removes the listeners attached here.
     */
    private void initViews() {
        btnHome = (Button) findViewById(R.id.btn_setting_home);
        btnHome.setOnClickListener(this);
        meituAccountLayout = (RelativeLayout) findViewById(R.id.rlayout_setting_meitu_account);
        meituAccountLayout.setOnClickListener(this);
        qcLayout = (RelativeLayout) findViewById(R.id.rlayout_setting_qc);
        qcLayout.setOnClickListener(this);
        puzzleButton = (Button) findViewById(R.id.rlayout_setting_puzzle);
        puzzleButton.setOnClickListener(this);
        voiceSwitch = (SwitchButton) findViewById(R.id.btn_set_voice);
        voiceSwitch.setOnCheckedChangeListener(this);
        suggestionButton = (Button) findViewById(R.id.layout_set_suggestion);
        suggestionButton.setOnClickListener(this);
        aboutButton = (Button) findViewById(R.id.btn_about);
        aboutButton.setOnClickListener(this);
        pathButton = (Button) findViewById(R.id.layout_set_path);
        pathButton.setOnClickListener(this);
        helpButton = (Button) findViewById(R.id.layout_set_help);
        helpButton.setOnClickListener(this);
        thumbView = (TextView) findViewById(R.id.tvw_thumb);
        autoSaveSwitch = (SwitchButton) findViewById(R.id.btn_auto_save);
        autoSaveSwitch.setOnCheckedChangeListener(this);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);

        adSwitch = (SwitchButton) findViewById(R.id.btn_set_ad);
        adSwitch.setOnCheckedChangeListener(this);

    }

    @Override
    protected void onResume() {
        resumeFlag = false;
        refreshSwitches();

        onResumeHook();
        // Clearing the lock on resume lets the user tap at once after returning from a screen
        // opened less than 800 ms earlier; the pending timer later clears it again with no other
        // effect.
        clickLocked = false;
        // Quality 0 maps to the small label, 1 to the middle one, and any other value to the large
        // one.
        int quality = AppSettings.getQualityStyle();
        if (quality == 0) {
            thumbView.setText(getResources().getString(R.string.litter_pic));
        } else if (quality == 1) {
            thumbView.setText(getResources().getString(R.string.middle_pic));
        } else {
            thumbView.setText(getResources().getString(R.string.large_pic));

        }
        super.onResume();
    }

    private void onResumeHook() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View arg0) {

        // Taps that arrive while locked are dropped. A tap on an unhandled id clears the lock at
        // once, yet the delayed unlock below is still scheduled for every accepted tap.
        if (clickLocked) {
            return;
        }
        clickLocked = true;
        switch (arg0.getId()) {
            case R.id.btn_setting_home:
                finish();
                CompatHelper.pushUpExit(this);
                break;
            case R.id.rlayout_setting_meitu_account:
                // This row only asks for storage and phone-state permissions; it opens no screen.
                requestStoragePermissions();

                StatisticsReporter.recordEvent(this, "0402");

                break;
            case R.id.rlayout_setting_qc:
                openQcSettings();
                StatisticsReporter.recordEvent(this, "0403");
                break;
            case R.id.rlayout_setting_puzzle:
                StatisticsReporter.recordEvent(this, "0404");
                openPuzzleSettings();
                break;

            case R.id.layout_set_suggestion:
                StatisticsReporter.recordEvent(this, "0408");
                openSuggestion();
                break;
            case R.id.btn_about:
                StatisticsReporter.recordEvent(this, "0410");
                openAbout();
                break;
            case R.id.layout_set_path:
                StatisticsReporter.recordEvent(this, "0406");
                openPathSettings();
                break;
            case R.id.layout_set_help:
                StatisticsReporter.recordEvent(this, "0407");
                openHelp();
                break;
            default:
                clickLocked = false;
                break;
        }
        unlockClicksDelayed();

    }

    private void openAbout() {
        startActivity(new Intent(this, AboutActivity.class));
        CompatHelper.onActivityCreated(this);
    }

    /**
     * Each call starts its own Timer thread; after 800 ms the task clears the lock and cancels
     * that timer, which ends its thread.
     */
    private void unlockClicksDelayed() {
        final Timer timer = new Timer();
        TimerTask timeTask = new TimerTask() {
            @Override
            public void run() {
                clickLocked = false;
                timer.cancel();
            }
        };
        timer.schedule(timeTask, 800);
    }

    /**
     * Opens the folder chooser only when READ_EXTERNAL_STORAGE is granted and external storage is
     * mounted. Without the permission, a dialog either requests it through PermissionUtil with
     * request code 1 or shows a failure toast. In both cases this tap does not open the chooser.
     */
    private void openPathSettings() {

        int i = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (i != PackageManager.PERMISSION_GRANTED) {
            showAlertWithButtons(getString(R.string
                            .permission_storage_dialog_title),
                    getString(R.string.permission_storage_dialog_message),
                    getString(R.string.permission_banned_dialog_positive_to_grant_authorization),//去授权
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionUtil.requestPermissions(SettingRootActivity.this, 1);
                            dialog.dismiss();
                        }
                    },
                    getString(R.string.permission_banned_dialog_negative_close_camera),//拒绝授权
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(SettingRootActivity.this, getString(R
                                    .string.sdcard_fail), Toast.LENGTH_LONG).show();
                            dialog.dismiss();

                        }
                    });
            return;
        }


        // open the chooseFolderActivity
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.showToast(resources.getString(R.string.no_exist_SD));
            return;
        }

        Intent intent = new Intent(this, ResultPhotoPathSettingActivity.class);

        startActivity(intent);
        CompatHelper.onActivityCreated(this);
    }

    private void openHelp() {
        startActivity(new Intent(this, SysNewplayhelpActivity.class));
        CompatHelper.onActivityCreated(this);
    }

    private void openSuggestion() {
        startActivity(new Intent(this, FeedbackActivity.class));
        CompatHelper.onActivityCreated(this);
    }

    /**
     * Voice style 0 means off; any other stored value shows the switch as on.
     */
    private void updateVoiceSwitch() {
        if (AppSettings.getVoiceStyle() == 0) {
            voiceSwitch.setChecked(false);
        } else {
            voiceSwitch.setChecked(true);
        }
    }

    private void openPuzzleSettings() {
        startActivity(new Intent(this, PuzzleSettingActivity.class));
        CompatHelper.onActivityCreated(this);
    }

    private void openQcSettings() {
        startActivity(new Intent(this, PhotoQCSettiingActivity.class));
        CompatHelper.onActivityCreated(this);
    }

    /**
     * On API 23 and later, requests both permissions in one call if either is missing. Nothing
     * happens on older versions, where these permissions are granted at install time.
     */
    private void requestStoragePermissions(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE};
            boolean noPermission = false;
            for (String p : PERMISSIONS_STORAGE) {
                int permission = ContextCompat.checkSelfPermission(this, p);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    noPermission = true;
                }
            }
            if (noPermission) {
                // 缺少权限时申请权限
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, PERMISSION_REQUEST_CODE);
            }
        }
    }
    /**
     * The result for PERMISSION_REQUEST_CODE is not acted on here; only the base class receives
     * it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //requestCode ：这个是在请求权限时传入的一个常量，用于在回调中判断是哪个权限的申请结果
        //grantResults ：请求结果
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Only user toggles reach this method, since refreshSwitches detaches it while restoring.
     * Auto-save stores the boolean, while voice and ad store 1 for on and 0 for off, the values
     * refreshSwitches reads back. Auto-save and voice also record an event for each direction.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == autoSaveSwitch) {
            // 点击自动保存
            Logger.logMessage("clickAutoSaveBtn");
            AppSettings.setAutoSave(isChecked);
            if (isChecked) {
                StatisticsReporter.recordEvent(this, "0412");
            } else {
                StatisticsReporter.recordEvent(this, "0411");
            }
        } else if (buttonView == voiceSwitch) {

            Logger.logMessage("clickTrinketVoiceBtn");
            if (isChecked) {
                StatisticsReporter.recordEvent(this, "040501");
                AppSettings.setVoiceStyle(1);
            } else {
                StatisticsReporter.recordEvent(this, "040502");
                AppSettings.setVoiceStyle(0);
            }
        } else if (buttonView == adSwitch) {
            Logger.logMessage("clickTrinketAdBtn");
            if (isChecked) {
                AppSettings.setAdStyle(1);
            } else {
                AppSettings.setAdStyle(0);
            }
        }

    }

}
