/*
 * Shows one recommended app described by a RecommendManager.RecommendItem, whose two drawables
 * style the layout background and the OK button. OK either opens the item's URL in a viewer or
 * hands the download to DownloadService, depending on AppTools.isGoogleChannel. Both buttons
 * dismiss the dialog, and RecommendManager's dismiss listener then clears its showing flag.
 */
package com.mt.mttt.recommend;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.mt.mttt.R;
import com.mt.mttt.app.AppTools;
import com.mt.mttt.util.Logger;
import com.renvozo.ad.DownloadService;

/**
 * 推荐应用dialog
 */
@Deprecated
public class RecommendDialog extends Dialog implements View.OnClickListener {

    private RecommendManager.RecommendItem recommendItem;

    /**
     * The caller's context, used in onClick to start the viewer activity or the download service.
     */
    private Context context;

    public RecommendDialog(Context context, RecommendManager.RecommendItem recommendItem) {
        super(context, R.style.push_dialog);
        this.recommendItem = recommendItem;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_dialog);

        RelativeLayout mainLayout = (RelativeLayout)findViewById(R.id.rlayout_content);
        Button btnOK = (Button)findViewById(R.id.btn_ok);
        Button btnCancel = (Button)findViewById(R.id.btn_cancel);

        mainLayout.setBackgroundResource(recommendItem.backgroundRes);
        btnOK.setBackgroundResource(recommendItem.buttonBackgroundRes);

        btnOK.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Touches outside the dialog do not close it, so it ends only through the buttons or a
        // back press.
        setCanceledOnTouchOutside(false);

    }


    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_ok:
                try {
                    if (AppTools.isGoogleChannel()) {
                        try {
                            // A failure to open the URL is logged, and the dialog still closes.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(recommendItem.url));
                            context.startActivity(intent);
                        } catch (Exception e1) {
                            Logger.logException(e1);
                        }
                    }else{

                        Intent _intent = new Intent("com.mt.mttt.DownloadService").setClass(context, DownloadService.class);
                        // The name sent to the service gets a ".file" suffix.
                        // autoOpenDownloadedFile is false, so opening is left to
                        // RecommendManager.installDownloadedRecommend, which looks for the saved
                        // APKs.
                        _intent.putExtra("appName", recommendItem.appName + ".file");
                        _intent.putExtra("url", recommendItem.url);
                        _intent.putExtra("notificationId",recommendItem.notificationId);
                        _intent.putExtra("savePath", recommendItem.savePath);
                        _intent.putExtra("autoOpenDownloadedFile", false);
                        _intent.putExtra("recommend", true);

                        context.startService(_intent);

                    }

                }catch(Exception e){
                    e.printStackTrace();
                }

                // Runs even when either branch threw, so OK always closes the dialog.
                dismiss();

                break;

            case R.id.btn_cancel:

                dismiss();

                break;
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };


}
