package com.mt.mttt.account;

import android.content.Intent;
import android.view.View;

import com.mt.mttt.util.ActivityTransition;

/**
 * On the login screen: register, log in, forgot password. On the login choice: log in with an
 * account of this app.
 */
class LoginClickListener implements View.OnClickListener
{
  private final AccountLoginActivity activity;
  private final ChooseLoginActivity chooser;

  LoginClickListener(AccountLoginActivity activity)
  {
    this.activity = activity;
    this.chooser = null;
  }

  LoginClickListener(ChooseLoginActivity chooser)
  {
    this.activity = null;
    this.chooser = chooser;
  }

  @Override
  public void onClick(View v)
  {
    if (chooser != null)
    {
      Intent intent = new Intent(chooser, AccountLoginActivity.class);
      intent.putExtra("preActivity", ChooseLoginActivity.preActivityType);
      chooser.startActivityForResult(intent, chooser.requestLogin);
      ActivityTransition.applyForward(chooser);
      return;
    }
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
