package com.mt.mttt.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.util.ActivityTransition;
import com.mt.mttt.util.TextLimitWatcher;
import com.mt.mttt.widget.DialogUtil;

import java.util.Timer;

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
    // Built in the constructor so setListeners can attach it to both buttons.
    this.clickListener = new RegisterClickListener(this);
  }

  private void scheduleKeyboardShow() {
    new Timer().schedule(new RegisterKeyboardTask(this), 300L);
  }

  final void navigateToLogin()
  {
    // The login chooser replaces this screen rather than stacking on top of it.
    startActivity(new Intent(this, ChooseLoginActivity.class));
    finish();
    ActivityTransition.animateExit(this);
  }

  void bindViews()
  {
    this.accountEdit = ((EditText)findViewById(2131165326));
    this.passwordEdit = ((EditText)findViewById(2131165327));
    // Password input is watched with a limit of 16 characters and the given message.
    this.passwordEdit.addTextChangedListener(new TextLimitWatcher(this.passwordEdit, 16, getResources().getString(2131362379)));
    this.submitButton = ((Button)findViewById(2131165328));
    this.backButton = ((Button)findViewById(2131165325));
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
    setContentView(2130903046);
    // Fetched eagerly here, unlike the lazy getter on the login screen.
    this.accountManager = AccountManager.getInstance(getApplicationContext());
    bindViews();
    setListeners();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // back key
    if (keyCode == 4)
    {
      // Back from MaterialsviewActivity just closes this screen. From any other source it goes to
      // ChooseLoginActivity.
      if ("MaterialsviewActivity".equals(getIntent().getStringExtra("source")))
      {
        finish();
        ActivityTransition.animateExit(this);
      } else {
        navigateToLogin();
      }
    }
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
    DialogUtil.dismiss();
  }
}
