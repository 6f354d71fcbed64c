package com.mt.mttt.account;

import android.content.Intent;
import android.view.View;

import com.mt.mttt.util.ActivityTransition;

/**
 * The login screen's buttons: register, log in, forgot password.
 */
class LoginClickListener implements View.OnClickListener
{
  private final AccountLoginActivity activity;

  LoginClickListener(AccountLoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    if (v == activity.loginButton)
    {
      activity.attemptLogin();
      return;
    }
    Class<?> next = v == activity.registerButton ? AccountRegisterActivity.class : AccountRetrievePwdActivity.class;
    activity.startActivity(new Intent(activity, next));
    ActivityTransition.applyForward(activity);
  }
}
