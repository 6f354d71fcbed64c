package com.mt.mttt.setting;

import android.content.Intent;
import android.view.View;

import com.mt.mttt.R;
import com.mt.mttt.share.QzoneLoginActivity;
import com.mt.mttt.share.RenrenLoginActivity;
import com.mt.mttt.share.TencentLoginActivity;
import com.mt.mttt.share.api.AccountKeys;
import com.mt.mttt.share.api.RenrenLoginManager;
import com.mt.mttt.share.api.ShareUser;
import com.mt.mttt.share.api.ThirdPartyKeys;
import com.mt.mttt.util.ToastUtil;

/**
 * A bound account's button forgets it; an unbound one opens that platform's sign-in. Weibo's
 * sign-in SDK is not part of the app, so binding Weibo ends as cancelled.
 */
class AccountBindClickListener implements View.OnClickListener {
    private final AccountSettingActivity activity;

    AccountBindClickListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String platform;
        Class<?> login;
        if (v == activity.qzoneButton) {
            platform = "Qzone";
            login = QzoneLoginActivity.class;
        } else if (v == activity.renrenButton) {
            platform = AccountKeys.PLATFORM_QQ_WEIBO;
            login = TencentLoginActivity.class;
        } else if (v == activity.thirdButton) {
            platform = ThirdPartyKeys.PLATFORM;
            login = null;
        } else {
            platform = RenrenLoginManager.PLATFORM_RENREN;
            login = RenrenLoginActivity.class;
        }
        String name = activity.accountManager.getUserName(platform);
        if (name != null && !name.equals("")) {
            activity.accountManager.saveUser(platform, new ShareUser());
            activity.updateBindingStatus();
        } else if (login != null) {
            activity.startActivity(new Intent(activity, login).putExtra("justLogin", true));
        } else {
            ToastUtil.setContext(activity.getApplicationContext());
            ToastUtil.showToast(activity.getString(R.string.error_cancel));
        }
    }
}
