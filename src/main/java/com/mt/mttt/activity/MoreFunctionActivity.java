/*
 * Shows three buttons, each of which launches another app by explicit component if it is
 * installed, or else opens a web page for it in a browser when a network is available. onResume
 * re-checks the three packages, caches the results in the installed flags and swaps each button's
 * background between open and download images. The click handlers read those cached flags. onClick
 * sets clickLocked before dispatching and schedules a timer that clears it 800 ms later, so taps
 * in that window are dropped.
 */
package com.mt.mttt.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mt.analytics.StatisticsReporter;
import com.mt.mttt.R;
import com.mt.mttt.util.AppUtils;
import com.mt.net.NetworkUtil;
import com.mt.mttt.util.AppLog;

import java.util.Timer;
import java.util.TimerTask;

public class MoreFunctionActivity extends MTActivity implements View.OnClickListener {

   
    private Button xiuxiuButton;
    private Button gifButton;
    private Button meiyanButton;
    private Button closeButton;
    
    /**
     * Set true at the start of each accepted click. It is cleared by ClickUnlockTask on a timer
     * thread, or earlier by the catch blocks in the open methods.
     */
    boolean clickLocked = false;

    /**
     * These flags are only as fresh as the last updateButtonStates call from onResume. The open
     * methods choose between launching and browsing from them without checking again.
     */
    private boolean xiuxiuInstalled = false;
    private boolean gifInstalled = false;
    private boolean meiyanInstalled = false;

    /**
     * Must run after setContentView, because findViewById finds nothing before the layout is set.
     */
    private void initViews() {
        xiuxiuButton = (Button)findViewById(R.id.xiuxiu_button);
        xiuxiuButton.setOnClickListener(this);

        gifButton = (Button)findViewById(R.id.gif_button);
        gifButton.setOnClickListener(this);
        
        meiyanButton = (Button)findViewById(R.id.meiyan_button);
        meiyanButton.setOnClickListener(this);
        
        closeButton = (Button)findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);
    }

    private void refresh() {
        updateButtonStates();
    }

    /**
     * Each check both stores the flag and picks the background, so the image shown matches the
     * branch the next click will take.
     */
    private void updateButtonStates() {
        xiuxiuInstalled = AppUtils.isAppInstalled(this,"com.mt.mtxx.mtxx");
        if(xiuxiuInstalled) {
            xiuxiuButton.setBackgroundResource(R.drawable.btn_more_app_open);
        }
        else {
            xiuxiuButton.setBackgroundResource(R.drawable.btn_more_app_download);
        }
        
        gifInstalled = AppUtils.isAppInstalled(this,"com.mt.mtgif");
        if(gifInstalled) {
            gifButton.setBackgroundResource(R.drawable.btn_gif_open);
        }
        else {
            gifButton.setBackgroundResource(R.drawable.btn_gif_download);
        }
        
        meiyanInstalled = AppUtils.isAppInstalled(this,"com.renvozo.meiyancamera");
        if(meiyanInstalled) {
            meiyanButton.setBackgroundResource(R.drawable.btn_meiyan_open);
        }
        else {
            meiyanButton.setBackgroundResource(R.drawable.btn_meiyan_download);
        }
    }

    /**
     * With a request code of -1, startActivityForResult acts like startActivity and no result
     * returns here. If the app is absent and there is no network, the tap does nothing.
     */
    private void openGifApp() {
        if(gifInstalled) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.mt.mtgif","com.mt.mtgif.ActivityTopView"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent,-1);
        }
        else {
            if(NetworkUtil.isNetworkAvailable(this)) {
                Uri uri = Uri.parse("http://gif-app.example/android/mobile/");
                startActivity(new Intent(Intent.ACTION_VIEW,uri));
            }
        }
    }

    /**
     * If the launch throws, for example when the cached flag is stale, the catch tries the same
     * explicit launch once more and logs a second failure. It then clears clickLocked at once
     * instead of waiting for the timer.
     */
    private void openXiuxiuApp() {
        try {
            if(xiuxiuInstalled) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.mt.mtxx.mtxx","com.mt.mtxx.mtxx.TopViewActivity"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent,-1);
            }
            else {
                if(NetworkUtil.isNetworkAvailable(this)) {
                    Uri uri = Uri.parse("http://photo-editor.example/android/mobile/");
                    startActivity(new Intent(Intent.ACTION_VIEW,uri));
                }
            }
        } catch(Exception e) {
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.mt.mtxx.mtxx","com.mt.mtxx.mtxx.TopViewActivity"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent,-1);
            } catch(Exception e2) {
                AppLog.log(e2);
            }
            
            clickLocked = false;
            AppLog.log(e);
        }
    }
    
    /**
     * Follows the same launch, fallback and catch pattern as openXiuxiuApp, with its own package,
     * activity and page.
     */
    private void openMeiyanApp() {
        try {
            if(meiyanInstalled) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.renvozo.meiyancamera","com.renvozo.meiyancamera.MyxjActivity"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent,-1);
            }
            else {
                if(NetworkUtil.isNetworkAvailable(this)) {
                    Uri uri = Uri.parse("http://camera-app.example/mobile/");
                    startActivity(new Intent(Intent.ACTION_VIEW,uri));
                }
            }
        }
        catch(Exception e) {
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.renvozo.meiyancamera","com.renvozo.meiyancamera.MyxjActivity"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent,-1);
            } catch(Exception e2) {
                AppLog.log(e2);
            }
            
            clickLocked = false;
            AppLog.log(e);
        }
    }

    private void closeActivity() {
        finish();
    }

    // Releases the click lock after a short delay so fast repeated taps are ignored.
    private void scheduleClickUnlock() {
        Timer timer = new Timer();
        ClickUnlockTask task = new ClickUnlockTask(this, timer);
        // The task runs on the Timer's own background thread after 800 ms and then ends that
        // thread.
        timer.schedule(task, 800L);
    }

    /**
     * Example: a gif tap at 0 ms records "0502", launches or browses, and schedules the unlock. A
     * second tap at 500 ms finds clickLocked true and is ignored, while a tap at 900 ms is
     * handled.
     */
    @Override
    public void onClick(View view) {
        if(!clickLocked) {
            clickLocked = true;

            switch(view.getId()) {
            case R.id.close_button:
                closeActivity();
                break;

            case R.id.xiuxiu_button:
                StatisticsReporter.recordEvent(this,"0501");
                openXiuxiuApp();
                break;

            case R.id.gif_button:
                StatisticsReporter.recordEvent(this,"0502");
                openGifApp();
                break;
            case R.id.meiyan_button:
                StatisticsReporter.recordEvent(this,"0503");
                openMeiyanApp();
                break;
            default:
                break;
            }

            // Runs after every accepted click, including close and unmatched ids, so each lock is
            // followed by an unlock.
            scheduleClickUnlock();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_function);

        initViews();
    }

    /**
     * Refreshing here, not only in onCreate, lets the buttons reflect an app installed or removed
     * while this screen was hidden, such as after visiting a download page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Static, so it holds the activity only through its own field, until run fires.
     */
    private static class ClickUnlockTask extends TimerTask {
        private final MoreFunctionActivity activity;
        private final Timer timer;

        ClickUnlockTask(MoreFunctionActivity activity, Timer timer) {
            this.activity = activity;
            this.timer = timer;
        }

        /**
         * Each click creates a fresh Timer with this as its only task, so cancel discards nothing
         * else.
         */
        @Override
        public void run() {
            activity.clickLocked = false;
            timer.cancel();
        }
    }
}
