/*
 * Lets the user type a keyword and launch a goods or shop search. Two tabs, goods at 0 and shop at
 * 1, each host a SearchListFragment given the launching keyword. Typing updates the button label,
 * the clear button and searchMode, and posts the text to suggestHandler. Submitting from the
 * button or the keyboard finishes this screen and starts the result activity for the current tab.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevik.koudai.R;
import com.elvevik.koudai.analytics.LoggerFactory;
import com.elvevik.koudai.fragment.PagerItem;
import com.elvevik.koudai.fragment.SearchListFragment;
import com.elvevik.koudai.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchNewActivity extends PagerTabActivity implements TextWatcher, View.OnClickListener,
		TextView.OnEditorActionListener {

	/**
	 * 1 while the input is empty, so the button closes the screen; 0 otherwise. afterTextChanged
	 * sets it.
	 */
	private int searchMode = 1;
	private EditText keywordInput;
	private TextView searchButton;
	private View clearButton;
	private Handler suggestHandler = new SuggestHandler(this);

	/**
	 * The current tab fragment must be a SuggestFragment, or the cast fails.
	 */
	void onKeywordChanged(String tab) {
		Fragment fragment = getCurrentFragment();
		if (fragment != null) {
			((SuggestFragment) fragment).onKeywordChanged(tab);
		}
	}

	/**
	 * Tab 1 switches to the shop result activity. search_type is written again below, and the
	 * later write wins, so the result gets the searchType argument. search_position is added only
	 * for a position of 0 or more.
	 */
	private void startResult(String keyword, int position, String searchType) {
		this.finish();

		Intent intent = new Intent(this, SearchBabyResultActivity.class);
		intent.putExtra("search_type", "goods");
		if (getCurrentPosition() == 1) {
			intent = new Intent(this, SearchShopResultActivity.class);
			intent.putExtra("search_type", "shop");
		}
		intent.putExtra("keyword", keyword);
		intent.putExtra("sort_type", "default");
		intent.putExtra("category_name", keyword);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("lastPath", "SEARCH");
		intent.putExtra("search_type", searchType);
		if (position >= 0) {
			intent.putExtra("search_position", position);
		}
		startActivity(intent);

		LoggerFactory.onEvent(R.string.kd_flurry_event_1296, "商品与店铺搜索次数",
				getCurrentPosition() == 1 ? "店铺" : "商品");
	}

	/**
	 * Trims the ends and collapses runs of spaces, so "  red   shoes " becomes "red shoes".
	 */
	private String trimKeyword(String origin) {
		return origin.trim().replaceAll("( )+", " ");
	}

	/**
	 * In searchMode 1 the screen simply closes; whitespace-only input in mode 0 shows a toast
	 * instead of searching.
	 */
	private void performSearch() {
		if (searchMode == 1) {
			this.finish();
		} else {
			Editable text = keywordInput.getEditableText();
			if (text == null || TextUtils.isEmpty(text.toString().trim())) {
				ToastUtil.makeText(this, getString(R.string.kd_input_keyword),
						Toast.LENGTH_SHORT).show();
			} else {
				String keyword = trimKeyword(text.toString());
				startResult(keyword, -1, "usr");
				LoggerFactory.onEvent(R.string.kd_flurry_event_1221, "搜索-关键词", keyword);
			}
		}
	}

	private void clearInput() {
		keywordInput.setText("");
	}

	/**
	 * Moves the cursor to the end of the new text; with start true the search launches at once.
	 */
	public void setKeyword(String key, int position, boolean start, String searchType) {
		keywordInput.setText(key);
		Editable text = keywordInput.getText();
		Selection.setSelection(text, text.length());

		if (start) {
			startResult(key, position, searchType);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.kd_search_activity_pager;
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Disables the opening transition; finish disables the closing one too.
		overridePendingTransition(0, 0);

		keywordInput = (EditText) findViewById(R.id.seach_keyword);
		searchButton = (TextView) findViewById(R.id.search);
		clearButton = findViewById(R.id.search_x);

		// A "filter" extra of "shop" in any letter case opens the shop tab.
		if ("shop".equalsIgnoreCase(getIntent().getStringExtra("filter"))) {
			this.postSelectTab(1);
		}

		clearButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		keywordInput.addTextChangedListener(this);
		keywordInput.setOnEditorActionListener(this);
		String key = getIntent().getStringExtra("keyword");
		if (!TextUtils.isEmpty(key)) {
			keywordInput.setText(key);
			Editable text = keywordInput.getText();
			Selection.setSelection(text, text.length());
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.search) {
			performSearch();
		} else if (id == R.id.search_x) {
			clearInput();
		}

	}

	@Override
	public boolean onEditorAction(TextView arg0, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| actionId == EditorInfo.IME_ACTION_NEXT) {
			performSearch();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// Updates the button label, colour and clear button to match whether the text is empty.
		boolean empty = TextUtils.isEmpty(arg0.toString());
		searchButton.setText(empty ? "取消" : "搜索");
		searchButton.setTextColor(this.getResources().getColor(
				empty ? R.color.kd_title_btn_color_negative
						: R.color.kd_title_btn_color_positive));
		searchMode = TextUtils.isEmpty(arg0.toString()) ? 1 : 0;
		clearButton.setVisibility(TextUtils.isEmpty(arg0.toString()) ? View.INVISIBLE
				: View.VISIBLE);
		// Runs only when the network is available; dropping queued what-0 messages leaves only the
		// latest text pending.
		if (ToastUtil.isNetworkAvailable(getApplicationContext())) {
			suggestHandler.removeMessages(0);
			Message msg = suggestHandler.obtainMessage();
			msg.obj = arg0.toString();
			msg.sendToTarget();
		}
	}

	/**
	 * Returns the trimmed keyword, or null when the input is empty or only spaces.
	 */
	public String clearOverlay() {
		Editable text = keywordInput.getEditableText();
		if (text == null || TextUtils.isEmpty(text.toString().trim())) {
			return null;
		} else {
			return trimKeyword(text.toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void onPageChanged(int position) {
		super.onPageChanged(position);
		keywordInput.setHint(position == 0 ? "请输入宝贝关键词" : "请输入店铺关键词");
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}

	@Override
	protected List getTabList() {
		List tabList = new ArrayList();

		Bundle baby = new Bundle();
		baby.putString("search_type", "goods");
		baby.putString("keyword", getIntent()
				.getStringExtra("keyword"));
		PagerItem babyItem = new PagerItem();
		babyItem.title = "宝贝";
		babyItem.arguments = baby;
		babyItem.fragmentClass = SearchListFragment.class;
		tabList.add(babyItem);

		Bundle shop = new Bundle();
		shop.putString("search_type", "shop");
		shop.putString("keyword", getIntent()
				.getStringExtra("keyword"));
		PagerItem shopItem = new PagerItem();
		shopItem.title = "店铺";
		shopItem.arguments = shop;
		shopItem.fragmentClass = SearchListFragment.class;
		tabList.add(shopItem);

		return tabList;
	}
}
