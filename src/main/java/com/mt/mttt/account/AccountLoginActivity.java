/*
 * Login screen: onCreate binds the account and password fields, the login and register buttons and
 * the forgot-password text, then routes all their clicks through one shared listener and schedules
 * a delayed keyboard task. attemptLogin checks the login state with LoginStateChecker first. It
 * then rejects blank input with a toast, and only then starts a LoginTask that receives this
 * activity. The paused flag is true from onStop until the next onResume. sourceActivity is read
 * from the "preActivity" extra and decides whether finishing sets a result.
 */
package com.mt.mttt.account;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mt.common.LoginStateChecker;
import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.util.ActivityTransition;
import com.mt.mttt.util.ToastUtil;
import com.mt.mttt.widget.AlertDialogHelper;

import java.util.Timer;
import java.util.TimerTask;

public class AccountLoginActivity extends MTActivity
{
  AccountManager accountManager;
  Button loginButton;
  /**
   * True from onStop until the next onResume.
   */
  boolean paused = false;
  Button registerButton;
  /**
   * Defaults to 1, and onCreate overwrites it from the "preActivity" extra. Only the value 2 makes
   * finishWithResult set a result.
   */
  int sourceActivity = 1;
  EditText passwordEdit;
  EditText accountEdit;
  InputMethodManager inputMethodManager;
  TextView forgotPasswordView;
  /**
   * Built during construction, before onCreate has bound any view. The register button, login
   * button and forgot-password text share this one instance.
   */
  private View.OnClickListener clickListener = new LoginClickListener(this);

  private void bindViews()
  {
    this.accountEdit = ((EditText)findViewById(R.id.account_edit));
    this.passwordEdit = ((EditText)findViewById(R.id.password_edit));
    this.loginButton = ((Button)findViewById(R.id.login_btn));
    this.registerButton = ((Button)findViewById(R.id.register_btn));
    this.forgotPasswordView = ((TextView)findViewById(R.id.forgot_pwd_text));
  }

  private void setListeners()
  {
    this.registerButton.setOnClickListener(this.clickListener);
    this.loginButton.setOnClickListener(this.clickListener);
    this.forgotPasswordView.setOnClickListener(this.clickListener);
    // underline the link text
    this.forgotPasswordView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    this.forgotPasswordView.getPaint().setAntiAlias(true);
    // Scheduled only after bindViews and the listener wiring, so the fields exist when the delayed
    // task fires.
    scheduleKeyboardShow();
  }

  private void scheduleKeyboardShow()
  {
    // The task runs on the Timer's own thread after 300 ms, not on the UI thread. Each call
    // creates a new Timer, cancelled once the task has run.
    final Timer timer = new Timer();
    final TimerTask task = new LoginKeyboardTask(this);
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

  final void attemptLogin()
  {
    // Any status other than 1 goes to showError and ends the attempt before the fields are even
    // read.
    int i = LoginStateChecker.check(this);
    if (i != 1)
    {
      LoginStateChecker.showError(this, i);
      return;
    }
    String username = accountEdit.getText().toString();
    String password = passwordEdit.getText().toString();
    // An empty username or password shows a toast and starts no task. Whitespace-only input is not
    // treated as empty.
    if ((username == null) || ("".equals(username)) || (password == null) || ("".equals(password)))
    {
      ToastUtil.showToast(getString(R.string.account_input_empty));
      return;
    }
    // The login work is handed to LoginTask, which gets this activity and three null params.
    new LoginTask(this).execute(null, null, null);
  }

  public void finishWithResult()
  {
    // Only when opened with preActivity 2 does the caller receive result code 0 (RESULT_CANCELED).
    // Otherwise no result is set.
    if (this.sourceActivity == 2)
      setResult(0);
    super.finish();
    // Runs after finish(), which is where an activity's exit transition takes effect.
    ActivityTransition.applyExit(this);
  }

  AccountManager getAccountManager()
  {
    // Fetched lazily on first use, and given the application context rather than the activity.
    if (this.accountManager == null)
      this.accountManager = AccountManager.getInstance(getApplicationContext());
    return this.accountManager;
  }

  @Override
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.activity_account_login);
    this.sourceActivity = getIntent().getIntExtra("preActivity", 1);
    bindViews();
    // bindViews must run first, because setListeners dereferences the bound views.
    setListeners();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // back key
    if (keyCode == KeyEvent.KEYCODE_BACK)
      finishWithResult();
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    this.paused = false;
    // Clears any selected state left on the two fields when the screen comes back.
    this.accountEdit.setSelected(false);
    this.passwordEdit.setSelected(false);
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    this.paused = true;
    // Closes any dialog shown through the helper so it does not stay up over a stopped screen.
    AlertDialogHelper.dismissDialog();
  }
}
