package com.mt.mttt.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mt.mttt.activity.MTActivity;

/**
 * Offers telLink and emailLink. One listener handles them and the back button.
 */
public class AccountRetrievePwdActivity extends MTActivity
{
  View.OnClickListener clickListener;
  TextView emailLink;
  TextView telLink;
  Button backButton;

  public AccountRetrievePwdActivity()
  {
    this.clickListener = new RetrievePwdClickListener(this);
  }

  private void bindViews()
  {
    this.backButton = ((Button)findViewById(2131165330));
    this.telLink = ((TextView)findViewById(2131165332));
    this.emailLink = ((TextView)findViewById(2131165331));
  }

  private void setListeners()
  {
    this.backButton.setOnClickListener(this.clickListener);
    this.telLink.setOnClickListener(this.clickListener);
    this.emailLink.setOnClickListener(this.clickListener);
  }

  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(2130903047);
    bindViews();
    setListeners();
  }
}
