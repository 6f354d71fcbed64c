package com.mt.mttt.account;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Opens the soft keyboard on the account field once the login screen is shown.
 */
class LoginKeyboardTask extends TimerTask
{
  private final AccountLoginActivity activity;

  LoginKeyboardTask(AccountLoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    activity.runOnUiThread(new Runnable()
    {
      @Override
      public void run()
      {
        activity.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        activity.inputMethodManager.showSoftInput(activity.accountEdit, 0);
      }
    });
  }
}
