/*
 * Shows the help pages as a swipeable guide of four images with a row of position dots, plus a
 * return button. GuideView receives the dot container and the drawable ids in initPages before a
 * page listener is set, and that listener does nothing on a page change.
 */
package com.mt.mttt.setting;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.util.CompatImpl;
import com.mt.mttt.widget.GuideView;

public class SysNewplayhelpActivity extends MTActivity {

    private GuideView guideView;
    /**
     * Build.VERSION.SDK is the API level as a string, parsed once for the check in the return
     * button's handler.
     */
    private int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
    private Button returnButton;
    private TextView titleView;
    private ViewGroup tipPointGroup;// 小红点容器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_newplayhelp);
        System.gc();

        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(getResources().getString(R.string.set_help));
        returnButton = (Button) findViewById(R.id.btn_return);
        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
                // The back key finishes without this call, so only the return button runs it.
                if (sdkVersion >= 5) {
                    CompatImpl.onActivityStarted(SysNewplayhelpActivity.this);
                }
            }
        });
        tipPointGroup = (ViewGroup) findViewById(R.id.tip_point_view_group);
        guideView = (GuideView) findViewById(R.id.guide_view);
        int[] paintingArray = new int[]{R.drawable.help_01, R.drawable.help_02, R.drawable.help_03, R.drawable.help_04};

        guideView.initPages(tipPointGroup, paintingArray);

        guideView.setPageListener(new GuideView.PageListener() {

            @Override
            public void onPageChanged() {
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;

        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Menu is consumed, so the default menu handling does not run on this screen.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
