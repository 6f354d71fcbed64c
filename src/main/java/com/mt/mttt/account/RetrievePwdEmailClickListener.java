package com.mt.mttt.account;

import android.view.View;

import com.mt.mttt.util.ActivityTransition;

/**
 * Back closes the screen; next submits the email.
 */
class RetrievePwdEmailClickListener implements View.OnClickListener
{
  private final AccountRetrievePwdEmailActivity activity;

  RetrievePwdEmailClickListener(AccountRetrievePwdEmailActivity activity)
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
    }
    else
    {
      activity.submitEmail();
    }
  }
}
