package com.mt.mttt.account;

import android.content.Intent;
import android.view.View;

import com.mt.mttt.R;
import com.mt.mttt.util.ActivityTransition;
import com.mt.mttt.util.ToastUtil;
import com.mt.mttt.widget.AlertDialogHelper;

/**
 * Submit registers the entered account and goes on to the login choice; back goes there directly.
 * On the login choice it opens the register screen.
 */
class RegisterClickListener implements View.OnClickListener
{
  private final AccountRegisterActivity activity;
  private final ChooseLoginActivity chooser;

  RegisterClickListener(AccountRegisterActivity activity)
  {
    this.activity = activity;
    this.chooser = null;
  }

  RegisterClickListener(ChooseLoginActivity chooser)
  {
    this.activity = null;
    this.chooser = chooser;
  }

  @Override
  public void onClick(View v)
  {
    if (chooser != null)
    {
      chooser.startActivity(new Intent(chooser, AccountRegisterActivity.class));
      ActivityTransition.applyForward(chooser);
      return;
    }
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
