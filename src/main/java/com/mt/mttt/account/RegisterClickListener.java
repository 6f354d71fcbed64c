package com.mt.mttt.account;

import android.view.View;

import com.mt.mttt.R;
import com.mt.mttt.util.ToastUtil;
import com.mt.mttt.widget.AlertDialogHelper;

/**
 * Submit registers the entered account and goes on to the login choice; back goes there directly.
 */
class RegisterClickListener implements View.OnClickListener
{
  private final AccountRegisterActivity activity;

  RegisterClickListener(AccountRegisterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    if (v == activity.backButton)
    {
      activity.navigateToLogin();
      return;
    }
    String account = activity.accountEdit.getText().toString();
    String password = activity.passwordEdit.getText().toString();
    ToastUtil.setContext(activity.getApplicationContext());
    if ("".equals(account) || "".equals(password))
    {
      ToastUtil.showToast(activity.getString(R.string.account_input_empty));
      return;
    }
    String result = activity.accountManager.register(account, password);
    if (AccountManager.SUCCESS.equals(result))
    {
      ToastUtil.showToast(activity.getString(R.string.register_success));
      activity.navigateToLogin();
    }
    else if (!activity.paused)
    {
      AlertDialogHelper.showAlert(activity, null, result, null);
    }
  }
}
