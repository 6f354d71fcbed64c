package com.mt.mttt.account;

import android.os.AsyncTask;
import android.view.View;

import com.mt.common.LoadingDialog;
import com.mt.mttt.R;
import com.mt.mttt.util.ActivityTransition;
import com.mt.mttt.util.ToastUtil;
import com.mt.mttt.widget.AlertDialogHelper;

/**
 * Back closes the screen; submit checks the code received by SMS with the account server.
 */
class RetrievePwdTelClickListener implements View.OnClickListener
{
  private final AccountRetrievePwdTelActivity activity;

  RetrievePwdTelClickListener(AccountRetrievePwdTelActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    if (v == activity.backButton)
    {
      activity.finish();
      ActivityTransition.applyExit(activity);
      return;
    }
    final String code = activity.codeEdit.getText().toString().trim();
    if (code.length() == 0)
    {
      ToastUtil.setContext(activity.getApplicationContext());
      ToastUtil.showToast(activity.getString(R.string.sms_code_empty));
      return;
    }
    activity.loadingDialog = new LoadingDialog(activity, activity.getString(R.string.connect_server_loading));
    activity.loadingDialog.show();
    new AsyncTask<Void, Void, String>()
    {
      @Override
      protected String doInBackground(Void... params)
      {
        return AccountManager.getInstance(activity.getApplicationContext()).checkSmsCode(activity.pendingPhone, code);
      }

      @Override
      protected void onPostExecute(String result)
      {
        activity.loadingDialog.dismiss();
        String message = AccountManager.SUCCESS.equals(result) ? activity.getString(R.string.retrieve_pwd_sms_done) : result;
        AlertDialogHelper.showAlert(activity, null, message, null);
      }
    }.execute();
  }
}
