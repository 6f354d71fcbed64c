/*
 * Base screen for the app's activities. setContentView wraps every layout in a ContentLayout with
 * a bottom-aligned overlay container and, unless disabled, gesture-back handling. Each instance
 * listens for local broadcasts that close it or drop a guess-found baby or shop card into the
 * overlay. startActivity stamps the current path as "lastPath" on outgoing intents, onCreate reads
 * it back, and onRequestPath records the page's own path. Lifecycle callbacks manage analytics
 * sessions, caches and static foreground/background state shared by all instances.
 */
package com.elvevik.koudai.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.elvevik.koudai.R;
import com.elvevik.koudai.application.ElveVikApplication;
import com.elvevik.koudai.bind.AppConfig;
import com.elvevik.koudai.cache.DataCleaner;
import com.elvevik.koudai.cache.ImageCache;
import com.elvevik.koudai.flurry.android.FlurryAgent;
import com.elvevik.koudai.logging.Logger;
import com.elvevik.koudai.logging.LoggerFactory;
import com.elvevik.koudai.request.GuessBaby;
import com.elvevik.koudai.request.GuessShop;
import com.elvevik.koudai.request.PendingRequest;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.stat.EventData;
import com.elvevik.koudai.stat.EventTracker;
import com.elvevik.koudai.util.ActivityUtil;
import com.elvevik.koudai.util.PreferenceUtil2;
import com.elvevik.koudai.util.ToastUtil;
import com.elvevik.koudai.view.ContentLayout;
import com.elvevik.koudai.view.GestureListener;
import com.elvevik.koudai.view.GuessBabyView;
import com.elvevik.koudai.view.GuessShopView;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends FragmentActivity implements GestureListener{
	protected final static Logger log = LoggerFactory.getLogger("elvevik");
	protected final static Logger logger = log;
	
	/**
	 * Shared by all instances. It holds the hashCode of the activity stopped as the app went to
	 * the background, or -1 otherwise, and onResume compares against it to detect a return from
	 * background.
	 */
	private static long stoppedActivityHash = -1;
	protected LayoutInflater inflater = null;
	protected Resources resources = null;
	private boolean started = false;
	/**
	 * Set when the app goes to the background; the next onResume consumes it and reports entering
	 * the foreground once.
	 */
	private static boolean wasStopped = false;
	/**
	 * Created by setContentView(int), so it stays null for screens that never call it.
	 */
	ViewGroup overlayContainer;
	protected Handler handler = new MainHandler(this);
	protected View.OnClickListener backClickListener = new BackClickListenerImpl(this);
	
	/**
	 * Count of instances created minus destroyed, across all subclasses.
	 */
	private static int activeCount = 0;
	private String path;//当前页面的path
	private String lastPath;//点击进入本页面之前页面的path
	
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiverImpl(this);
	private static class BroadcastReceiverImpl extends BroadcastReceiver{
		private BaseActivity activity;
		private BroadcastReceiverImpl(BaseActivity activity){
			this.activity = activity;
		}
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent == null) return;
			if(intent.getAction().equals("com.elvevik.koudai.exit_app")){
				activity.finish();
			}else if(intent.getAction().equals("com.elvevik.koudai.action.guessfind.baby")){
				try {
					// The "data" extra holds JSON; malformed JSON is dropped silently.
					GuessBaby guessBaby = (GuessBaby) new GuessBaby().fillData(new JSONObject(intent.getStringExtra("data")));
					if(guessBaby != null) activity.showGuessBaby(guessBaby);
				} catch (JSONException e) {}
			}else if(intent.getAction().equals("com.elvevik.koudai.action.guessfind.shop")){
				try {
					GuessShop guessShop = (GuessShop) new GuessShop().fillData(new JSONObject(intent.getStringExtra("data")));
					if(guessShop != null) activity.showGuessShop(guessShop);
				} catch (JSONException e) {}
			}
		}
	}
	
	private void showGuessBaby(GuessBaby guessBaby) {
		clearOverlay();
		ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		// Every live activity holds a registered receiver, so this check lets only the screen on
		// top of the task show the card. The overlay is cleared first, so cards never stack.
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
		String cls = cn.getClassName();
		if (cls.equals(this.getClass().getName())) {
			GuessBabyView gbView = new GuessBabyView(this, guessBaby);
			overlayContainer.addView(gbView,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			// Subclasses receive onContentInflated with the overlay container after a card is
			// added.
			onContentInflated(overlayContainer);
			LoggerFactory.logEvent(R.string.kd_flurry_event_1412);
			log.debug("show guess baby");
		}
	}

	private void showGuessShop(GuessShop guessShop) {
		clearOverlay();
		ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        String cls = cn.getClassName();
        if (cls.equals(this.getClass().getName())) {
        	GuessShopView gsView = new GuessShopView(this, guessShop);
			overlayContainer.addView(gsView,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			onContentInflated(overlayContainer);
    		LoggerFactory.logEvent(R.string.kd_flurry_event_1409);
    		log.debug("show guess shop");
        }
	}

	private void clearOverlay(){
		if(overlayContainer != null) overlayContainer.removeAllViews();
	}
    
    protected void onRequestError(int requestId, RequestError error) {}
    /**
     * 请求返回成功时调用
     * @param requestId 返回对应的id
     * @param obj 包括的对象
     */
    protected void onRequestResult(int requestId, Object obj) {}
    protected void onPathReceived(int type,String path){
    	if(!TextUtils.isEmpty(path)) {
    		setPath(path);
    		log.debug("receive path："+path+" "+this.getClass().toString());
    	}
    }
    /** 请求返回的 path（MainHandler 交来），默认记为页面的 path */
    protected void onRequestPath(int type, String path) {
    	onPathReceived(type, path);
    }
    protected void onContentInflated(ViewGroup contentPanel){}

    public void sendRequest(PendingRequest request){
    	if (request != null) request.send();
    }

    public void cancelRequest(PendingRequest request){
    	if (request != null) request.cancel();
    }
    
    /**
     * 是否需要返回主界面
     */
	protected boolean shouldReturnToMain() {
		Intent intent = getIntent();
		// Only screens opened with the "jump_from_push_or_web" extra can qualify. Beyond that,
		// either AppConfig demands the return, or the task's root is not MainTabsActivity and this
		// screen is the task's only activity.
		if(intent == null || !intent.getBooleanExtra("jump_from_push_or_web", false)) return false;
		
    	if(AppConfig.needReturnToMain()) return true;
		ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).baseActivity;
        int count = am.getRunningTasks(1).get(0).numActivities;
        return !cn.getClassName().contains(MainTabsActivity.class.getSimpleName()) && count==1;
	}
	
	@Override
	public boolean onTouchDown(MotionEvent event) {
		return true;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public boolean onTouchUp(MotionEvent event) {
		return false;
	}

	public String getPath() {
		return path;
	}
	
	public void setLastPath(String lastPath) {
		this.lastPath = lastPath;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Any touch resets ToastUtil.idleTicks to 0.
		ToastUtil.idleTicks = 0;
		return super.dispatchTouchEvent(ev);
	}
	
	public boolean isStarted(){
		return started;
	}

	protected boolean shouldHandleFocus() {
		return true;
	};
	
	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish(), so closing a push- or web-launched screen with no main screen
		// beneath brings MainTabsActivity up. CLEAR_TOP with SINGLE_TOP reuses an existing
		// instance rather than stacking a new one.
		if(shouldReturnToMain()){
			Intent intent = new Intent(this, MainTabsActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			log.debug("start from push，back to main activity");
		}
	}

	protected LocalBroadcastManager getBroadcastManager() {
		return ElveVikApplication.getLocalBroadcastManager();
	}

	public boolean isGestureBackEnabled() {
		return true;
	}

	@Override
	public void onGestureBack() {
		finish();
		LoggerFactory.logEvent(R.string.kd_flurry_event_1445);
		log.debug("obtain gesture back");
	}

	@Override
	public void onGestureCancel() {
	}
	
	public String getLastPath(){
		return lastPath;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content is set, which is why this runs
		// ahead of the subclass's setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Volume keys adjust the media stream on these screens.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		inflater = LayoutInflater.from(this);
		resources = getResources();
		//註冊關閉應用程式廣播
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.elvevik.koudai.exit_app");
        filter.addAction("com.elvevik.koudai.action.guessfind.baby");
        filter.addAction("com.elvevik.koudai.action.guessfind.shop");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		getBroadcastManager().registerReceiver(broadcastReceiver, filter);
		
		// A newly created activity resets the marker, so only an already existing activity that
		// resumes counts as a return from background.
		stoppedActivityHash = -1;
		
		// Picks up the path stamped by the previous screen's startActivity.
		String lastPath = getIntent().getStringExtra("lastPath");
		if(!TextUtils.isEmpty(lastPath)){
			setLastPath(lastPath);
		}
		activeCount++;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paired with the registration in onCreate.
		getBroadcastManager().unregisterReceiver(broadcastReceiver);
		ImageCache.release(BaseActivity.this);
		activeCount--;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen clears memory caches, closes the async writer and removes any guess
		// card.
		DataCleaner.clearMemoryCache();
		DataCleaner.closeAsyncWriter();
		clearOverlay();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Records the last-use time in preferences on every resume.
		PreferenceUtil2.putLong(this, "last_used", System.currentTimeMillis());
		// For example, if activity A stops while the app leaves the foreground, A's hashCode is
		// stored; when A resumes, it logs an "open"/"backProcess" event. Any resume then clears
		// the marker.
		if(stoppedActivityHash == hashCode()){
			EventData eventData = new EventData("open", "backProcess", "","");
			EventTracker.track(BaseActivity.this, eventData);
		}
		stoppedActivityHash = -1;
		if(wasStopped){
			wasStopped = false;
			ToastUtil.onEnterForeground(this);
		}
	}
	
	@Override
	protected void onStart() {
		// started becomes true before super.onStart and false only after super.onStop.
		started = true;
		super.onStart();
		FlurryAgent.onStartSession(this,"YOUR_FLURRY_API_KEY");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		started = false;
		FlurryAgent.onEndSession(this);
        // Stopping while the app is still in the foreground, as in ordinary navigation, clears the
        // marker. Stopping as the app goes to the background records this instance and notifies
        // ToastUtil.
        if(ToastUtil.isAppInForeground(this)){
            stoppedActivityHash = -1;
        }else{
            stoppedActivityHash = hashCode();
            wasStopped = true;
            ToastUtil.onEnterBackground(this);
        }
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus && shouldHandleFocus()){
			ActivityUtil.onWindowFocused(BaseActivity.this);
		}
	}
	
	@Override
	public void setContentView(int layoutResID) {
		// Inflates the layout without a parent and wraps it full-size in a ContentLayout. The
		// overlay container is added after it, so overlays draw on top, aligned to the bottom.
		ViewGroup contentPanel = (ViewGroup) LayoutInflater.from(this).inflate(layoutResID, null);
		ContentLayout contentLayout = new ContentLayout(this);
		contentLayout.addView(contentPanel,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		overlayContainer = new RelativeLayout(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		contentLayout.addView(overlayContainer,params);
		if(isGestureBackEnabled()) contentLayout.setGestureListener(this);
		// Hands the wrapper to the View overload, so this call does not recurse.
		setContentView(contentLayout);
	}
	
	@Override
	public void startActivity(Intent intent) {
		// An explicit "lastPath" from the caller wins; otherwise the current path, possibly null,
		// is attached.
		if(intent!=null && !intent.hasExtra("lastPath")) intent.putExtra("lastPath", getPath());
		super.startActivity(intent);
	}
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		if(intent!=null && !intent.hasExtra("lastPath")) intent.putExtra("lastPath", getPath());
		super.startActivityForResult(intent, requestCode);
	}
}
