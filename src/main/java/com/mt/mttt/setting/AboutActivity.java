/*
 * Shows the about screen: a version label, buttons that open in-app web pages or an external site,
 * a privacy-agreement switch, and a replayable guide shown in the viewstub_start_guide container.
 * onCreate binds the first views and then calls unregisterCloseReceiver, which fills the version
 * label and wires the remaining buttons and the switch, so versionText must be found before that
 * call. The guide is added as a GuideViewFragment with a 400 ms fade-in and removed by hideGuide
 * after a 300 ms fade-out, reached from the back key or from registerCloseReceiver. Turning the
 * privacy switch off hands control to PrivacyPermission, whose answer comes back through onResult.
 */
package com.mt.mttt.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renvozo.widget.SwitchButton;
import com.mt.analytics.StatisticsReporter;
import com.mt.mttt.R;
import com.mt.mttt.activity.GuideViewFragment;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.app.AppTools;
import com.mt.mttt.app.MtttApplication;
import com.mt.mttt.util.CompatHelper;
import com.mt.mttt.util.PrivacyPermission;
import com.mt.mttt.webview.CommonWebViewActivity;

public class AboutActivity extends MTActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, GuideViewFragment.OnFinishListener,
        PrivacyPermission.ResultCallback {

    public static final String TAG = "AboutActivity";
    /** swich控件 */
    private SwitchButton privacySwitch;

    /**
     * Set to true by onKeyDown when it starts the fade-out and back to false in hideGuide's
     * onAnimationEnd, so it is true only while a back-triggered fade-out is running; during that
     * time onKeyDown passes back presses to super.
     */
    private boolean guideVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about_activity);
        // Must be assigned before unregisterCloseReceiver runs at the end of onCreate, which
        // writes the version label into this view.
        versionText = (TextView) findViewById(R.id.update_versionId);

        ((TextView) findViewById(R.id.tv_title)).setText(R.string.set_about_title);
        findViewById(R.id.btn_company).setOnClickListener(this);
        findViewById(R.id.btn_guide).setOnClickListener(this);
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_sdk).setOnClickListener(this);
        findViewById(R.id.btn_information).setOnClickListener(this);
        findViewById(R.id.btn_personal_protect).setOnClickListener(this);

        // When isGoogleChannel returns true, the company button and its divider line are hidden,
        // so btn_company cannot be clicked on that build.
        if (AppTools.isGoogleChannel()) {
            //移除企业介绍
            findViewById(R.id.btn_company).setVisibility(View.GONE);
            findViewById(R.id.line_company).setVisibility(View.GONE);
        }

        unregisterCloseReceiver();
    }

    private void unregisterCloseReceiver() {
        // Picks the label suffix: zhengshiban when isForTestLegacy is false, otherwise ceshiban.
        Boolean b = AppTools.isForTestLegacy(getResources());
        PackageManager pm = getPackageManager();
        String vname = null;
        // If the package lookup throws NameNotFoundException, vname stays null and string
        // concatenation renders it as the text null ahead of the suffix.
        try {
            PackageInfo pInfo = pm.getPackageInfo(getPackageName(), 0);
            vname = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        String dn = (!b) ? getResources().getString(R.string.zhengshiban)
                : getResources().getString(R.string.ceshiban);
        // For a versionName of 4.2, the label reads 4.2, a space, then the chosen release or test
        // string.
        versionText.setText(vname + " " + dn);

        findViewById(R.id.btn_privacy).setOnClickListener(this);
        findViewById(R.id.btn_license).setOnClickListener(this);
        findViewById(R.id.btn_user_agreement).setOnClickListener(this);


        // The switch reports to this activity; onCheckedChanged reacts only when it is turned off.
        privacySwitch = (SwitchButton) findViewById(R.id.sb_privacy_agreement);
        privacySwitch.setOnCheckedChangeListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_guide: { // 开机引导
                StatisticsReporter.recordEvent(getApplicationContext(), "041002");
                // Any guide fragment already in the container is removed in the same transaction
                // that adds the new one, so repeated taps do not stack two guides.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.viewstub_start_guide);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (fragment != null) {
                    transaction.remove(fragment);
                }
                GuideViewFragment f = new GuideViewFragment();
                // Registers this activity as the fragment's finish listener.
                f.setFinishListener(this);
                f.setCanFinish(true);
                transaction.replace(R.id.viewstub_start_guide, f).commit();

                // Fades the container from transparent to opaque over 400 ms; it is made visible
                // when the animation starts and is hidden again only by hideGuide.
                Animation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(400L);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        findViewById(R.id.viewstub_start_guide)
                                .setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }
                });
                findViewById(R.id.viewstub_start_guide).startAnimation(
                        animation);
                break;
            }
            // btn_privacy (via registerHomeKeyReceiver) and btn_license (via showLicense) open the
            // same privacy page in CommonWebViewActivity.
            case R.id.btn_privacy: {
                registerHomeKeyReceiver();
                break;
            }
            case R.id.btn_sdk: {
                CommonWebViewActivity.start(this, "https://h5.example/app/partner/index.html");
                break;
            }
            case R.id.btn_information: {
                CommonWebViewActivity.start(AboutActivity.this, "https://h5.example/app/collect/index.html");
                break;
            }
            case R.id.btn_personal_protect: {
                CommonWebViewActivity.start(this, "https://h5.example/app/protect/index.html");
                break;
            }

            case R.id.btn_user_agreement: {
                showUserAgreement();
                break;
            }
            case R.id.btn_license: {
                showLicense();
                break;
            }
            case R.id.btn_return: {
                finish();
                CompatHelper.onActivityCreated(this);
                break;
            }
            case R.id.btn_company:
                try {
                    StatisticsReporter.recordEvent(getApplicationContext(), "041001");
                    // ACTION_VIEW with a web URI lets the system choose an app to show it; if
                    // starting it throws, for example because no app can handle the intent, the
                    // error is printed and a long toast reports the load failure.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://app.example/android/"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, R.string.load_website_error, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
        // Only switching off reacts: resetPrivacyAndShow receives this activity twice, and because
        // it also implements ResultCallback, the user's choice arrives in onResult. Switching on
        // does nothing here.
        if (!isChecked) {
            //弹窗
            PrivacyPermission.resetPrivacyAndShow(this, this);
        }
    }

    @Override
    public void onResult(boolean isAgree) {
        // Agreeing turns the switch back on; the resulting onCheckedChanged call sees isChecked as
        // true and does nothing. Declining calls exitApp on the application instance.
        if (isAgree) {
            privacySwitch.setChecked(true);
        } else {
            MtttApplication.getInstance().exitApp();
        }
    }


    /** 版本号 */
    private TextView versionText;


    /**
     * 阅读我们承诺
     */
    private void registerHomeKeyReceiver() {
        CommonWebViewActivity.start(this, "https://h5.example/app/privacy1.1.html");
    }

    private void showUserAgreement() {
        CommonWebViewActivity.start(this, "https://h5.example/app/services.html");
    }

    /**
     * 显示授权
     */
    private void showLicense() {
        CommonWebViewActivity.start(this, "https://h5.example/app/privacy1.1.html");
    }

    /**
     * 引导动画
     */
    private void hideGuide() {
        // Fades the guide out over 300 ms. Only when the fade ends does it remove the fragment,
        // hide the container and clear guideVisible, so the animation plays in full before the
        // view disappears.
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(300L);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.viewstub_start_guide);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The null check allows an empty transaction to be committed when no guide
                // fragment is attached.
                if (fragment != null) {
                    transaction.remove(fragment);
                }
                transaction.commit();

                findViewById(R.id.viewstub_start_guide).setVisibility(View.GONE);
                guideVisible = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        findViewById(R.id.viewstub_start_guide).startAnimation(animation);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when no fade-out is running and a guide fragment is attached and
        // visible; that press starts hideGuide. Every other key event goes to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!guideVisible) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.viewstub_start_guide);
                if (fragment != null && fragment.isVisible()) {
                    hideGuide();
                    guideVisible = true;
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * This callback is inherited from a supertype; it fades the guide out through hideGuide
     * without setting guideVisible.
     */
    @Override
    public void registerCloseReceiver() {
        hideGuide();
    }

}
