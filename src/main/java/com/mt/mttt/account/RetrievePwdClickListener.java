package com.mt.mttt.account;

import android.content.Intent;
import android.view.View;

import com.mt.mttt.util.ActivityTransition;

/**
 * Back closes the screen; the links open retrieval by phone or by email.
 */
class RetrievePwdClickListener implements View.OnClickListener
{
  private final AccountRetrievePwdActivity activity;

  RetrievePwdClickListener(AccountRetrievePwdActivity activity)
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
    Class<?> next = v == activity.telLink ? AccountRetrievePwdTelActivity.class : AccountRetrievePwdEmailActivity.class;
    activity.startActivity(new Intent(activity, next));
    ActivityTransition.applyForward(activity);
  }
}
