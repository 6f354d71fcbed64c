/*
 * Shows one shop, chosen by the subappname extra: it requests the shop's data, then fills a scroll
 * view with a header view and a product fragment and reveals the bottom action bar. The action bar
 * handles collecting, sharing, search and a similar-shop list. Collecting a shop can trigger a
 * second request, whose result appears as a short-lived popup above the bar. Both requests go
 * through the activity's handler and are told apart by code: 100 for the shop and 101 for similar
 * shops. shopInfo stays null until the first result, and the collect and share actions read it, so
 * they depend on the action bar staying invisible until then.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevik.koudai.R;
import com.elvevik.koudai.config.ServerConfig;
import com.elvevik.koudai.dialog.ShareDialog;
import com.elvevik.koudai.dialog.ShareMenuListener;
import com.elvevik.koudai.favorite.ChannelAddListener;
import com.elvevik.koudai.favorite.DataLoader;
import com.elvevik.koudai.fragment.ShopProductsFragment;
import com.elvevik.koudai.image.ImageCache;
import com.elvevik.koudai.log.Logger;
import com.elvevik.koudai.log.LoggerFactory;
import com.elvevik.koudai.model.AttributeValue;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.request.ShopDetailRequest;
import com.elvevik.koudai.request.ShopInfo;
import com.elvevik.koudai.request.ShopItem;
import com.elvevik.koudai.request.ShopProducts;
import com.elvevik.koudai.request.SimilarShopRequest;
import com.elvevik.koudai.share.ShareHelper;
import com.elvevik.koudai.share.ShareInfo;
import com.elvevik.koudai.tracker.EventData;
import com.elvevik.koudai.tracker.EventTracker;
import com.elvevik.koudai.util.PathCache;
import com.elvevik.koudai.util.PreferenceUtil2;
import com.elvevik.koudai.util.ToastUtil;
import com.elvevik.koudai.view.BackHandler;
import com.elvevik.koudai.view.FixedScrollView;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;
import com.elvevik.koudai.view.RefreshListener;
import com.elvevik.koudai.view.ShopHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDetailNewActivity extends BaseActivity implements View.OnClickListener,
		ChannelAddListener, ShareMenuListener, RefreshListener, BackHandler {
	private static final Logger logger = LoggerFactory.getLogger("elvevik");
	/**
	 * Share links are this prefix followed by the shop id; shareToWeixin builds them.
	 */
	private static final String shareUrlBase = String.valueOf(ServerConfig.baseUrl) + "weixin.do?p=android&type=shop&id=";
	/**
	 * Null until the first shop-detail result; onNewIntent resets it when the shop changes.
	 */
	private ShopInfo shopInfo = null;

	private ViewGroup floatView;
	private ShopHeaderView detailView;
	private ViewGroup fixView;
	private FixedScrollView scrollView;
	private LoadingInfoView loadingInfoView;
	private String subAppName;
	private View actionBar;
	private View actionBarShadow;
	private MoreButtonView moreButton;
	private View collectBar;
	private DataLoader favoriteManager;
	private View similarBarIcon;
	/**
	 * Set once the similar-shop popup has been shown for the current shop, so toggleCollect does
	 * not request recommendations again; onNewIntent resets it.
	 */
	private boolean recommendShown = false;
	PopupWindow recommendPopup;
	private ShopProductsFragment shopFragment;
	/**
	 * Starts from the refer extra and is replaced by the server's refer after each load, so later
	 * reloads send the server's value.
	 */
	String referrer = "";

	/**
	 * Wrapped in a Messenger by shareTo and handed to the login request.
	 */
	private Handler replyHandler = new ShopShareReplyHandler(this);

	/**
	 * 200 is the code shareTo passes to ShareHelper.requestLogin, so only that login type leads to
	 * a share; the reply message is carried into the share info.
	 */
	final void onLoginSuccess(int loginType, String platform, String replyMessage) {
		if (loginType == 200) {
			LoginShareInfo displayInfo = new LoginShareInfo();
			displayInfo.id = subAppName;
			displayInfo.type = "shop";
			displayInfo.platform = platform;
			displayInfo.title = shopInfo.name;
			displayInfo.reply = replyMessage;
			ShareHelper.share(this, displayInfo);
		}
		logger.debug("login success,loginType:" + platform);
	}

	/**
	 * Shows the retry-later toast only for the share login code 200.
	 */
	final void onShareFailed(int loginType, String platform) {
		if (loginType == 200) {
			ToastUtil.makeText(this, "暂时无法分享，请稍候重试", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String subNew = intent.getStringExtra("subappname");
		// Only a different shop id triggers a reload; the same id keeps the current page and
		// scroll position.
		if (!subAppName.equals(subNew)) {
			subAppName = subNew;
			// Clearing the shop, hiding the bar and resetting recommendShown return the page to
			// its pre-load state. Collect and share cannot act on stale data, and the popup may
			// appear again for the new shop.
			shopInfo = null;
			actionBar.setVisibility(View.INVISIBLE);
			actionBarShadow.setVisibility(View.INVISIBLE);
			recommendShown = false;
			fixView.removeAllViews();
			floatView.removeAllViews();
			scrollView.scrollTo(0, 0);
			loadShopImages();
		}
	}

	@Override
	protected void onStart() {
		if (scrollView.getChildCount() > 0) {
			View child = scrollView.getChildAt(0);
			scrollView.requestChildFocus(child, child);// 使scrollView不能够自动聚焦
		}
		super.onStart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kd_shop_detail_new);
		actionBar = findViewById(R.id.actionBar);
		actionBarShadow = findViewById(R.id.actionBar_Shadow);

		View similarBar = findViewById(R.id.similar_bar);
		similarBar.setOnClickListener(this);
		similarBarIcon = similarBar.findViewById(R.id.similar_bar_icon);

		moreButton = (MoreButtonView) findViewById(R.id.more_button);
		moreButton.setOnClickListener(this);

		findViewById(R.id.searchbut).setOnClickListener(this);

		// The bar stays invisible until showShopDetail; onContentInflated and showRecommendPopup
		// both check this visibility.
		actionBar.setVisibility(View.INVISIBLE);
		actionBarShadow.setVisibility(View.INVISIBLE);

		collectBar = actionBar.findViewById(R.id.collect_bar);
		collectBar.setOnClickListener(this);
		View shareBar = actionBar.findViewById(R.id.share_bar);
		shareBar.setOnClickListener(this);

		scrollView = (FixedScrollView) findViewById(R.id.fixedScrollView);
		floatView = (ViewGroup) findViewById(R.id.floatview);
		fixView = (ViewGroup) findViewById(R.id.fixview);
		// fixView is the scroll view's header and floatView its content; showShopDetail adds the
		// product fragment to the first and the shop header to the second.
		scrollView.setHeaderView(fixView);
		scrollView.setContentView(floatView);
		scrollView.setScrollListener(this);
		loadingInfoView = (LoadingInfoView) findViewById(R.id.errorview);
		// The activity, as a RefreshListener, is registered as the error view's retry listener.
		loadingInfoView.setRetryListener(this);

		findViewById(R.id.back).setOnClickListener(backClickListener);
		subAppName = getIntent().getStringExtra("subappname");
		referrer = getIntent().getStringExtra("refer");
		loadShopImages();
		favoriteManager = new ShopFavoriteLoader(this, this, this);
		EventTracker.track(this, new EventData("view", "shop", subAppName, ""));
	}

	/**
	 * Stores the chosen category on the loaded shop and asks the product fragment to refresh; each
	 * step is skipped while its target is still null. A null category is logged with an empty
	 * name.
	 */
	public void onCategorySelected(AttributeValue category) {
		if (shopInfo != null) {
			shopInfo.setSelectedCategory(category);
		}
		if (shopFragment != null) {
			shopFragment.refresh();
		}
		LoggerFactory.logEvent(R.string.kd_flurry_event_1422, "分类",
				category != null ? category.getName() : "");
	}

	private void loadShopImages() {
		showLoading();
		// The timestamp range from 0 to Long.MAX_VALUE sets no time bound on the request.
		Map parameters = new HashMap();
		parameters.put("limit", "50");
		parameters.put("imgtype", "1");
		parameters.put("minTimeStamp", "0");
		parameters.put("maxTimeStamp", String.valueOf(Long.MAX_VALUE));
		parameters.put("domainName", subAppName);
		parameters.put("refer", referrer);

		// Code 100 is the case that onRequestResult and onRequestError treat as the shop detail.
		Message getDataCompleteMsg = handler.obtainMessage(100);
		ShopDetailRequest request = new ShopDetailRequest(this, parameters, getDataCompleteMsg);
		request.send();
	}

	/**
	 * Swaps the scroll view for the loading view; showShopDetail swaps them back.
	 */
	private void showLoading() {
		loadingInfoView.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.GONE);
		loadingInfoView.showLoading();
	}

	@Override
	protected void onContentInflated(ViewGroup content) {
		// The content is shown only when the action bar is visible and already laid out. Its
		// bottom margin then equals the bar's height, e.g. a 96-pixel bar gives a 96-pixel margin.
		// A visible bar that still has height 0 hides the content.
		if (actionBar.getVisibility() != View.VISIBLE) {
			content.setVisibility(View.GONE);
		} else {
			content.setVisibility(View.VISIBLE);
			int height = actionBar.getHeight();
			if (height > 0) {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) content.getLayoutParams();
				params.bottomMargin = height;
				content.setLayoutParams(params);
			} else {
				content.setVisibility(View.GONE);
			}
		}
	}

	private void refreshCollectButton() {
		// Reports not collected while no shop is loaded, even if the id is stored as a favorite.
		updateCollectButton(shopInfo != null && favoriteManager.isFavorite(subAppName));
	}

	private void requestRecommendations() {
		// Code 101 routes the result to showRecommendPopup.
		Message finishMsg = handler.obtainMessage(101);
		Map params = new HashMap();
		params.put("combine_app_id", subAppName);
		SimilarShopRequest request = new SimilarShopRequest(this, params, finishMsg);
		sendRequest(request);
	}

	@Override
	protected void onRequestError(int requestCode, RequestError requestError) {
		// Only a failed shop load (100) shows the error view; a failed similar-shop request is
		// ignored.
		switch (requestCode) {
			case 100:
				showLoadError(requestError);
		}
	}

	@Override
	protected void onRequestResult(int requestCode, Object resultObject) {
		switch (requestCode) {
			case 100:
				showShopDetail((ShopInfo) resultObject);
				return;

			case 101:
				// A malformed recommendation result is printed and dropped so it cannot crash the
				// page.
				try {
					showRecommendPopup((ArrayList) resultObject);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
	}

	@Override
	protected void onPathReceived(int requestType, String path) {
		super.onPathReceived(requestType, path);
		// The shop-detail request's path is cached under favorite until onDestroy removes it.
		if (requestType == 100) {
			PathCache.put("favorite", path);
		}

	}

	private void showLoadError(RequestError error) {
		// The error details are not used; the view shows a generic error with retry.
		loadingInfoView.showError(true, new String[0]);
	}

	private void showShopDetail(ShopInfo shop) {
		shopInfo = shop;

		loadingInfoView.setVisibility(View.GONE);
		scrollView.setVisibility(View.VISIBLE);

		// The header is built from the loaded shop and placed in the scroll view's content area.
		detailView = new ShopHeaderView(this, shopInfo);
		floatView.addView(detailView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		Bundle bundle = new Bundle();
		// Only the categories and product lists are copied into a ShopProducts, which is passed to
		// the fragment as a Serializable argument along with the shop id and current referrer.
		ShopProducts products = new ShopProducts();
		products.categories = shop.categories;
		products.products = shop.products;
		products.newProducts = shop.newProducts;
		products.hotProducts = shop.hotProducts;
		bundle.putSerializable("products", products);
		bundle.putString("shopID", subAppName);
		bundle.putString("refer", referrer);
		// tabIndex is forwarded only when the caller set it; otherwise the argument is left out.
		if (getIntent().hasExtra("tabIndex")) {
			bundle.putInt("tabIndex", getIntent().getIntExtra("tabIndex", 0));
		}

		android.support.v4.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		shopFragment = new ShopProductsFragment();
		shopFragment.setArguments(bundle);
		// This tag is the one handleBackPress looks up.
		fragmentTransaction.add(R.id.fixview, shopFragment, "fragment_tag");
		fragmentTransaction.commit();

		refreshCollectButton();
		// From here referrer holds the server's value, which onRefresh and onNewIntent reloads
		// send.
		referrer = shop.refer;
		shopInfo = shop;
		// Revealing the bar last marks the page as loaded for showRecommendPopup and
		// onContentInflated.
		actionBar.setVisibility(View.VISIBLE);
		actionBarShadow.setVisibility(View.VISIBLE);
	}

	private void showRecommendPopup(List shops) {
		// Nothing is shown for an empty list, while the bar is invisible, or when the first shop
		// has no covers. Only the first shop's images are used, while the text counts every shop.
		if (shops == null || shops.size() == 0) {
			return;
		}
		if (actionBar.getVisibility() != View.VISIBLE) {
			return;
		}
		ShopItem shopItem = (ShopItem) shops.get(0);
		List coverImages = shopItem.imageUrls;
		if (coverImages == null || coverImages.size() == 0) {
			return;
		}

		// The stored counter grows only when a popup really appears; toggleCollect stops
		// requesting once it reaches 3.
		recommendShown = true;
		PreferenceUtil2.putInt(this, "shop_detail_recom_times_by_collect",
				PreferenceUtil2
						.getInt(this, "shop_detail_recom_times_by_collect") + 1);

		View contentView = LayoutInflater.from(this).inflate(
				R.layout.kd_shop_detail_recommend_layout, null);
		contentView.setOnClickListener(this);
		ImageView images[] = new ImageView[3];
		images[0] = (ImageView) contentView.findViewById(R.id.image1);
		images[1] = (ImageView) contentView.findViewById(R.id.image2);
		images[2] = (ImageView) contentView.findViewById(R.id.image3);
		TextView infoText = (TextView) contentView
				.findViewById(R.id.tv_recommend_shop_guide);
		infoText.setText(Html.fromHtml((new StringBuilder(
				"\u54C7\uff0C\u8FD8\u5E2E\u4F60\u53D1\u73B0\u4E86<font color='#fc5c30'>"))
				.append(shops.size()).append("</font>\u5BB6\u76F8\u4F3C\u5E97\u94FA")
				.toString()));
		// Up to three covers load; e.g. with two URLs, image1 and image2 load and the next loop
		// hides image3.
		int startIndex = Math.min(3, coverImages.size());
		for (int i = 0; i < startIndex; i++) {
			ImageCache
					.loadImage("picwall", (String) coverImages.get(i), images[i]);

		}

		for (int i = startIndex; i < 3; i++) {
			images[i].setVisibility(View.GONE);
		}
		// -2 is WRAP_CONTENT for both width and height, and the window is focusable.
		recommendPopup = new PopupWindow(contentView, -2, -2, true);
		recommendPopup.setTouchable(true);
		recommendPopup
				.setBackgroundDrawable(new ColorDrawable(0));

		// An unmeasured bar is measured unconstrained; the detached popup view is measured the
		// same way.
		int height = actionBar.getMeasuredHeight();
		if (height <= 0) {
			actionBar.measure(0, 0);
			height = actionBar.getMeasuredHeight();
		}
		contentView.measure(0, 0);
		int contentHeight = contentView.getMeasuredHeight();
		// The offset lifts the popup from below the bar to above it; e.g. a 100-pixel bar and a
		// 150-pixel popup give an offset of -250.
		height += contentHeight;
		// show the popup right above the action bar
		recommendPopup.showAsDropDown(actionBar, 0, -height);
		alignArrow(actionBar, contentView);
		Handler delayHandler = new Handler();
		// A RecommendPopupDismissTask is scheduled to run after five seconds.
		delayHandler.postDelayed(new RecommendPopupDismissTask(this), 5000L);
	}

	/**
	 * Sets the arrow's left margin to the screen x of the similar-shop icon's centre, e.g. an
	 * 80-pixel icon at x 600 gives 640. It runs after showAsDropDown, once the popup is shown.
	 */
	private void alignArrow(View actionBar, View contentView) {
		View btn = actionBar.findViewById(R.id.similar_bar_icon);
		int loc[] = new int[2];
		btn.getLocationOnScreen(loc);
		int x = loc[0];
		x += btn.getWidth() / 2;
		View arrow = contentView.findViewById(R.id.arrow);
		android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) arrow
				.getLayoutParams();
		params.leftMargin = x;
		arrow.setLayoutParams(params);
	}

	/**
	 * from is 1 for the view with id collect and 0 for collect_bar; it only changes the logged
	 * source. The button's selected state decides between remove and add, and the screen changes
	 * only when favoriteManager reports success.
	 */
	private void toggleCollect(int from) {
		if (collectBar.isSelected()
				&& favoriteManager.removeFavorite(subAppName)) {
			applyCollectState(false);
			LoggerFactory.logEvent(R.string.kd_flurry_event_1227, "取消收藏按钮来源",
					from == 1 ? "店铺描述收藏按钮" : "tab收藏按钮");
		} else if (!collectBar.isSelected()
				&& favoriteManager.addFavorite(subAppName)) {
			applyCollectState(true);
			// similar shops are suggested after collecting, at most three times
			if (!recommendShown
					&& PreferenceUtil2.getInt(this, "shop_detail_recom_times_by_collect") < 3) {
				requestRecommendations();
			}
			LoggerFactory.logEvent(R.string.kd_flurry_event_1210, "收藏按钮来源",
					from == 1 ? "店铺描述收藏按钮" : "tab收藏按钮");
		}
	}

	/**
	 * Keeps counts non-negative: un-collecting takes one from favoriteCount, or from
	 * initialFavoriteCount when favoriteCount is 0. For example, 0 and 5 become 0 and 4, and with
	 * both at 0 nothing changes. The header then shows the new favorite info.
	 */
	private void applyCollectState(boolean collect) {
		updateCollectButton(collect);
		if (collect) {
			shopInfo.favoriteCount++;
		} else if (shopInfo.favoriteCount > 0L) {
			shopInfo.favoriteCount--;
		} else if (shopInfo.initialFavoriteCount > 0L) {
			shopInfo.initialFavoriteCount--;
		}
		detailView.updateFavoriteInfo(shopInfo.getFavoriteInfo());
	}

	private void updateCollectButton(boolean isCollect) {
		// The selected state doubles as the collected flag that toggleCollect reads.
		collectBar.setSelected(isCollect);
		TextView textView = (TextView) collectBar.findViewById(R.id.collectText);
		if (isCollect) {
			textView.setText("\u5DF2\u6536\u85CF");
		} else {
			textView.setText("\u6536\u85CF");
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.collect) {
			toggleCollect(1);
		} else if (id == R.id.collect_bar) {
			toggleCollect(0);
		} else if (id == R.id.share_bar) {
			// The dialog gets the menu array {5} and this activity as its ShareMenuListener.
			int[] menuItems = new int[]{
					5
			};
			new ShareDialog(this, menuItems, this).show();
			LoggerFactory.logSimpleEvent(R.string.kd_flurry_event_1215);
		} else if (id == R.id.similar_bar) {
			openSimilarShops();
		} else if (id == R.id.more_button) {
			moreButton.showMenu(this.moreButton.getMenuItems(1), null);
		} else if (id == R.id.recommend_layout) {
			openSimilarShops();
		} else if (view.getId() == R.id.searchbut) {
			openSearch();
		}
	}

	private void openSearch() {
		Intent intent = new Intent(this, SearchNewActivity.class);
		intent.putExtra("filter", "shop");
		startActivity(intent);
		LoggerFactory.logEvent(R.string.kd_flurry_event_1441, "搜索入口", "店铺详情页");
	}

	private void openSimilarShops() {
		// An open recommendation popup is closed first so it does not outlive the navigation;
		// CLEAR_TOP brings an existing similar-shop screen forward instead of stacking another.
		if (recommendPopup != null && recommendPopup.isShowing()) {
			recommendPopup.dismiss();
			recommendPopup = null;
		}
		Intent intent = new Intent(this, SimilarShopListActivity.class);
		intent.putExtra("id", subAppName);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.kd_push_left_in, R.anim.kd_push_left_out);
	}

	@Override
	public void finish() {
		super.finish();
		// AfterFinishTask is posted on the activity handler 600 ms after finishing.
		handler.postDelayed(new AfterFinishTask(this), 600L);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing the popup keeps its window from staying attached to a destroyed activity.
		if (recommendPopup != null) {
			recommendPopup.dismiss();
			recommendPopup = null;
		}
		PathCache.remove("favorite");
	}

	@Override
	public void onShareItemSelected(int type) {
		// Types 1, 3, 4 and 6 start a share or copy, type 2 only logs an event, and any other type
		// does nothing.
		switch (type) {
		case 1:
			shareTo("sina");
			LoggerFactory.logEvent(R.string.kd_flurry_event_1216, "分享店铺-去向", "新浪微博");
			break;
		case 2:
			LoggerFactory.logEvent(R.string.kd_flurry_event_1216, "分享店铺-去向", "QQ空间");
			break;
		case 3:
			shareToWeixin("推荐个不错的好店给你", 0);
			break;
		case 4:
			shareToWeixin("这个店铺好棒哦!", 1);
			break;
		case 6:
			copyLink();
		}
	}

	@Override
	public void onRefresh() {
		loadShopImages();
		LoggerFactory.logEvent(R.string.kd_flurry_event_1225, "刷新按钮的界面", "店铺详情页");
	}

	private void shareToWeixin(String desc, int to) {
		// scene 0 and 1 pick the two Weixin targets, which are logged under different labels. The
		// thumbnail is the logo bitmap from the shopsnap cache, and the link is shareUrlBase plus
		// the shop id.
		Bitmap bitmap = ImageCache
				.getBitmap("shopsnap", shopInfo.logoUrl);
		ShareInfo shareInfo = new ShareInfo();
		shareInfo.description = desc;
		shareInfo.title = shopInfo.name;
		shareInfo.thumbnail = bitmap;
		shareInfo.source = "shopdetail";
		shareInfo.url = (new StringBuilder(String.valueOf(shareUrlBase)))
				.append(subAppName).toString();
		shareInfo.scene = to;
		ShareHelper.shareToWeixin(this, shareInfo, subAppName);
		String flurryTo = to == 1 ? "微信朋友圈" : "微信";
		LoggerFactory
				.logEvent(R.string.kd_flurry_event_1216, "分享店铺-去向", flurryTo);
		LoggerFactory.logEvent(
				R.string.kd_flurry_event_1295, "微信",
				"成功");
	}

	private void shareTo(String pf) {
		// Sina and QQ first request a login carrying code 200 and this Messenger; the share itself
		// is built in onLoginSuccess. Any other platform name does nothing.
		Messenger messenger = new Messenger(replyHandler);
		LoginShareInfo displayInfo = new LoginShareInfo();
		displayInfo.id = subAppName;
		displayInfo.type = "shop";
		displayInfo.platform = pf;
		displayInfo.title = shopInfo.name;
		if ("sina".equals(pf)) {
			ShareHelper.requestLogin(this, displayInfo,
					messenger, 200);
			LoggerFactory.logEvent(
					R.string.kd_flurry_event_1216, "分享店铺-去向", "新浪微博");
		} else if ("qq".equals(pf)) {
			ShareHelper.requestLogin(this, displayInfo,
					messenger, 200);
			LoggerFactory.logEvent(
					R.string.kd_flurry_event_1216, "分享店铺-去向", "QQ空间");
			LoggerFactory.logEvent(
					R.string.kd_flurry_event_1230, "分享店铺-QQ空间-店铺id", subAppName);
		}
	}

	private void copyLink() {
		String link = shopInfo.shopUrl;
		// Does nothing when the shop has no URL; otherwise the text clipboard service receives it.
		if (!TextUtils.isEmpty(link)) {
			ClipboardManager clipboard = (ClipboardManager) getSystemService("clipboard");
			clipboard.setText(link);
			ToastUtil.makeText(this, "成功复制链接", Toast.LENGTH_SHORT).show();
			LoggerFactory.logEvent(R.string.kd_flurry_event_1216, "分享店铺-去向",
					"复制链接");
		}
	}

	public ShopInfo getShopInfo() {
		return shopInfo;
	}

	public String getCategoryName() {
		// Returns null when no shop is loaded or no category is selected.
		if (shopInfo != null) {
			AttributeValue category = shopInfo.getSelectedCategory();
			if (category != null) {
				return category.getName();
			}
		}
		return null;
	}

	@Override
	public boolean handleBackPress() {
		// Passes back presses to the product fragment; before it is added, this returns false. The
		// cast requires the fragment to implement BackHandler.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment_tag");
		return fragment != null ? ((BackHandler) fragment).handleBackPress() : false;
	}
}
