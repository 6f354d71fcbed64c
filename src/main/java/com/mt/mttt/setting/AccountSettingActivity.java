/*
 * The account binding settings screen, with four rows of a label and a bind/unbind button.
 * onCreate inflates the layout, creates the ShareUserStore, finds the views and attaches
 * listeners, in that order. Each onResume re-reads the stored user names, so returning from a
 * login screen redraws all four rows. onStop marks the screen stopped and dismisses any dialog
 * held by AlertDialogHelper.
 */
package com.mt.mttt.setting;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.share.api.AccountKeys;
import com.mt.mttt.share.api.RenrenLoginManager;
import com.mt.mttt.share.api.ShareUserStore;
import com.mt.mttt.share.api.ThirdPartyKeys;
import com.mt.mttt.util.AppLog;
import com.mt.mttt.widget.AlertDialogHelper;

public class AccountSettingActivity extends MTActivity {

    /**
     * Created in onCreate before the first onResume, so updateBindingStatus always finds it set.
     */
    ShareUserStore accountManager;
    Button qzoneButton;
    TextView qzoneText;
    Button renrenButton;
    TextView renrenText;
    Button thirdButton;
    TextView thirdText;
    Button fourthButton;
    TextView fourthText;

    private Button backButton = null;
    /**
     * True from onStop until the next onResume.
     */
    boolean stopped = false;
    private TextView tipText;

    /**
     * 初始化第三方的登录账户
     */
    private void initAccountManager() {
        accountManager = new ShareUserStore(getApplicationContext());
    }

    /**
     * 注册控件
     */
    private void findViews() {
        backButton = (Button) findViewById(R.id.back);
        qzoneButton = (Button) findViewById(R.id.bind_qzone_btn);
        qzoneText = (TextView) findViewById(R.id.bind_qzone);
        renrenButton = (Button) findViewById(R.id.bind_renren_btn);
        renrenText = (TextView) findViewById(R.id.bind_renren);
        thirdButton = (Button) findViewById(R.id.bind_third_btn);
        thirdText = (TextView) findViewById(R.id.bind_third);
        fourthButton = (Button) findViewById(R.id.bind_fourth_btn);
        fourthText = (TextView) findViewById(R.id.bind_fourth);
        tipText = (TextView) findViewById(R.id.tip_text);
    }
    /**
     * 注册监听器
     */
    private void setListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
        // One listener instance serves all four buttons, so any per-platform behaviour depends on
        // the view passed to its click callback.
        AccountBindClickListener bindClickListener = new AccountBindClickListener(this);
        qzoneButton.setOnClickListener(bindClickListener);
        renrenButton.setOnClickListener(bindClickListener);
        thirdButton.setOnClickListener(bindClickListener);
        fourthButton.setOnClickListener(bindClickListener);

        tipText.setText(R.string.account_function_tip);
    }

    /**
     * 初始化用户的帐号绑定信息
     */
    private void reloadBindings() {
        // Only delegates; onResume calls it so bindings made on other screens show up on return.
        updateBindingStatus();
    }

    /**
     * 更新绑定的第三方用户信息
     */
    public void updateBindingStatus() {
        // Each of the four rows follows the same rule: a null or empty user name gives an empty
        // label, the bind text and the green background; any other name is shown with the unbind
        // text and the grey selector. An exception on any row is logged, and the rows after it are
        // left as they were.
        try {
            // The first row reads the literal key "Qzone", the same literal that
            // QzoneShareActivity uses to show the account name.
            String name = accountManager.getUserName("Qzone");
            if (name == null || name.equalsIgnoreCase("")) {
                qzoneText.setText("");
                qzoneButton.setText(resources.getString(R.string.account_bind));
                qzoneButton.setBackgroundResource(R.drawable.all_green_button);
            } else {
                qzoneText.setText(name);
                qzoneButton.setText(resources.getString(R.string.account_unbind));
                qzoneButton.setBackgroundResource(R.drawable.all_grey_btn_selector);
            }

            // The row built from the bind_renren views reflects the PLATFORM_QQ_WEIBO account.
            name = accountManager.getUserName(AccountKeys.PLATFORM_QQ_WEIBO);
            if (name == null || name.equalsIgnoreCase("")) {
                renrenText.setText("");
                renrenButton.setText(resources.getString(R.string.account_bind));
                renrenButton.setBackgroundResource(R.drawable.all_green_button);
            } else {
                renrenText.setText(name);
                renrenButton.setText(resources.getString(R.string.account_unbind));
                renrenButton.setBackgroundResource(R.drawable.all_grey_btn_selector);
            }
            name = accountManager.getUserName(ThirdPartyKeys.PLATFORM);
            if (name == null || name.equalsIgnoreCase("")) {
                thirdText.setText("");
                thirdButton.setText(resources.getString(R.string.account_bind));
                thirdButton.setBackgroundResource(R.drawable.all_green_button);
            } else {
                thirdText.setText(name);
                thirdButton.setText(resources.getString(R.string.account_unbind));
                thirdButton.setBackgroundResource(R.drawable.all_grey_btn_selector);
            }
            // The fourth row is the one that reflects the Renren account.
            name = accountManager.getUserName(RenrenLoginManager.PLATFORM_RENREN);
            if (name == null || name.equalsIgnoreCase("")) {
                fourthText.setText("");
                fourthButton.setText(resources.getString(R.string.account_bind));
                fourthButton.setBackgroundResource(R.drawable.all_green_button);
            } else {
                fourthText.setText(name);
                fourthButton.setText(resources.getString(R.string.account_unbind));
                fourthButton.setBackgroundResource(R.drawable.all_grey_btn_selector);
            }
        } catch (Exception e) {
            AppLog.log(e);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_account);
        initAccountManager();
        findViews();
        // No binding refresh is needed here, because onResume always follows onCreate and reloads
        // the rows.
        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadBindings();
        stopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
        AlertDialogHelper.dismissDialog();
    }

}
