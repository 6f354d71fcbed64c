package com.mt.mttt.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.mt.mttt.R;
import com.mt.mttt.recommend.RecommendManager;
import com.mt.mttt.util.AppUtils;

/**
 * The recommended sister apps: each button opens the app when it is installed, else its store
 * page.
 */
public class RecommendFragment extends Fragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.recommend_fragment, container, false);
		bind(view, R.id.recommend_mtxx, RecommendManager.MTXX_PACKAGE, RecommendManager.MTXX_STORE_URL);
		bind(view, R.id.recommend_meiyan, RecommendManager.MEIYAN_CAMERA_PACKAGE, RecommendManager.MEIYAN_STORE_URL);
		bind(view, R.id.recommend_meipai, RecommendManager.MEIPAIMV_PACKAGE, RecommendManager.MEIPAIMV_STORE_URL);
		return view;
	}

	private void bind(View root, int id, String packageName, String storeUrl) {
		Button button = (Button) root.findViewById(id);
		button.setTag(new String[] { packageName, storeUrl });
		button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String[] app = (String[]) v.getTag();
		if (!AppUtils.launchApp(getActivity(), app[0])) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app[1])));
		}
	}
}
