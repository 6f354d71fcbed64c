/*
 * Email password recovery: submitEmail reads the field and asks AccountManager whether that email
 * is registered. For a non-empty, registered address it checks the login state, then starts a
 * RetrievePwdEmailTask. An empty or unregistered address gets an alert instead, which is skipped
 * while paused. Any exception thrown inside is caught, shown as a toast with its class name and
 * message, and logged. Back and next clicks go to one shared listener.
 */
package com.mt.mttt.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mt.common.LoginStateChecker;
import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.util.AppLog;
import com.mt.mttt.util.ToastUtil;
import com.mt.mttt.widget.AlertDialogHelper;

public class AccountRetrievePwdEmailActivity extends MTActivity
{
  AccountManager accountManager;
  Button backButton;
  EditText emailEdit;
  Button nextButton;
  boolean paused = false;
  View.OnClickListener clickListener;
  public String accountType = "account";

  public AccountRetrievePwdEmailActivity() { this.clickListener = new RetrievePwdEmailClickListener(this); }

  private void bindViews()
  {
    this.backButton = ((Button)findViewById(R.id.retrieve_back_btn));
    this.nextButton = ((Button)findViewById(R.id.retrieve_email_next_btn));
    this.emailEdit = ((EditText)findViewById(R.id.retrieve_email_edit));
  }

  private void setListeners()
  {
    this.backButton.setOnClickListener(this.clickListener);
    this.nextButton.setOnClickListener(this.clickListener);
  }

  protected void submitEmail()
  {
    try
    {
      String email = this.emailEdit.getText().toString();
      this.accountManager = AccountManager.getInstance(getApplicationContext());
      boolean exist = this.accountManager.checkEmail(email);
      // equalsIgnoreCase("") matches only the empty string, so input made only of spaces passes as
      // an address.
      if ((email != null) && (!email.equalsIgnoreCase("")))
      {
        if (exist)
        {
          // Only status 1 starts the task; any other value is passed to showError.
          int i = LoginStateChecker.check(getApplicationContext());
          if (i != 1)
            LoginStateChecker.showError(this, i);
          else
            new RetrievePwdEmailTask(this, email).execute(new Void[0]);
        }
        else if (!this.paused)
        {
          // Alerts are skipped after onStop so no dialog is opened over a stopped screen.
          AlertDialogHelper.showAlert(this, null, getString(R.string.email_not_registered), null);
        }
      }
      else if (!this.paused)
      {
        AlertDialogHelper.showAlert(this, null, getString(R.string.email_input_empty), null);
      }
    }
    catch (Exception e)
    {
      // The toast is the error string followed by, e.g., "java.lang.IllegalStateException:" and
      // the message, which reads "null" when the exception has none.
      ToastUtil.showToast(getString(R.string.retrieve_pwd_error) + e.getClass().getName() + ":" + e.getMessage());
      AppLog.log(e);
    }
  }

  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.activity_account_retrieve_pwd_email);
    bindViews();
    setListeners();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    this.paused = false;
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    // Sets the flag that gates the alerts in submitEmail.
    this.paused = true;
    AlertDialogHelper.dismissDialog();
  }
}
