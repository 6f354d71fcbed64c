package com.mt.mttt.account;

import android.view.View;

import com.mt.mttt.R;

/**
 * Opens the SMS app with the request for a code to the service number, then locks the button
 * for a minute.
 */
class SmsButtonClickListener implements View.OnClickListener
{
  private final AccountRetrievePwdTelActivity activity;

  SmsButtonClickListener(AccountRetrievePwdTelActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    if (activity.sending)
      return;
    activity.sending = true;
    activity.countdown = 60;
    activity.smsButton.setEnabled(false);
    activity.sendSms(activity.pendingPhone, activity.getString(R.string.sms_retrieve_pwd_body));
    activity.handler.sendEmptyMessage(activity.resultPending);
  }
}
