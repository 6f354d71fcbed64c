/*
 * Shows the details of an available app update and starts it on request. The update is described
 * by JSON stored in preferences under "update_info" and parsed with UpdateParser. The description
 * is filled in only when parsing succeeds and yields a non-empty description. Otherwise the
 * layout's own text stays.
 */
package com.elvevik.koudai.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.request.UpdateInfo;
import com.elvevik.koudai.request.UpdateParser;
import com.elvevik.koudai.util.PreferenceUtil2;
import com.elvevik.koudai.util.UpdateNavigator;

public class UpdateActivity extends BaseActivity implements View.OnClickListener{	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kd_update);
        findViewById(R.id.back).setOnClickListener(backClickListener);
        findViewById(R.id.update).setOnClickListener(this);
        String jsonUpdateInfo = PreferenceUtil2.getString(this, "update_info");
        UpdateInfo updateInfo = UpdateParser.parse(jsonUpdateInfo);
        if(updateInfo != null && !TextUtils.isEmpty(updateInfo.description)){
        	TextView descriptionTV = (TextView)findViewById(R.id.descriptionTV);
        	descriptionTV.setText(updateInfo.description);
        }
    }

	@Override
	public void onClick(View v) {
		// Re-reads the stored JSON on each click rather than keeping the parsed object from
		// onCreate. Nothing happens when the stored string is empty. A non-empty string is parsed
		// and handed to UpdateNavigator.
		String jsonUpdateInfo = PreferenceUtil2.getString(this, "update_info");
		if(!TextUtils.isEmpty(jsonUpdateInfo)){
			UpdateInfo updateInfo = UpdateParser.parse(jsonUpdateInfo);
			UpdateNavigator.startUpdate(this,updateInfo);
		}
	}
}
