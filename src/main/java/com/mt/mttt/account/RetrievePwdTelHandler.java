package com.mt.mttt.account;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.mt.mttt.R;

/**
 * resultSuccess: a fetched service number replaces the shown one and is kept for next time.
 * resultPending: one second of the SMS button's countdown has passed.
 */
class RetrievePwdTelHandler extends Handler
{
  private final AccountRetrievePwdTelActivity activity;

  RetrievePwdTelHandler(AccountRetrievePwdTelActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg)
  {
    if (msg.what == activity.resultSuccess)
    {
      activity.servicePhoneNumber = (String) msg.obj;
      activity.getSharedPreferences(activity.prefsName, Context.MODE_PRIVATE).edit()
          .putString(activity.prefsKey, activity.servicePhoneNumber).apply();
      activity.pendingPhone = activity.servicePhoneNumber;
      activity.phoneNumberView.setText(activity.servicePhoneNumber);
    }
    else if (msg.what == activity.resultPending)
    {
      activity.countdown--;
      if (activity.countdown > 0)
      {
        activity.smsButton.setText(activity.getString(R.string.sms_resend_in, activity.countdown));
        sendEmptyMessageDelayed(activity.resultPending, 1000L);
      }
      else
      {
        activity.sending = false;
        activity.smsButton.setEnabled(true);
        activity.smsButton.setText(R.string.sms_send);
      }
    }
  }
}
