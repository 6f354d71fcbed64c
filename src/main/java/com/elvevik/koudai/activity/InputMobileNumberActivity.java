/*
 * Collects a mobile number and a country code for one of three flows, chosen by the intent int
 * "type". Type 0 (the default) is forgot password, 1 is register and 2 is bind. clearOverlay sets
 * the title for the type. The country row opens SelectCountryActivity for a result, which fills
 * the code and country views. submit checks the number, finishes this screen and starts the next
 * one, passing the number and the caller's Messenger.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevik.koudai.R;
import com.elvevik.koudai.util.PreferenceUtil2;
import com.elvevik.koudai.util.ToastUtil;

public class InputMobileNumberActivity extends BaseActivity implements View.OnClickListener {
    private EditText mobileInput;
    private TextView codeView;
    private TextView countryView;
    /**
     * This holds 0, 1 or 2 as described above. It is read from the intent before the title is set.
     */
    private int type = 0;
    private Button okButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kd_forgetpassword);
        countryView = (TextView) findViewById(R.id.country);
        codeView = (TextView) findViewById(R.id.code);
        mobileInput = (EditText) findViewById(R.id.mobile);
        okButton = (Button) findViewById(R.id.okbut);

        findViewById(R.id.back).setOnClickListener(backClickListener);
        okButton.setOnClickListener(this);
        findViewById(R.id.country_and_region).setOnClickListener(this);
        type = getIntent().getIntExtra("type", 0);
        // This must run after type has been read, because the title depends on it.
        clearOverlay();
    }
    private void clearOverlay() {

        TextView titleView = (TextView) findViewById(R.id.title);
        String title;
        switch (type){
            case 1:
                title = "请输入注册手机号";
                break;
            case 2:
                title = "请输入绑定手机号";
                break;
            // The default covers 0 and any unknown value, which both get the forgot-password
            // title.
            default:
                title = "忘记密码";
                break;
        }
        titleView.setText(title);
    }
    private void submit(){
    	Editable mobileEditable = mobileInput.getText();
        // Catches both a null and an empty entry before the check.
        if(TextUtils.isEmpty(mobileEditable)){
        	ToastUtil.makeText(this,"手机号不能为空",Toast.LENGTH_SHORT).show();
            return ;
        }
        String code = (String)codeView.getText();
        
        // Validity is decided by PreferenceUtil2.checkMobile from both the number and the shown
        // country code.
        boolean flag = PreferenceUtil2.checkMobile(mobileEditable.toString(),code);
        if(!flag){
        	ToastUtil.makeText(this,"请输入有效的手机号",Toast.LENGTH_SHORT).show();
        	return;
        }
        
      
        // This screen finishes before the next one starts, so going back from that screen skips
        // this one. With an unknown type, no next screen is started.
        finish();
        Intent trampoline = null;
        switch (type) {
            case 0:
                trampoline = new Intent(this, SetPasswordActivity.class);
                break;
            case 1:
                trampoline = new Intent(this, RegisterForPadActivity.class);
                trampoline.putExtra("type", 1);
                break;
            case 2:
                trampoline = new Intent(this, RegisterForPadActivity.class);
                trampoline.putExtra("type", 2);
                break;
        }
        // Drops the first character of the shown code and adds a dash. If the view shows "+86" and
        // the number is 13800000000, mobilenum becomes "86-13800000000".
        String codeStr = codeView.getText().subSequence(1, codeView.getText().length()).toString() + "-";
        if (trampoline != null) {
            trampoline.putExtra("shouldEnterVeritify", true);
            trampoline.putExtra("mobilenum", codeStr + mobileEditable.toString());
            // The caller's Messenger is passed on, so the next screen can report to the same
            // receiver.
            Messenger handler = getIntent().getParcelableExtra("handler");
            if (handler != null) {
                trampoline.putExtra("handler", handler);
            }
            startActivity(trampoline);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used when opening SelectCountryActivity, and 201 is the result
        // code that screen must return for the code and country to be applied.
        if (requestCode == 200
            && resultCode == 201) {
            
            String code = data.getStringExtra("code");
            String country = data.getStringExtra("country");
            
            codeView.setText(code);
            countryView.setText(country);
        }
    }

    @Override
    public void onClick(View v) {
        // The OK button is matched by reference. The country row is matched by id.
        if(v == okButton){
            submit();
        } else if (R.id.country_and_region == v.getId()) {
            Intent newIntent = new Intent(this, SelectCountryActivity.class);
            startActivityForResult(newIntent, 200);
        }
    }
}
