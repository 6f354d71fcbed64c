package com.mt.mttt.account;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.mt.mttt.app.AppConfig;

import com.mt.mttt.R;
import com.mt.mttt.util.ToastUtil;
import com.mt.mttt.widget.AlertDialogHelper;

/**
 * Logs in with the entered account and password; on success closes the login screens and shows
 * the user's profile, otherwise shows the server's answer.
 */
class LoginTask extends AsyncTask<Void, Void, String>
{
  private final AccountLoginActivity activity;
  private final String account;
  private final String password;

  LoginTask(AccountLoginActivity activity)
  {
    this.activity = activity;
    this.account = activity.accountEdit.getText().toString();
    this.password = activity.passwordEdit.getText().toString();
  }

  @Override
  protected String doInBackground(Void... params)
  {
    return activity.getAccountManager().login(account, password);
  }

  @Override
  protected void onPostExecute(String result)
  {
    if (AccountManager.SUCCESS.equals(result))
    {
      ToastUtil.setContext(activity.getApplicationContext());
      ToastUtil.showToast(activity.getString(R.string.login_success));
      for (java.lang.ref.WeakReference<Activity> ref : AppConfig.openLoginScreens)
      {
        Activity chooser = ref.get();
        if (chooser != null)
          chooser.finish();
      }
      AppConfig.openLoginScreens.clear();
      activity.startActivity(new Intent(activity, AccountShowInfoActivity.class));
      activity.finishWithResult();
    }
    else if (!activity.paused)
    {
      AlertDialogHelper.showAlert(activity, null, result, null);
    }
  }
}
