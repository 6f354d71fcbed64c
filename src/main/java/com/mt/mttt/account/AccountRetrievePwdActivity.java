/*
 * Entry screen for password recovery: it binds a back button and two links, one by phone and one
 * by email. All three clicks go to a single RetrievePwdClickListener that receives this activity.
 */
package com.mt.mttt.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;

public class AccountRetrievePwdActivity extends MTActivity
{
  View.OnClickListener clickListener;
  TextView emailLink;
  TextView telLink;
  Button backButton;

  public AccountRetrievePwdActivity()
  {
    // Built in the constructor, so it is ready before onCreate wires the views.
    this.clickListener = new RetrievePwdClickListener(this);
  }

  private void bindViews()
  {
    this.backButton = ((Button)findViewById(R.id.retrieve_back_btn));
    this.telLink = ((TextView)findViewById(R.id.retrieve_by_tel));
    this.emailLink = ((TextView)findViewById(R.id.retrieve_by_email));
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
    setContentView(R.layout.activity_account_retrieve_pwd);
    bindViews();
    // Must follow bindViews, because setListeners dereferences the three bound views.
    setListeners();
  }
}
