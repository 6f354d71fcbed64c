/*
 * A service-and-help menu with four rows: message center, usage guide, help page and feedback.
 * Each row opens another screen and then logs a statistics event. The message center row is hidden
 * when AppConfig says so.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.elvevik.koudai.R;
import com.elvevik.koudai.bind.AppConfig;
import com.elvevik.koudai.stat.LoggerFactory;

/**
 * 服务与帮助
 *
 */
public class ServiceActivity extends BaseActivity implements OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kd_service);
		findViewById(R.id.back).setOnClickListener(backClickListener);
		findViewById(R.id.messageCenter).setOnClickListener(this);
		findViewById(R.id.join).setOnClickListener(this);
		findViewById(R.id.help).setOnClickListener(this);
		findViewById(R.id.feedback).setOnClickListener(this);
		// The hidden row keeps its click listener, but a view set to GONE receives no taps.
		if(AppConfig.shouldHideMessageCenter()){
			findViewById(R.id.messageCenter).setVisibility(View.GONE);
		}
	}
	
	private void clearOverlay(){
		// Opens the message list. CLEAR_TOP with SINGLE_TOP reuses an instance already in the task
		// and closes the screens above it, rather than stacking a new copy.
		Intent intent = new Intent(this, MessageListActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		LoggerFactory.onEvent(R.string.kd_flurry_event_1139);
	}
	
	private void openUsageGuide(){
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("url", "http://stats.example/track.html?pid=1393");
		intent.putExtra("title", "示例商城使用指南");
		// The "isGetRequesst" extra is set only for this page; the help page leaves it out.
		intent.putExtra("isGetRequesst", true);
		startActivity(intent);
		LoggerFactory.onEvent(R.string.kd_flurry_event_1162);
	}
	
	private void openHelp(){
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("url", "http://guide.example/?page_id=34/");
		intent.putExtra("title", "示例商城使用指南");
		startActivity(intent);
		LoggerFactory.onEvent(R.string.kd_flurry_event_1161);
	}
	
	private void openFeedback(){
		startActivity(new Intent(this, FeedBackActivity.class));
		LoggerFactory.onEvent(R.string.kd_flurry_event_1137);
	}
	

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.messageCenter){
			clearOverlay();
		}else if(id == R.id.help){
			openHelp();
		}else if(id == R.id.feedback){
			openFeedback();
		}else if(id == R.id.join){
			openUsageGuide();
		}
	}

}
