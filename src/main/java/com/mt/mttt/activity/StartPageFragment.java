/*
 * Shows the start screen and, once the host activity exists, decides whether to ask for privacy
 * consent or move on. Without recorded consent it passes itself to PrivacyPermission as the
 * callback and waits for onResult. With consent, or after the user agrees, it either starts the
 * guide flow through registerHomeKeyReceiver or closes the host, depending on
 * MtttActivity.needGuide. Refusal finishes the activity and ends the process.
 */
package com.mt.mttt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mt.mttt.R;
import com.mt.mttt.app.MtttApplication;
import com.mt.mttt.util.AnalyticsUtils;
import com.mt.mttt.util.PrivacyPermission;

public class StartPageFragment extends Fragment implements PrivacyPermission.ResultCallback {
	private static final String TAG = "d";
	
	/**
	 * Stores the two values in the arguments bundle under the keys imageWidth and imageHeight.
	 */
	public static StartPageFragment newInstance(int xdpi, int ydpi){
		StartPageFragment df = new StartPageFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("imageWidth", xdpi);
		bundle.putInt("imageHeight", ydpi);
		df.setArguments(bundle);
		return df;
	}

	private ResultCallback listener = null;
	
	public interface ResultCallback{
		void onResult(long filterId, int permissionGroupId, String imagePath);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_start_page, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		proceedToMain();
	}
	
	private void proceedToMain() {
		if (!PrivacyPermission.hasAgreedPrivacy(getContext())) {
			PrivacyPermission.ensurePrivacyAgreed(getContext(), this, false);
		} else {
			// The host must be an MtttActivity, or this cast throws.
			MtttActivity activity = (MtttActivity) this.getActivity();
			if(activity==null){
				Log.e(TAG, "unknown activity missing");
				return;
			}
			if (activity.needGuide)
				activity.registerHomeKeyReceiver();
			else{
				activity.unregisterCloseReceiver();
				activity.finish();
			}
		}
	}

	@Override
	public void onResult(boolean agree) {
		MtttActivity activity = (MtttActivity) this.getActivity();
		if(activity==null){
			Log.e(TAG, "unknown activity missing");
			return;
		}
		if (agree) {
			// SDKs and analytics start only after consent is given here. MtttApplication.initSdk
			// returns early on a repeat call.
			MtttApplication.getInstance().initSdk();
			AnalyticsUtils.enableAllAnalytics();
			if (activity.needGuide)
				activity.registerHomeKeyReceiver();
			else{
				activity.unregisterCloseReceiver();
				activity.finish();
			}
		} else {
			activity.finish();
			System.exit(0);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement ResultCallback, or this cast throws ClassCastException.
		listener = (ResultCallback)activity;
	}
}
