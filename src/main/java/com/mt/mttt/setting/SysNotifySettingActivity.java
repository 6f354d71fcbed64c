/*
 * Shows the notification settings layout, whose only wired control is a return button that closes
 * the screen.
 */
package com.mt.mttt.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.util.CompatHelper;

public class SysNotifySettingActivity extends MTActivity implements View.OnClickListener {

    Button returnButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_notify);
        initViews();
    }

    private void initViews() {
        returnButton = (Button) findViewById(R.id.btn_notify_return);
        returnButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.btn_notify_return:
                closeActivity();
        }
    }

    /**
     * finish runs first, then CompatHelper.onActivityStarted is called with this activity. Other
     * clicked ids fall through the switch without action.
     */
    private void closeActivity() {
        finish();
        CompatHelper.onActivityStarted(this);
    }
}
