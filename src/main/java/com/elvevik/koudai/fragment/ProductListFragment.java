package com.elvevik.koudai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.elvevik.koudai.adapter.ProductListAdapter;
import com.elvevik.koudai.request.CategoryItem;
import com.elvevik.koudai.request.CategoryResult;
import com.elvevik.koudai.request.ProductItem;
import com.elvevik.koudai.request.ProductListRequest;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.RefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 宝贝列表页的共同部分：按 getPath() 与 getParams() 请求一个频道的宝贝，列出它们，点一项进宝贝详情。
 */
public abstract class ProductListFragment extends Fragment implements AdapterView.OnItemClickListener, RefreshListener {
	protected ListView listView;
	protected LoadingInfoView loadingView;
	protected ProductListAdapter adapter;

	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (!isAdded()) return;
			if (msg.obj instanceof RequestError) {
				loadingView.setVisibility(View.VISIBLE);
				loadingView.showError(true);
			} else {
				CategoryResult result = (CategoryResult) msg.obj;
				if (msg.what == 0) adapter.clear();
				adapter.addItems(result.items);
				if (adapter.getCount() == 0) {
					loadingView.showNoData();
				} else {
					loadingView.setVisibility(View.GONE);
				}
				onResult(result);
			}
		}
	};

	/** 接口路径 */
	protected abstract String getPath();

	/** 请求参数，默认取 Fragment 参数里的各项；子频道（CategoryItem）给出它的 domainName */
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		Bundle args = getArguments();
		if (args != null) {
			for (String key : args.keySet()) {
				Object value = args.get(key);
				if (value instanceof CategoryItem) {
					params.put("domainName", ((CategoryItem) value).domainName);
				} else if (value != null) {
					params.put(key, String.valueOf(value));
				}
			}
		}
		return params;
	}

	/** 一页宝贝到了 */
	protected void onResult(CategoryResult result) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout root = new FrameLayout(getActivity());
		listView = new ListView(getActivity());
		listView.setTag("products");
		adapter = new ProductListAdapter(getActivity(), new ArrayList<ProductItem>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		root.addView(listView);
		loadingView = new LoadingInfoView(getActivity(), null);
		loadingView.setRetryListener(this);
		root.addView(loadingView);
		load(0);
		return root;
	}

	/** page 0 为重新加载，其后为下一页 */
	protected void load(int page) {
		if (page == 0) {
			loadingView.setVisibility(View.VISIBLE);
			loadingView.showLoading();
		}
		Map<String, String> params = getParams();
		params.put("start", String.valueOf(page == 0 ? 0 : adapter.getCount()));
		new ProductListRequest(getActivity(), getPath(), params, handler.obtainMessage(page)).send();
	}

	@Override
	public void onRefresh() {
		load(0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item instanceof ProductItem) openProduct(this, (ProductItem) item);
	}

	/** 进宝贝详情 */
	static void openProduct(Fragment fragment, ProductItem item) {
		Intent intent = new Intent().setClassName(fragment.getActivity(), "com.elvevik.koudai.activity.BabyDetailActivity");
		intent.putExtra("babyid", item.productId);
		intent.putExtra("babyurl", item.productUrl);
		intent.putExtra("reqID", item.reqId);
		fragment.startActivity(intent);
	}
}
