/*
 * A screen for choosing a friend to mention. It loads the friend list for one user id on a
 * background thread in onCreate and again on each onResume. Search input, list taps and the
 * confirm and cancel buttons go to helper classes that are each handed this activity and work on
 * its fields. On pause the loader saves friendCache, which the activity owns for its whole
 * lifetime.
 */
package com.mt.mttt.share;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.share.api.AccountKeys;
import com.mt.mttt.share.api.FriendCache;
import com.mt.mttt.share.api.FriendLoader;
import com.mt.mttt.share.api.ShareUserStore;

import java.util.Timer;

public class AtFriendsActivity extends MTActivity {
	//@符号加好友UI
	
	Handler handler;
	
	String[] displayNames;
	String[] friendNames;
	
	ArrayAdapter<String> adapter;
	
	EditText searchInput;
	ShareUserStore accountManager;
	ListView friendList;
    private Button confirmButton;
    private Button cancelButton;
    
    private final int maxItems = 3;
	
	String pendingKeyword;
	String keyword;
	
	FriendCache friendCache = new FriendCache();
	
	FriendLoader friendLoader;
	
	String[] searchResults = new String[]{""};
	String selectedFriend;
	InputMethodManager inputMethodManager;
	String searchText;
	
	boolean finished = false;
	AccountKeys accountKeys;
	
	
	private String userId;
	
	/**
	 * The handler is assigned in the constructor, so it already exists when onCreate starts
	 * background loads that may use it.
	 */
	public AtFriendsActivity() {
		super();
		handler = new FriendHandler(this);
	}
	
	final void scheduleLoad(){
		// A new Timer thread is created on every call and ends after its task. The task runs
		// immediately, off the UI thread.
		final Timer timer = new Timer();
		timer.schedule(new ScheduledLoadTask(this) {
			@Override
			public void run() {
				super.run();
				timer.cancel();
			}
		}, 0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_at_friends);
		
		searchInput = (EditText) findViewById(R.id.friends_edittext_search);
		confirmButton = (Button) findViewById(R.id.confirm_btn_at_friend);
		friendList = (ListView) findViewById(R.id.friendlist_friends);
		cancelButton = (Button) findViewById(R.id.cancel_btn_at_friends);
		accountManager = new ShareUserStore(this);
		
		Intent intent = getIntent();
		// A missing or empty "userID" extra falls back to the stored id of the QQ Weibo account.
		userId=intent.getStringExtra("userID");
		if (userId==null || userId.equalsIgnoreCase("")) {
			userId= accountManager.getUserId(AccountKeys.PLATFORM_QQ_WEIBO);
		}
		
		friendLoader = new FriendLoader(userId);
		
		// ArrayAdapter wraps an array in a fixed-size list, so add or remove on this adapter
		// throws; new names must go in by replacing the array elements or by building a new
		// adapter.
		displayNames = new String[1];
		displayNames[0] = "";
		adapter = new ArrayAdapter<String>(this, R.layout.at_friends_list_item, displayNames);
	
		friendList.setAdapter(adapter);
		
		friendList.setOnItemClickListener(new FriendItemClickListener(this));
		
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		
		cancelButton.setOnClickListener(new CancelClickListener(this));
		
		// onResume, which follows onCreate, starts a second load, so a first launch runs two
		// FriendLoadRunnable threads.
		new Thread(new FriendLoadRunnable(this)).start();
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with result code 0 (RESULT_CANCELED) and an empty intent. Menu is consumed
		// and does nothing. Every other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
            setResult(0, new Intent());
            finish();
		}else if (keyCode == KeyEvent.KEYCODE_MENU) {
		}else {
			return super.onKeyDown(keyCode, event);
		}

		return true;
	}
	
	@Override
	protected void onPause() {
		// Saved before super.onPause, so the cache is written while the activity is still in a
		// paused-but-alive state.
		friendLoader.saveCache(friendCache);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		new Thread(new FriendLoadRunnable(this)).start();
	}
	
}
