package com.mt.mttt.account;

import android.os.AsyncTask;

import com.mt.mttt.R;
import com.mt.mttt.widget.AlertDialogHelper;

/**
 * Asks the account server to mail the password, then tells the user the answer.
 */
class RetrievePwdEmailTask extends AsyncTask<Void, Void, String>
{
  private final AccountRetrievePwdEmailActivity activity;
  private final String email;

  RetrievePwdEmailTask(AccountRetrievePwdEmailActivity activity, String email)
  {
    this.activity = activity;
    this.email = email;
  }

  @Override
  protected String doInBackground(Void... params)
  {
    return activity.accountManager.sendPasswordMail(email);
  }

  @Override
  protected void onPostExecute(String result)
  {
    if (activity.paused)
      return;
    String message = AccountManager.SUCCESS.equals(result) ? activity.getString(R.string.retrieve_pwd_mail_sent) : result;
    AlertDialogHelper.showAlert(activity, null, message, null);
  }
}
