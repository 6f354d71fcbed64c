/*
 * Phone password recovery: it shows a service number, which a value stored under "tel" in the
 * "account" preferences can replace. Back and submit share one listener, and the SMS button has
 * its own. onCreate starts a RetrievePwdTelThread, and the constructor builds a
 * RetrievePwdTelHandler; both receive this activity. sendSms opens the platform SENDTO composer
 * for a number with a prefilled body. The countdown, sending flag and loading dialog are not set
 * in this file.
 */
package com.mt.mttt.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mt.common.LoadingDialog;
import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.util.ActivityTransition;

public class AccountRetrievePwdTelActivity extends MTActivity
{
  /**
   * Result codes, fixed in the constructor: 1 success, 0 pending, -1 failed, -2 error.
   */
  final int resultSuccess;
  final int resultPending;
  final int resultFailed;
  final int resultError;
  Button backButton;
  EditText codeEdit;
  String pendingPhone = null;
  TextView phoneNumberView;
  Button smsButton;
  String smsCodeUrl = "http://img.example/smscode.html";
  String servicePhoneNumber = "10600000000000";
  String prefsName = "account";
  String prefsKey = "tel";
  Button submitButton;
  int countdown;
  boolean sending;
  LoadingDialog loadingDialog;

  View.OnClickListener clickListener = new RetrievePwdTelClickListener(this);
  Handler handler;

  public AccountRetrievePwdTelActivity()
  {
    resultSuccess = 1;
    resultPending = 0;
    resultFailed = -1;
    resultError = -2;
    // Created with the activity, so it already exists when onCreate starts the worker thread.
    handler = new RetrievePwdTelHandler(this);
  }

  private void showServiceNumber() {
    // pendingPhone keeps the same number that is displayed.
    this.pendingPhone = this.servicePhoneNumber;
    this.phoneNumberView.setText(this.servicePhoneNumber);
  }

  private void bindViews()
  {
    this.backButton = ((Button)findViewById(R.id.retrieve_back_btn));
    this.submitButton = ((Button)findViewById(R.id.tel_submit_btn));
    this.phoneNumberView = ((TextView)findViewById(R.id.tel_service_number));
    this.codeEdit = ((EditText)findViewById(R.id.tel_code_edit));
    this.smsButton = ((Button)findViewById(R.id.tel_sms_btn));
  }

  private void setListeners()
  {
    this.backButton.setOnClickListener(this.clickListener);
    this.submitButton.setOnClickListener(this.clickListener);
    this.smsButton.setOnClickListener(new SmsButtonClickListener(this));
  }

  void sendSms(String number, String body)
  {
    // The smsto: URI with SENDTO plus the sms_body extra opens an SMS composer with the body
    // filled in. Sending is left to the user.
    Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + number));
    intent.putExtra("sms_body", body);
    startActivity(intent);
    ActivityTransition.applyForward(this);
  }

  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.activity_account_retrieve_pwd_tel);
    bindViews();
    setListeners();
    // a stored number replaces the default one
    this.servicePhoneNumber = getSharedPreferences(this.prefsName, MODE_PRIVATE).getString(this.prefsKey, this.servicePhoneNumber);
    // Must follow the preference read so that the stored number, not the default, is shown.
    showServiceNumber();
    // Started last, once the number is on screen; its work runs off the UI thread.
    new RetrievePwdTelThread(this).start();
  }
}
