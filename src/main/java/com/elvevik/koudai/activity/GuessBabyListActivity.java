package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevik.koudai.R;
import com.elvevik.koudai.adapter.GuessListAdapter;
import com.elvevik.koudai.request.BabyItem;
import com.elvevik.koudai.request.GuessListRequest;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.stat.LoggerFactory;
import com.elvevik.koudai.util.ToastUtil;
import com.elvevik.koudai.view.IOSListView;
import com.elvevik.koudai.view.LoadMoreListener;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 标签对应的簇列表页
 */
public class GuessBabyListActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener, LoadMoreListener {
	/**
	 * Shows the clusters under one tag as a paged list. loadGuessList sends a GuessListRequest
	 * with a fixed limit of 5 and per_num of 3. Message id 100 means a fresh load: startIndex goes
	 * back to 0 and the loading state shows. Message id 101 means load-more. onRequestResult
	 * clears the adapter on 100 and appends on 101. It then raises startIndex to the largest item
	 * position seen, and the next load-more sends that value as "start". A tap opens
	 * BabyClusterActivity for the item at the click position minus one.
	 */
	private LoadingInfoView loadingView;
	private IOSListView GuessListView = null;
	private GuessListAdapter adapter = null;
	private String guessId = null;
	private String guessName = null;
	private MoreButtonView moreBtn;

	/**
	 * Offset sent as "start". It is reset to 0 by a fresh load and raised by each result to the
	 * highest position received.
	 */
	private int startIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		guessId = intent.getStringExtra("guessid");
		guessName = intent.getStringExtra("guessname");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kd_guess_list_layout);
		moreBtn = (MoreButtonView) findViewById(R.id.more_button);
		moreBtn.setOnClickListener(this);
		GuessListView = (IOSListView) findViewById(R.id.guesslist);
		loadingView = (LoadingInfoView) findViewById(R.id.loadinginfoview);
		// Pull-down is off, so onRefresh runs only from the initial load path and from callers of
		// the refresh listener.
		GuessListView.setPullDownEnabled(false);
		TextView titleForList = (TextView) findViewById(R.id.guesslisttitle);
		String listTitle = getIntent().getStringExtra("title");
		// The "title" extra wins. If it is empty the guess name is used, and if both are empty the
		// layout's own text stays.
		if (TextUtils.isEmpty(listTitle)) {
			listTitle = guessName;
		}
		if(!TextUtils.isEmpty(listTitle)){
			titleForList.setText(listTitle);
		}
		GuessListView.setOnItemClickListener(this);
		GuessListView.setRefreshListener(this);
		findViewById(R.id.detailback).setOnClickListener(backClickListener);
		findViewById(R.id.searchbut).setOnClickListener(this);
		adapter = new GuessListAdapter(this, new ArrayList<BabyItem>());
		GuessListView.setAdapter(adapter);
		loadGuessList(100);
		LoggerFactory.logEvent(R.string.kd_flurry_event_1254, "标签-进簇列表", "标签");
	}

	private void loadGuessList(int operator) {
		// Only a fresh load resets the offset and covers the list, so a load-more keeps the
		// current items on screen.
		if (operator == 100) {
			startIndex = 0;
			showLoading();
		}
		int per_num = 3;
		int limit = 5;
		Message msg = handler.obtainMessage(operator);
		Map<String, String> params = new HashMap<String, String>();
		params.put("start", startIndex + "");
		params.put("limit", limit + "");
		params.put("id", guessId);
		params.put("name", guessName);
		params.put("per_num", per_num + "");
		sendRequest(new GuessListRequest(this, params, msg));
	}

	private void showLoading() {
		loadingView.setVisibility(View.VISIBLE);
		GuessListView.setVisibility(View.GONE);
		loadingView.showLoading();
	}

	@Override
	protected void onRequestError(int requestId, RequestError error) {
		// The error pane covers the list unless a load-more failed while items are already shown.
		// Example: a 101 failure with 10 items keeps the list and only ends the load-more spinner.
		if (requestId != 101 || adapter.getCount() == 0) {
			loadingView.setVisibility(View.VISIBLE);
			GuessListView.setVisibility(View.GONE);
			loadingView.showDefaultError();
		}
		if (requestId == 100) {
			GuessListView.refreshComplete();
		} else if (requestId == 101) {
			GuessListView.loadMoreComplete();
		}
		// The toast for codes 1001 and 1002 appears only when items are visible, since an empty
		// list already shows the error pane.
		if ((error.getCode() == 1002 || error.getCode() == 1001)
				&& adapter.getCount() > 0) {
			ToastUtil.makeText(this, "内容加载失败，请检查网络后再试",
					Toast.LENGTH_SHORT).show();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onRequestResult(int requestId, Object data) {
		if (requestId == 100) {
			GuessListView.refreshComplete();
		} else if (requestId == 101) {
			GuessListView.loadMoreComplete();
		}
		ArrayList<BabyItem> babyList = (ArrayList<BabyItem>) data;
		// An empty first page shows the no-data state; an empty load-more page with existing items
		// goes to the else branch.
		if (babyList.size() == 0 && adapter.getCount() == 0) {
			loadingView.showNoData();
			loadingView.setVisibility(View.VISIBLE);
			GuessListView.setVisibility(View.GONE);
		} else {
			// An empty page from load-more turns off further load-more requests.
			if (requestId == 101 && babyList.size() == 0) {
				GuessListView.disableLoadMore();
			}

			if (requestId == 100) {
				adapter.clear();
			}
			adapter.addItems(babyList);
			loadingView.setVisibility(View.GONE);
			GuessListView.setVisibility(View.VISIBLE);
			// 下次请求从已加载的最大位置开始
			for (int i = 0; i < babyList.size(); i++) {
				// Example: startIndex 0 and positions 3, 7, 5 leave startIndex at 7. The loop only
				// ever raises it, and a fresh load is what resets it to 0.
				if (startIndex < babyList.get(i).position) {
					startIndex = babyList.get(i).position;
				}
			}

		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.searchbut) {
			openSearch();
		} else if (R.id.more_button == v.getId()) {
			moreBtn.showMenu(moreBtn.getMenuItems(1), null);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adapter != null) {
			adapter.refresh();
		}
	}

	private void openSearch() {
		Intent intentSearch = new Intent(this, SearchNewActivity.class);
		startActivity(intentSearch);
		LoggerFactory.logEvent(R.string.kd_flurry_event_1441, "搜索入口", "簇的列表页");
	}

	@Override
	public void onRefresh() {
		loadGuessList(100);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, BabyClusterActivity.class);
		// The click position is shifted down by one before indexing the adapter, so list position
		// 1 maps to the first item.
		BabyItem item = (BabyItem) adapter.getItem(position - 1);
		intent.putExtra("guessid", item.id);
		intent.putExtra("guessname", item.name);
		startActivity(intent);
		LoggerFactory.logEvent(R.string.kd_flurry_event_1255, "标签", "标签");
	}

	@Override
	public void onLoadMore() {
		// Keeps the current startIndex, so the request continues from the largest position loaded
		// so far.
		loadGuessList(101);
		LoggerFactory.logSimpleEvent(R.string.kd_flurry_event_1257);

	}

}
