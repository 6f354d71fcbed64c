/*
 * Shows a three-page onboarding pager with a page indicator. The start button on the third page
 * opens MainTabsActivity, stores "should_show_newtip" as false and finishes this screen.
 */
package com.elvevik.koudai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;

import com.elvevik.koudai.R;
import com.elvevik.koudai.util.PreferenceUtil2;

public class NewerTipActivity extends Activity implements OnClickListener{
	private ViewPager pager;

    @Override
	public void onClick(View v) {
		Intent intent = new Intent(NewerTipActivity.this, MainTabsActivity.class);
		startActivity(intent);
		PreferenceUtil2.putBoolean(this, "should_show_newtip", false);
		finish();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.kd_newertip_viewpager);

        pager = (ViewPager) findViewById(R.id.viewpager);
        
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		ViewGroup[] ifmViewList = new ViewGroup[3];
		ifmViewList[0] = (ViewGroup) layoutInflater.inflate(R.layout.kd_newertip1, null);
		ifmViewList[1] = (ViewGroup) layoutInflater.inflate(R.layout.kd_newertip2, null);
		ifmViewList[2] = (ViewGroup) layoutInflater.inflate(R.layout.kd_newertip3, null);
		
		// Only the last page gets this listener, so onClick is reached only from its start button.
		ifmViewList[2].findViewById(R.id.startbut).setOnClickListener(this);
		
		BirthdayClickListener adpter = new BirthdayClickListener(this, ifmViewList);
		pager.setAdapter(adpter);
		
        PageIndicator pageIndicator = new PageIndicator(this, this, adpter);
        // Clears the indicator container when the adapter reports more than one page. The
        // PageIndicator is added either way, and it also listens for page changes.
        if(adpter != null && adpter.getPageCount() > 1) {
        	ViewGroup viewGroup = (ViewGroup)this.findViewById(R.id.indicator);
        	viewGroup.removeAllViews();
        }
        ViewGroup viewGroup = (ViewGroup)this.findViewById(R.id.indicator);
        viewGroup.addView(pageIndicator);
        pager.setOnPageChangeListener(pageIndicator);
    }
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
