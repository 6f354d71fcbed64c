/*
 * Registration screen: it binds the account and password fields and limits the password to 16
 * characters with a LengthLimitWatcher. Clicks on submit and back go to one shared
 * RegisterClickListener. A keyboard task is scheduled on a one-shot Timer 300 ms after creation.
 * The back key just closes the screen when the "source" extra equals "MaterialsviewActivity".
 * Otherwise it opens ChooseLoginActivity and closes this one. onCreate fetches AccountManager
 * once, before any view is bound.
 */
package com.mt.mttt.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.util.ActivityTransition;
import com.mt.mttt.util.LengthLimitWatcher;
import com.mt.mttt.widget.AlertDialogHelper;

import java.util.Timer;
import java.util.TimerTask;

public class AccountRegisterActivity extends MTActivity
{
  Button backButton;
  String accountType = "account";
  AccountManager accountManager;
  EditText accountEdit;
  View.OnClickListener clickListener;
  InputMethodManager inputMethodManager;
  boolean paused = false;
  EditText passwordEdit;
  Button submitButton;

  public AccountRegisterActivity() {
    // Created in the constructor, so it exists before onCreate calls setListeners.
    this.clickListener = new RegisterClickListener(this);
  }

  private void scheduleKeyboardShow() {
    // A fresh Timer per call, cancelled in the finally block once the task ends, even if the task
    // throws.
    final Timer timer = new Timer();
    final TimerTask task = new RegisterKeyboardTask(this);
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        try {
          task.run();
        } finally {
          timer.cancel();
        }
      }
    }, 300L);
  }

  final void navigateToLogin()
  {
    // Starts the login chooser, then finishes this screen so it is not left underneath it.
    startActivity(new Intent(this, ChooseLoginActivity.class));
    finish();
    ActivityTransition.applyExit(this);
  }

  void bindViews()
  {
    this.accountEdit = ((EditText)findViewById(R.id.register_account_edit));
    this.passwordEdit = ((EditText)findViewById(R.id.register_password_edit));
    // Text longer than 16 characters triggers the watcher, which is given the password_too_long
    // message.
    this.passwordEdit.addTextChangedListener(new LengthLimitWatcher(this.passwordEdit, 16, getResources().getString(R.string.password_too_long)));
    this.submitButton = ((Button)findViewById(R.id.register_submit_btn));
    this.backButton = ((Button)findViewById(R.id.register_back_btn));
  }

  void setListeners()
  {
    this.submitButton.setOnClickListener(this.clickListener);
    this.backButton.setOnClickListener(this.clickListener);
    scheduleKeyboardShow();
  }

  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.activity_account_register);
    this.accountManager = AccountManager.getInstance(getApplicationContext());
    bindViews();
    setListeners();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // back key
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      // Calling equals on the literal means a missing extra (null) does not throw. It simply takes
      // the else branch.
      if ("MaterialsviewActivity".equals(getIntent().getStringExtra("source")))
      {
        finish();
        ActivityTransition.applyExit(this);
      } else {
        navigateToLogin();
      }
    }
    // super still runs after either branch has finished the activity.
    return super.onKeyDown(keyCode, event);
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
    this.paused = true;
    // Dismisses any helper dialog once the screen is no longer visible.
    AlertDialogHelper.dismissDialog();
  }
}
