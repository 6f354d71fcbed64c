/*
 * Shows an ad's web page in one fragment and, when a recommendation channel is available, a second
 * page in another, with a RadioGroup switching which container is visible. onCreate takes the ad
 * from the intent, decides whether the channel exists from saved state or AdInfoHolder with the
 * intent extra overriding either, creates the fragments and then checks a radio button, whose
 * listener shows the matching container and loads its content. Back presses go to the visible
 * fragment first, and share and show callbacks are forwarded to AdStatistics.
 */
package com.renvozo.ad;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTFragmentActivity;

public class AdWebviewActivity extends MTFragmentActivity
		implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, AdShareCallback {
	/**
	 * Boolean intent extra; when present it decides whether the recommendation channel is shown,
	 * even after a restore.
	 */
	public static final String EXTRA_SHOW_RECOMMEND_CHANNEL = "SHOW_RECOMMEND_CHANNEL";
	public static final String TAG2 = "adwebview";

	AdInfo ad = null;
	/**
	 * Not saved, so a recreated activity reports the impression again on its first switch to the
	 * recommendation tab.
	 */
	private boolean recommendLoaded = false;
	/**
	 * Id of the selected tab's button, saved and restored so the same tab is checked after
	 * recreation.
	 */
	private int checkedId;
	private RadioGroup radioGroup;
	
	/**
	 * 推荐频道广告fragment
	 */
	private AdWebViewFragment recommendFragment;
	private FrameLayout recommendContainer = null;
	
	/**
	 * 默认频道广告fragment
	 */
	private AdWebViewFragment adFragment;
	private FrameLayout adContainer = null;
	
	/**
	 * 是否有推荐频道
	 */
	private boolean hasRecommendChannel = false;
	/**
	 * Ad for the recommendation channel, built from AdInfoHolder's fields on a fresh start or read
	 * back from the saved bundle.
	 */
	private AdInfo kouDaiAd = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_webivew);

		radioGroup = (RadioGroup) findViewById(R.id.rg_ad_tuijian);
		TextView tvwTitle = (TextView) findViewById(R.id.tvw_ad_title);
		RadioButton btnAd = (RadioButton) findViewById(R.id.rbtn_ad);
		Button btnClose = (Button) findViewById(R.id.btn_ad_webview_close);
		btnClose.setOnClickListener(this);
		adContainer = (FrameLayout) findViewById(R.id.layout_ad_content);
		recommendContainer = (FrameLayout) findViewById(R.id.frlyt_tuijian_list);
		// Registered before any check() call below, so the initial selection runs
		// onCheckedChanged.
		radioGroup.setOnCheckedChangeListener(this);

		//从intent中获取广告
		ad = (AdInfo) getIntent().getSerializableExtra("mtAd");
		if (ad != null && !TextUtils.isEmpty(ad.title)) {
			btnAd.setText(ad.title);
			tvwTitle.setText(ad.title);
		}
		checkedId = R.id.rbtn_ad;
		if (savedInstanceState != null){
			hasRecommendChannel = savedInstanceState.getBoolean("hasRecommendChannel");
			kouDaiAd = (AdInfo) savedInstanceState.getSerializable("kouDaiAd");
			// An absent key reads as 0, so only a positive saved id replaces the ad tab default.
			int cId =savedInstanceState.getInt("mCheckedId");
			if(cId>0)
				checkedId = cId;
		}else{
			hasRecommendChannel = AdInfoHolder.isAdReady();
			kouDaiAd = new AdInfo();
			kouDaiAd.title = AdInfoHolder.adName;
			kouDaiAd.linkUrl = AdInfoHolder.adUrl;
			kouDaiAd.packageName = AdInfoHolder.adDescription;
		}
		if (getIntent().hasExtra(EXTRA_SHOW_RECOMMEND_CHANNEL)) {
			hasRecommendChannel = getIntent().getBooleanExtra(EXTRA_SHOW_RECOMMEND_CHANNEL, false);
		}
		// The second factory argument is true only for a fresh start on the ad tab or a restore
		// onto the recommendation tab; the third is true for the ad fragment and false for the
		// recommendation one.
		if(savedInstanceState==null&&checkedId==R.id.rbtn_ad){
			adFragment = AdWebViewFragment.newInstance(ad, true, true);
		}else{
			adFragment = AdWebViewFragment.newInstance(ad, false, true);
		}
		getSupportFragmentManager().beginTransaction().replace(R.id.layout_ad_content, adFragment).commit();
		if (hasRecommendChannel) {
			//有推荐频道，显示推荐频道内容
			if (!TextUtils.isEmpty(kouDaiAd.title)) {
				RadioButton btnRecommend = (RadioButton) findViewById(R.id.rbtn_recommend);
				btnRecommend.setText(kouDaiAd.title);
			}
			if(savedInstanceState != null && checkedId==R.id.rbtn_recommend){
				recommendFragment  = AdWebViewFragment.newInstance(kouDaiAd, true, false);
			}else{
				recommendFragment = AdWebViewFragment.newInstance(kouDaiAd, false, false);
			}
                getSupportFragmentManager().beginTransaction().replace(R.id.frlyt_tuijian_list, recommendFragment).commit();
				radioGroup.setVisibility(View.VISIBLE);
				tvwTitle.setVisibility(View.GONE);
				// Triggers onCheckedChanged when it changes the selection, which shows that tab's
				// container and loads its fragment.
				radioGroup.check(checkedId);
		} else {
				// Without the channel the radio buttons are hidden and the plain title shows; the
				// ad tab is still checked so its content loads.
				radioGroup.setVisibility(View.GONE);
				tvwTitle.setVisibility(View.VISIBLE);
				radioGroup.check(R.id.rbtn_ad);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only when the visible fragment does not consume the press does the activity handle it,
		// and leaving from the ad tab also clears AdCache.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (radioGroup.getCheckedRadioButtonId() == R.id.rbtn_recommend) {
				if (recommendFragment.handleBackPressed()) {
					return true;
				}
			} else if (radioGroup.getCheckedRadioButtonId() == R.id.rbtn_ad) {
				if (adFragment.handleBackPressed()) {
					return true;
				}
				AdCache.clearAd();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		AdLog.logDebug(TAG2, "checkedId=" + checkedId);
		switch (checkedId) {
			case R.id.rbtn_ad:
				this.checkedId = checkedId;
				recommendContainer.setVisibility(View.GONE);
				adContainer.setVisibility(View.VISIBLE);

				if (adFragment != null) {
					adFragment.loadContent();
				}
				break;
			case R.id.rbtn_recommend:
				this.checkedId = checkedId;
				adContainer.setVisibility(View.GONE);
				recommendContainer.setVisibility(View.VISIBLE);

				// Reports the main ad as shown once per activity instance, on the first switch to
				// this tab.
				if (!recommendLoaded) {
					onAdShow(ad);
					recommendLoaded = true;
				}
				if (recommendFragment != null) {
					recommendFragment.loadContent();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_ad_webview_close:
				finish();
				break;
		}
	}

	@Override
	public void onShareSuccess(AdInfo adInfo, String class_name) {
		AdLog.logDebug("mtAd", "setAdListener onClickDownload");
		AdStatistics.trackAdShare(this, adInfo, class_name);
	}

	@Override
	public void onShareClick(AdInfo adInfo, String class_name) {
		AdLog.logDebug("mtAd", "setAdListener onGotoExternal");
		// Unlike onShareSuccess, this also reports a click.
		AdStatistics.trackAdShare(this, adInfo, class_name);
		AdStatistics.reportAdClick(this, adInfo, class_name);
	}

	@Override
	public void onAdShow(AdInfo adInfo) {
		AdStatistics.trackAdPopularize(this, adInfo);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded only to the ad fragment.
		if (adFragment != null) {
			adFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// State is saved only with the channel on; otherwise a restore reads the channel as absent
		// and starts on the ad tab unless the intent extra says otherwise.
		if(kouDaiAd != null&&hasRecommendChannel){
			outState.putSerializable("kouDaiAd", kouDaiAd);
			outState.putBoolean("hasRecommendChannel", hasRecommendChannel);
			outState.putInt("mCheckedId", checkedId);
		}

	}
}
