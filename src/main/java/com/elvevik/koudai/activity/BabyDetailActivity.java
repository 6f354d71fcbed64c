/*
 * Shows one catalogue item on a scrolling detail page. onCreate takes the item from the launching
 * intent or requests it from the server. showBabyDetail then inflates the header, reason, shop,
 * comment and image sections into the scroll view's first child, and after that asks for similar
 * and recommended items. Server replies come back through the base class handler as request types
 * 100, 101, 103 and 107, and onRequestResult and onRequestError route them. Clicks, share menu
 * choices, shake events and login results all act on the shared babyItem field. Stay time is
 * summed across resume and pause and sent from finish, and the shake sensor runs only while the
 * page is resumed and shaking is enabled.
 */
package com.elvevik.koudai.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.Vibrator;
import android.support.v4.view.ViewConfigurationCompat;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevik.koudai.R;
import com.elvevik.koudai.action.ActionEvent;
import com.elvevik.koudai.action.ActionLogger;
import com.elvevik.koudai.cache.CachedImage;
import com.elvevik.koudai.cache.FileNameUtil;
import com.elvevik.koudai.cache.ImageCache;
import com.elvevik.koudai.channel.ChannelAddListener;
import com.elvevik.koudai.config.ServerConfig;
import com.elvevik.koudai.daemon.DaemonHelper;
import com.elvevik.koudai.dialog.ShareDialog;
import com.elvevik.koudai.dialog.ShareMenuListener;
import com.elvevik.koudai.image.ImageLoader;
import com.elvevik.koudai.image.ImageRequest;
import com.elvevik.koudai.model.BabyItem;
import com.elvevik.koudai.model.Comment;
import com.elvevik.koudai.model.Notice;
import com.elvevik.koudai.model.Price;
import com.elvevik.koudai.model.SaleTime;
import com.elvevik.koudai.model.Shop;
import com.elvevik.koudai.model.Tag;
import com.elvevik.koudai.net.NetUtils;
import com.elvevik.koudai.request.Award;
import com.elvevik.koudai.request.AwardRequest;
import com.elvevik.koudai.request.AwardResult;
import com.elvevik.koudai.request.DetailRequest;
import com.elvevik.koudai.request.RecommendItem;
import com.elvevik.koudai.request.RecommendRequest;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.request.SimilarItem;
import com.elvevik.koudai.request.SimilarRequest;
import com.elvevik.koudai.request.SimilarResult;
import com.elvevik.koudai.request.StayTimeRequest;
import com.elvevik.koudai.request.UpdateInfo;
import com.elvevik.koudai.request.UpdateInfoParser;
import com.elvevik.koudai.share.Account;
import com.elvevik.koudai.share.ShareManager;
import com.elvevik.koudai.share.WeixinShareContent;
import com.elvevik.koudai.stats.Analytics;
import com.elvevik.koudai.util.AppConfig;
import com.elvevik.koudai.util.DisplayUtil;
import com.elvevik.koudai.util.PrefUtil;
import com.elvevik.koudai.util.PriceUtil;
import com.elvevik.koudai.util.SessionStore;
import com.elvevik.koudai.util.ShakeEventListener;
import com.elvevik.koudai.util.ShakeListener;
import com.elvevik.koudai.util.ShopScoreUtil;
import com.elvevik.koudai.util.ToastUtil;
import com.elvevik.koudai.view.BabyDetailScrollView;
import com.elvevik.koudai.view.CommentItemView;
import com.elvevik.koudai.view.CountdownView;
import com.elvevik.koudai.view.DsrItemView;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MeasureListener;
import com.elvevik.koudai.view.MoreButtonView;
import com.elvevik.koudai.view.RefreshListener;
import com.elvevik.koudai.view.ScrollListener2;
import com.elvevik.koudai.view.SimilarButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity to show the baby item detail once it's clicked.
 */
public class BabyDetailActivity extends BaseActivity
        implements View.OnClickListener, ChannelAddListener, ShareMenuListener,
                ShakeEventListener, RefreshListener, MeasureListener, ScrollListener2 {
    /**
     * Set in onCreate to the same view found by R.id.content. onScrollChanged reads its height,
     * and the back-to-top click scrolls it.
     */
    ScrollView scrollView;
    /**
     * Collect button in the bottom action bar, found in onCreate. setCollectedState marks it
     * selected and changes its label, so it must exist before any detail is shown.
     */
    private View collectBar;
    /**
     * Header collect icon, assigned in addHeaderSection. onCollectClicked reads its selected state
     * to choose between collecting and uncollecting.
     */
    private View headerCollectView;
    /**
     * Created in onCreate and set to null in onDestroy, which is why each use in this class checks
     * it for null first.
     */
    private ImageLoader imageLoader;
    /**
     * The id of the item showing in this activity.
     */
    private String babyId;
    /**
     * The request id of the item showing in this activity.
     */
    String reqId;
    /**
     * The h5 url for taobao, shown in a web page when the detail fails to load.
     */
    private String taobaoH5Url;
    /**
     * The shared instance of the baby item loaded from server.
     */
    BabyItem babyItem;
    /**
     * Passed to the similar-items page as the "similars" extra in openSimilar.
     */
    private SimilarResult similarResult;
    /**
     * Share link prefix for the messaging share. shareToWeixin appends the item id, so the link
     * ends with "id=" followed by babyId.
     */
    private static final String shareUrlBase = ServerConfig.serverUrl
            + "weixin.do?p=android&fr=weixinShare&type=product&id=";
    /**
     * Indicate whether this activity is resumed.
     */
    private boolean resumed = false;
    /**
     * Indicate whether shake sensor is enabled.
     */
    private boolean shakeEnabled = false;
    /**
     * The utilities class to manage shake event and shake sensor.
     */
    private ShakeListener shakeListener;
    /**
     * Counts the award dialogs shown on this page. showAwardDialog increments it, and onShakeEvent
     * compares it with the configured total to decide whether another draw is allowed.
     */
    private int awardDrawCount = 0;
    /**
     * The total stay time on this page.
     */
    private long totalStayTime = 0;
    /**
     * The time point to mark when the activity is shown on the screen in the
     * latest circle.
     */
    private long resumeTime = 0;

    /**
     * The time point to mark when the activity is started.
     */
    private long startTime = 0;
    /**
     * Menu button in the top bar. Its click opens the menu items of group 1.
     */
    private MoreButtonView moreButton;
    /**
     * Bottom bar with collect, share and buy. It stays invisible until showActionBar runs, and
     * onContentInflated uses its visibility and height to place the content.
     */
    private View actionBar;
    private View actionBarShadow;
    /**
     * Pop up dialog to display.
     */
    Dialog popupDialog = null;
    /**
     * Checked together with popupDialog to suppress the network toast and shake handling while a
     * dialog is up.
     */
    private Dialog loadingDialog;
    /**
     * Wrapped in a Messenger by shareTo, so the share flow can report back on this handler.
     */
    private Handler detailHandler = new DetailHandler(this);

    /**
     * Asks for items similar to this one. The reply arrives as request type 107, and
     * onRequestResult hands it to onSimilarsLoaded. The "path" extra carries the fixed value
     * "DETAIL" from this class's getPath.
     */
    private void loadSimilars() {
        Map<String, String> params = new HashMap<String, String>();
        Message msg = handler.obtainMessage(107);
        params.put("itemId", babyId);
        Map<String, String> extraParams = new HashMap<String, String>();
        extraParams.put("path", getPath());
        SimilarRequest similarRequest = new SimilarRequest(this, params, msg);
        similarRequest.setExtraParams(extraParams);
        similarRequest.send();
    }

    /**
     * Requests up to 20 recommendations for this item with pre_num set to 3. The reply arrives as
     * request type 101 and is drawn by showRecommends.
     */
    private void loadRecommends() {
        Map<String, String> params = new HashMap<String, String>();
        Message msg = handler.obtainMessage(101);
        params.put("limit", "20");
        params.put("product_id", babyId);
        params.put("pre_num", "3");
        Map<String, String> extraParams = new HashMap<String, String>();
        extraParams.put("path", getPath());
        RecommendRequest request = new RecommendRequest(this, params, msg);
        request.setExtraParams(extraParams);
        request.send();
    }

    /**
     * Vibrates for 700 ms. It is used when an award dialog opens and when the shake limit has been
     * reached.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(700L);
    }

    /**
     * Builds the buy URL. "&encryType=1" is appended first, then the common network parameters
     * with "path" set, plus reqID and, when an account with a non-empty user name exists,
     * taobaouser. For example, "u?id=1" becomes "u?id=1&encryType=1&" followed by the query that
     * NetUtils.buildQuery produces. The special keys sit in an IdentityHashMap, so they are
     * compared by reference and not by equals.
     */
    private String appendCommonParams(String taobaoUrl, String requestId, String path) {
        IdentityHashMap<String, String> specialParams = new IdentityHashMap<String, String>();
        specialParams.put("reqID", requestId);

        // 添加淘宝相关信息
        Account taobaoInfo = ShareManager.getAccount(this, "taobao");
        if (taobaoInfo != null && !TextUtils.isEmpty(taobaoInfo.getUserName())) {
            specialParams.put("taobaouser", taobaoInfo.getUserName());
        }
        taobaoUrl += "&encryType=1";
        Map<String, String> commonParams = NetUtils.getCommonParams(this, true);
        commonParams.put("path", path);
        return taobaoUrl + "&" + NetUtils.buildQuery(commonParams, specialParams);
    }

    /**
     * Handles the reply to the award request (type 103). A preference flag is cleared, and the
     * award goes to showAwardDialog, which shows the no-win dialog when the award is null.
     */
    private void handleLoginResult(int requestType, AwardResult result) {
        PrefUtil.putBoolean(this, "huodongbizhong", false);
        showAwardDialog(result.award, requestType);
    }

    /**
     * Resumes the action that needed a login. For 207, the share type used by shareTo, it shares
     * again with the login channel and open id; for 205 it opens the buy page. Any other type only
     * logs.
     */
    void onLoginSuccess(int requestType, String loginType, String openId) {
        if (requestType == 207) {
            ShareParams weiboParams = new ShareParams();
            weiboParams.id = babyId;
            weiboParams.type = "product";
            weiboParams.channel = loginType;
            weiboParams.title = babyItem.getName();
            weiboParams.reqId = reqId;
            weiboParams.openId = openId;
            ShareManager.share(this, weiboParams);
        } else if (requestType == 205) {
            openTaobaoBuy();
        }
        log.info("login success,loginType:" + loginType);
    }

    /**
     * Runs after a collect or uncollect succeeded and updates both collect buttons and the shown
     * count. The tip preference is set to false on any toggle, so the tip appears at most once,
     * and not at all if the first toggle is an uncollect. The count moves by one: 12 becomes 13 on
     * collect and 11 on uncollect.
     */
    void onCollectToggled(boolean itemCollected) {
        setCollectedState(itemCollected);

        boolean showTip = PrefUtil.getBoolean(this, "should_show_collecttip", true);
        if (itemCollected && showTip) {
            ToastUtil.makeText(this, R.string.kd_collect_tip, Toast.LENGTH_SHORT).show();
        }
        PrefUtil.putBoolean(this, "should_show_collecttip", false);

        babyItem.collectCount += (itemCollected ? 1 : -1);
        TextView collects = (TextView)findViewById(R.id.collects);
        collects.setText(String.valueOf(babyItem.collectCount));
    }

    /**
     * Loads the item's image URL into the "babydetail" cache, which saveImage and shareToWeixin
     * read later. The listener receives the intent's cache key ("picwall" when it is empty) and
     * the intent's "babyurl".
     */
    private void loadBabyPicture(Intent intent, ImageView imageView,
            BabyItem babyItem) {
        String imageUrl = intent.getStringExtra("babyurl");
        String cacheKey = intent.getStringExtra("cacheType");
        cacheKey = TextUtils.isEmpty(cacheKey) ? "picwall" : cacheKey;
        if (imageLoader != null) {
            imageLoader.load(imageView, new ImageRequest(babyItem.getImageUrl(),
                    "babydetail", 1, 0), new BabyPictureLoadListener(
                            this, cacheKey, imageUrl));
        }
    }

    /**
     * Inflates the header layout into the container and fills in the picture, name, collect state,
     * prices, hint, countdown and buy button. It runs first in showBabyDetail, after babyItem has
     * been set, which isCollected needs. It also sets headerCollectView before setCollectedState
     * uses it.
     */
    private void addHeaderSection(ViewGroup container,
            BabyItem babyItem) {
        View view = LayoutInflater.from(BabyDetailActivity.this).inflate(
                R.layout.kd_baby_detail_header_layout, container);
        ImageView imageView = (ImageView)view.findViewById(R.id.picture);
        loadBabyPicture(getIntent(), imageView, babyItem);
        imageView.setOnClickListener(this);

        SaleTime time = babyItem.getSaleTime();
        String babyName = babyItem.getName();
        String[] highlightedTag = babyItem.getHighlightTags();
        TextView nameView = (TextView)view.findViewById(R.id.description);
        ArrayList<Tag> tags = babyItem.getTags();//设置tag对象
        // Without tag objects, the highlight tags are joined into one coloured font element placed
        // before the name: tags "A" and "B" with name "N" give a font element holding "AB"
        // followed by "N". With tags present, setHighlightedDescription builds clickable spans
        // instead.
        if(null == tags || tags.size() == 0){//无tag
            if (highlightedTag != null && highlightedTag.length > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("<font color=\"#fc5c30\">");
                for (String tag : highlightedTag) {
                    sb.append(tag);
                }
                sb.append("</font>");
                babyName = sb.append(babyName).toString();
            }

            nameView.setText(Html.fromHtml(babyName));
        }else{
        	setHighlightedDescription(nameView,babyName,tags,highlightedTag);
        }

        TextView collectsView = (TextView)view.findViewById(R.id.collects);
        collectsView.setText(String.valueOf(babyItem.collectCount));

        view.findViewById(R.id.shortbuy).setVisibility(babyItem.shortBuy ? View.VISIBLE : View.GONE);

        // sales_parent and sale_over_layout are looked up on the activity, which finds them
        // because the inflate call has already attached the header. A negative sales value hides
        // the row; zero is still shown.
        View salesParent = findViewById(R.id.sales_parent);
        if(babyItem.getSales() >= 0){
            salesParent.setVisibility(View.VISIBLE);
            TextView sales = (TextView)view.findViewById(R.id.sales);
            sales.setText(String.valueOf(babyItem.getSales()));
        } else {
            salesParent.setVisibility(View.GONE);
        }

        View collectImage = view.findViewById(R.id.collect);
        boolean collected = isCollected();
        collectImage.setOnClickListener(this);
        headerCollectView = collectImage;
        setCollectedState(collected);

        Price price = babyItem.getPrice();
        TextView priceView = (TextView)view.findViewById(R.id.price);
        TextView oldPriceView = (TextView)view.findViewById(R.id.price_formerly);
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing.
        oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        View isLowestPriceView = view.findViewById(R.id.is_lowest_price);
        isLowestPriceView.setVisibility(View.GONE);
        // With a sale time, the regular price is struck through and the sale price is shown.
        // Without one, the lowest-price badge takes precedence. The struck-through original price
        // shows only when the item asks for it and has one.
        if(time != null){
            oldPriceView.setText(PriceUtil.format(price));
            priceView.setText(PriceUtil.format(time.price));
            oldPriceView.setVisibility(View.VISIBLE);
        }else{
            priceView.setText(PriceUtil.format(price));
            oldPriceView.setVisibility(View.GONE);
            if(babyItem.isLowestPrice()){
                isLowestPriceView.setVisibility(View.VISIBLE);
            }else if(babyItem.showOriginalPrice() && babyItem.getOriginalPrice() != null){
                oldPriceView.setText(PriceUtil.format(babyItem.getOriginalPrice()));
                oldPriceView.setVisibility(View.VISIBLE);
            }
        }

        view.findViewById(R.id.similar).setOnClickListener(this);
        View hitView = view.findViewById(R.id.hit_to_show_detail);
        // The magnifier hint shows until the picture has been tapped once: the counter starts at
        // 0, and the picture click in onClick raises it to 1.
        boolean firstTime = PrefUtil.getInt(this, "hit_baby_picture_times", 0) < 1;
        hitView.setVisibility(firstTime ? View.VISIBLE : View.GONE);
        if (firstTime) {
            ImageView magnifierView = (ImageView)hitView.findViewById(R.id.magnifier);
            AnimationDrawable anim = (AnimationDrawable)magnifierView.getDrawable();
            anim.start();
        }

        int saleStatus = babyItem.getSaleStatus();
        CountdownView countdownView = (CountdownView)view.findViewById(R.id.countdown);
        Shop shop = babyItem.getShop();
        // The countdown appears only for shop types 1 and 2 that have a sale time and a sale
        // status other than 2. Status 2 instead shows the sale-over layout below.
        if (saleStatus != 2 && time != null
                && shop != null && (shop.type == 1 || shop.type == 2)) {
            countdownView.bind(time, saleStatus);
            countdownView.setVisibility(View.VISIBLE);
        } else {
            countdownView.setVisibility(View.GONE);
        }

        TextView buyButton = (TextView)view.findViewById(R.id.buy);
        buyButton.setText(babyItem.buyText);
        ViewGroup buyButtonParent = (ViewGroup)view.findViewById(R.id.buyparent);
        buyButtonParent.setOnClickListener(this);

        findViewById(R.id.sale_over_layout).setVisibility(
                saleStatus != 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * onRequestError routes request type 103, the shake award request, here. Shaking is turned
     * back on, and a network toast appears only when no dialog is showing.
     */
    private void onCollectFailed(int what, RequestError requestError) {
        if (what == 103) {
            setShakeEnabled(true);
            // Only show the dialog when no dialog is visible.
            if (popupDialog == null && loadingDialog == null) {
                ToastUtil.makeText(this, "哎呀，网络好像不给力", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows a retry toast when a share started with request type 207 fails. Other types are
     * ignored.
     */
    void onShareFailed(int requestType, String uri) {
        if (requestType == 207) {
            ToastUtil.makeText(this, "暂时无法分享，请稍候重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a one-id list to CollectAction with this activity as context and listeners. The UI
     * flips to collected only when collect returns true.
     */
    private void collectItem() {
        ArrayList<String> ids = new ArrayList<String>(1);
        ids.add(babyId);
        CollectAction action = new CollectAction(this, this, this, reqId);
        if (action.collect((Object) ids)) { // returns false if not login
            onCollectToggled(true);
        }
    }

    /**
     * Removal counterpart of collectItem. The UI flips to uncollected only when uncollect returns
     * true.
     */
    private void uncollectItem() {
        ArrayList<String> ids = new ArrayList<String>(1);
        ids.add(babyId);
        UncollectAction action = new UncollectAction(this, this, this, reqId);
        if (action.uncollect(ids)) { // returns false if not login
            onCollectToggled(false);
        }
    }

    /**
     * Maps share menu entries. Entries 3 and 4 send the picture to the messaging app with types 0
     * and 1, 5 saves the picture, and 6 copies the share link. Entry 2 does nothing, and any other
     * value goes to shareTo.
     */
    @Override
    public void onShareItemSelected(int item) {
        switch (item) {
            case 2:
                break;
            case 3:
                shareToWeixin(babyItem.getImageUrl(), "看看这个怎么样?", 0);
                Analytics.onEvent(R.string.kd_flurry_event_1214, "分享宝贝-去向", "微信");
                break;
            case 4:
                shareToWeixin(babyItem.getImageUrl(), "这个东西好棒哦！", 1);
                Analytics.onEvent(R.string.kd_flurry_event_1214, "分享宝贝-去向", "微信朋友圈");
                break;
            case 5:
                saveImage();
                break;
            case 6:
                copyLink();
                break;
            default:
                shareTo(item);
                break;
        }
    }

    /**
     * Builds share parameters from the loaded item and starts the share with request type 207.
     * Channels 1 and 2 set the channel string and log the destination; any other value leaves the
     * channel unset, and that field goes into the logged ActionEvent as it is.
     */
    private void shareTo(int channel) {
        // Results come back through detailHandler as request type 207, which onLoginSuccess and
        // onShareFailed check.
        Messenger messenger = new Messenger(detailHandler);

        ShareParams weiboParams = new ShareParams();
        weiboParams.id = babyId;
        weiboParams.type = "product";
        weiboParams.reason = babyItem.getRecommendReason();
        weiboParams.title = babyItem.getName();
        weiboParams.reqId = reqId;
        // Calls super.getPath() here, not this class's override, which returns "DETAIL".
        weiboParams.path = super.getPath();
        switch (channel) {
            case 1:
                weiboParams.channel = "sina";
                Analytics.onEvent(R.string.kd_flurry_event_1214, "分享宝贝-去向", "新浪微博");
                break;
            case 2:
                weiboParams.channel = "qq";
                Analytics.onEvent(R.string.kd_flurry_event_1214, "分享宝贝-去向", "QQ空间");
                break;
            default:
                break;
        }

        ShareManager.share(this, weiboParams, messenger, 207);

        ActionLogger.log(this, new ActionEvent("share", "product", babyId, weiboParams.channel));
    }

    /**
     * Shares only when the item has an image URL. The bitmap comes first from the list screen's
     * cache entry, named by the intent's "cacheType" ("picwall" when empty) and keyed by
     * "babyurl". If that holds no bitmap, the "babydetail" entry filled by loadBabyPicture is
     * tried. When neither has one, the content is sent with a null bitmap.
     */
    private void shareToWeixin(String imageUrl, String defaultTitle, int weixinType) {
        if (!TextUtils.isEmpty(imageUrl)) {
            Intent intent = getIntent();
            String imUrl = intent.getStringExtra("babyurl");

            String cacheKey = intent.getStringExtra("cacheType");
            cacheKey = TextUtils.isEmpty(cacheKey) ? "picwall" : cacheKey;
            CachedImage babyImage = ImageCache.get(cacheKey, imUrl);
            if (babyImage == null || babyImage.getBitmap() == null) {
                babyImage = ImageCache.get("babydetail", imageUrl);
            }

            Bitmap shareBitmap = null;
            if (babyImage != null) {
                shareBitmap = babyImage.getBitmap();
            }

            WeixinShareContent shareContent = new WeixinShareContent();

            shareContent.title = defaultTitle;
            // A non-empty recommend reason becomes the description; otherwise the item name is
            // used.
            String shareReason = babyItem.getRecommendReason();
            if (shareReason != null && !shareReason.equals("")) {
                shareContent.description = shareReason;
            } else {
                String shareTitle = babyItem.getName();
                shareContent.description = shareTitle;
            }
            shareContent.bitmap = shareBitmap;
            shareContent.source = "productdetail";
            shareContent.url = shareUrlBase + babyId;
            shareContent.type = weixinType;
            ShareManager.shareToWeixin(this, shareContent, babyId);
            Analytics.onEvent(R.string.kd_flurry_event_1295, "微信", "成功");
        }
    }

    /**
     * Stores the item first so that isCollected and the later click handlers can read it. It then
     * appends the sections into the scroll view's single child, in on-screen order. An exception
     * anywhere in the sequence clears the image loader, empties the content and shows the error
     * view with this activity as retry listener, so a retry goes through onRefresh to loadDetail.
     */
    private void showBabyDetail(BabyItem babyItem) {
        this.babyItem = babyItem;
        ScrollView scrollView = (ScrollView)findViewById(R.id.content);
        ViewGroup parentView = (ViewGroup)scrollView.getChildAt(0);
        try {
            addHeaderSection(parentView, babyItem);
            addRecommendReason(parentView, babyItem);
            addShopSection(parentView, babyItem);
            addCommentSection(parentView, babyItem);
            addImagesSection(parentView, babyItem);
            showActionBar();
            loadSimilars();
            if (babyItem.shakeAward) {
                setShakeEnabled(true);
            }
            loadRecommends();

            // On success the loading view is removed from its parent, so later findViewById
            // lookups for it no longer find it.
            scrollView.setVisibility(View.VISIBLE);
            LoadingInfoView loadingInfo = (LoadingInfoView)findViewById(R.id.loadingInfo);
            loadingInfo.setRetryListener(null);
            ViewGroup loadingInfoParent = (ViewGroup)loadingInfo.getParent();
            loadingInfoParent.removeView(loadingInfo);
            this.babyItem = babyItem;
        } catch (Exception e) {
            e.printStackTrace();
            if (imageLoader != null) {
                imageLoader.clear();
            }
            parentView.removeAllViews();
            LoadingInfoView loadingInfo = (LoadingInfoView)findViewById(R.id.loadingInfo);
            loadingInfo.showError(true, new String[0]);
            loadingInfo.setRetryListener(this);
        }
    }

    /**
     * Opens the award page with the award URL plus "&encryType=1" and the common parameters, built
     * with an empty special-parameter map.
     */
    void openAward(Award award) {
        Intent intent = new Intent(this, GetAwardActivity.class);
        String awardUrl = award.url + "&encryType=1";
        IdentityHashMap<String, String> specialParams = new IdentityHashMap<String, String>();
        intent.putExtra("awardurl",
                awardUrl + "&" + NetUtils.buildQuery(NetUtils.getCommonParams(this), specialParams));
        startActivity(intent);
    }

    /**
     * When the detail request fails and the intent carried taobaoH5Url, this page is replaced by a
     * web page for that URL. Otherwise the error view appears with this activity as retry
     * listener.
     */
    private void showLoadFailure(RequestError requestError) {
        log.info("load baby detail failed, error code=" + requestError.getCode()
                + ", error message=" + requestError.getMessage());
        if (taobaoH5Url != null) {
            log.debug("open the webview to show the taobao h5 page");
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", taobaoH5Url);
            startActivity(intent);
            finish();
        } else {
            log.error("taobaoh5 url is null!");
            LoadingInfoView loadingInfo = (LoadingInfoView)findViewById(R.id.loadingInfo);
            loadingInfo.showError(true, new String[0]);
            loadingInfo.setRetryListener(this);
        }
    }

    /**
     * The recommend-reason block is inflated only for a non-empty reason, so an empty or null
     * reason adds nothing.
     */
    private void addRecommendReason(ViewGroup container, BabyItem babyItem) {
        String reason = babyItem.getRecommendReason();
        if (!TextUtils.isEmpty(reason)) {
            View view = LayoutInflater.from(this).inflate(
                    R.layout.kd_baby_detail_recommend_reason_layout, container);
            TextView reasonView = (TextView)view.findViewById(R.id.recommend_reason_content);
            reasonView.setText(reason);
        }
    }

    /**
     * Fills the shop block. A null shop hides the shop row and the notice and returns early. Types
     * 1 and 2, and other types without showTitle, take the else branch with title, score or source
     * icon, service info, dsr row and address. Other types with showTitle get only the name and a
     * service text line.
     */
    private void addShopSection(ViewGroup container, final BabyItem babyItem) {
        View view = LayoutInflater.from(BabyDetailActivity.this).inflate(
                R.layout.kd_baby_detail_shop_layout, container);

        View rightParent = view.findViewById(R.id.shop_right_parent);
        // A tappable shop row with its right-side arrow area appears only when the shop has
        // detail. onClick checks hasDetail again before opening the shop page.
        if (babyItem.shop != null && babyItem.shop.hasDetail()) {
            view.findViewById(R.id.shop_parent).setOnClickListener(this);
            rightParent.setVisibility(View.VISIBLE);
        } else {
            rightParent.setVisibility(View.GONE);
        }
        ImageView shopPicture = (ImageView)view.findViewById(R.id.shop_picture);
        TextView shopName = (TextView)view.findViewById(R.id.shop_name);
        ViewGroup scoreWidgets = (ViewGroup)view.findViewById(R.id.shop_score_parent);
        ImageView sourceIcon = (ImageView)view.findViewById(R.id.shop_source_icon);
        TextView serviceIcon = (TextView)view.findViewById(R.id.shop_service_text);
        ViewGroup scoreIcons = (ViewGroup)view.findViewById(R.id.shop_service_icon_parent);
        ViewGroup dsrlayout = (ViewGroup)view.findViewById(R.id.shop_dsr_score_parent);
        View dsrlayoutLine = view.findViewById(R.id.shop_dsr_sore_line);
        TextView district = (TextView)view.findViewById(R.id.shop_address);

        // 暂隐藏此功能
        district.setVisibility(View.GONE);

        // Load the shop icon.
        Shop shop = babyItem.shop;
        if (shop == null) {
            view.findViewById(R.id.shop_parent).setVisibility(View.GONE);
            view.findViewById(R.id.noticeview).setVisibility(View.GONE);
            return;
        }
        if (imageLoader != null) {
            imageLoader.load(shopPicture,
                    new ImageRequest(shop.logoUrl, "shopsnap", 1, 0));
        }

        // Show the shop name
        if (shop.type != 1 &&
                shop.type != 2 && shop.showTitle) {

            // 非淘宝、天猫店铺，隐藏如下布局
            sourceIcon.setVisibility(View.GONE);
            scoreWidgets.setVisibility(View.GONE);
            scoreIcons.setVisibility(View.GONE);
            dsrlayout.setVisibility(View.GONE);
            dsrlayoutLine.setVisibility(View.GONE);
            serviceIcon.setVisibility(View.VISIBLE);
            // Inside this branch showTitle is true, so the title is chosen, with the name as
            // fallback when the title is empty.
            String shopNameText = shop.showTitle ? shop.title : shop.name;
            if (TextUtils.isEmpty(shopNameText)) {
                shopNameText = shop.name;
            }
            shopName.setText(shopNameText);

            // Show the shop reason if any.
            if (!TextUtils.isEmpty(shop.serviceInfo)) {
                // "|" separators become spaces, so "a|b|c" shows as "a b c".
                String shopReason = shop.serviceInfo.replaceAll("\\|", " ");
                serviceIcon.setText(shopReason);
            } else {
                serviceIcon.setText("");
            }
        } else {
            shopName.setText(shop.title);

            // 淘宝或天猫显示评分，其他显示来源图标
            if (shop.type == 1) {
                // Type 1 draws its score into the score widgets; every other type in this branch
                // hides them and loads the source icon with a gradient placeholder.
                scoreWidgets.setVisibility(View.VISIBLE);
                sourceIcon.setVisibility(View.GONE);
                ShopScoreUtil.showScore(shop.type, shop.score, scoreWidgets);
            } else {
                scoreWidgets.setVisibility(View.GONE);
                sourceIcon.setVisibility(View.VISIBLE);
                if (imageLoader != null) {
                    imageLoader.load(sourceIcon, new ImageRequest(shop.sourceIconUrl,
                            "constants", 1, R.drawable.kd_gradient_default_pic),
                            new ShopPictureLoadListener(this));
                }
            }

            // Show the shop reason if any.
            if (!TextUtils.isEmpty(shop.serviceInfo)) {
                // Types other than 1 and 2 show the service info as text, and type 3 with a
                // serviceScore shows a score label instead. Types 1 and 2 draw the service info as
                // score icons.
                if (shop.type != 1 &&
                        shop.type != 2) {
                    serviceIcon.setVisibility(View.VISIBLE);
                    scoreIcons.setVisibility(View.GONE);

                    String shopReason = shop.serviceInfo.replaceAll("\\|", " ");
                    if (shop.type == 3 && !TextUtils.isEmpty(shop.serviceScore)) {
                        shopReason = "服务评价：" + shop.serviceScore;
                    }
                    serviceIcon.setText(shopReason);
                } else {
                    serviceIcon.setVisibility(View.GONE);
                    scoreIcons.setVisibility(View.VISIBLE);
                    ShopScoreUtil.showScore(shop.type, shop.serviceInfo, scoreIcons);
                }
            }

            // 类型为3的店铺不显示dsr一栏
            if (shop.type != 3 &&
                    shop.dsrList != null && shop.dsrList.size() > 0) {
                dsrlayout.setVisibility(View.VISIBLE);
                dsrlayoutLine.setVisibility(View.VISIBLE);
                // Each dsr entry is added with weight 1, separated by a thin line view, and no
                // line follows the last entry. With 3 entries the row is item, line, item, line,
                // item. With four or more entries, each item is switched to mode 11.
                for (int i = 0; i < shop.dsrList.size(); i++) {
                    DsrItemView dsrItemView = new DsrItemView(this, shop.dsrList.get(i));
                    dsrlayout.addView(dsrItemView, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                    if (i < shop.dsrList.size() - 1) {
                        ImageView imageView = new ImageView(this);
                        imageView.setBackgroundColor(getResources().getColor(R.color.kd_line));
                        dsrlayout.addView(imageView, new ViewGroup.LayoutParams((int)getResources()
                                .getDimension(R.dimen.kd_split_line_size),
                                ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                    if (shop.dsrList.size() >= 4) {
                        dsrItemView.setMode(11);
                    }
                }
            } else {
                dsrlayout.setVisibility(View.GONE);
                dsrlayoutLine.setVisibility(View.GONE);
            }

            // 淘宝、天猫店铺显示地址
            if (shop.type == 1 || shop.type == 2) {
                district.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(shop.address)) {
                    district.setText(shop.address);
                } else {
                    district.setVisibility(View.GONE);
                }
            }
        }

        // The notice content view is looked up on the activity. The notice block shows only when
        // the notice has non-empty content.
        View noticeView = view.findViewById(R.id.noticeview);
        Notice notice = shop.getNotice();
        if (notice != null && !TextUtils.isEmpty(notice.getContent())) {
            TextView noticeContent = (TextView)findViewById(R.id.notice_content);
            noticeContent.setText(notice.getContent());
            noticeView.setVisibility(View.VISIBLE);
        } else {
            noticeView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows at most three comments. When more exist, each shown item gets a divider; otherwise
     * every item but the last does. With 2 comments the first has a divider and the second does
     * not; with 5, all three shown have one and the more-comments row becomes clickable. With no
     * comments, the no-comment text shows and the split line hides.
     */
    private void addCommentSection(ViewGroup container, BabyItem babyItem) {
        View view = LayoutInflater.from(this).inflate(R.layout.kd_baby_detail_comment_layout, container);
        List<Comment> comments = babyItem.getComments();
        int size = comments != null ? comments.size() : 0;
        view.findViewById(R.id.no_comment).setVisibility(size > 0 ? View.GONE : View.VISIBLE);
        View moreComment = view.findViewById(R.id.more_comment_parent);
        if (size > 0) {
            ViewGroup itemsParent = (ViewGroup)view.findViewById(R.id.comment_items_parent);
            // 最多显示3条评论
            int count = Math.min(size, 3);
            for (int i = 0; i < count; i++) {
                CommentItemView itemView = new CommentItemView(this, comments.get(i));
                itemsParent.addView(itemView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemView.setDividerVisible(size > 3 || i < count - 1);
            }
            if (size > 3) {
                moreComment.setVisibility(View.VISIBLE);
                moreComment.setOnClickListener(this);
                return;
            }
            moreComment.setVisibility(View.GONE);
            return;
        }
        moreComment.setVisibility(View.GONE);
        view.findViewById(R.id.split).setVisibility(View.GONE);
    }

    /**
     * Shows the description in grey HTML and hands a toggle task and a global-layout listener the
     * more layout. The images then go to showImages, drawn at once only when NetUtils reports
     * network type 0.
     */
    private void addImagesSection(ViewGroup container, BabyItem babyItem) {
        View view = LayoutInflater.from(this).inflate(R.layout.kd_baby_detail_images_layout, container);
        TextView descriptionView = (TextView)view.findViewById(R.id.description_text);
        String description = babyItem.getDescription();
        View splitView = view.findViewById(R.id.split_images);
        View moreLayout = view.findViewById(R.id.more_description_layout);
        TextView moreView = (TextView)moreLayout.findViewById(R.id.more_description_view);
        moreLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(description)) {
            descriptionView.setVisibility(View.GONE);
            splitView.setVisibility(View.GONE);
        } else {
            splitView.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(Html.fromHtml("<font color=\"#9B9B9B\">" + description + "</font>"));
            DescriptionToggleTask toggleTask = new DescriptionToggleTask(this, descriptionView,
                    moreLayout, moreView);
            descriptionView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new DescriptionLayoutListener(this, descriptionView, moreLayout, toggleTask));
        }
        showImages(NetUtils.getNetworkType() == 0, babyItem);
    }

    /**
     * With one image URL or none, the section is hidden because the first image is already in the
     * header. A null list is hidden the same way; a null item falls through to the else branch.
     */
    private void showImages(boolean show, BabyItem babyItem) {
        View imagesParent = findViewById(R.id.images_parent);
        if (babyItem != null && (babyItem.getImageUrls() == null || babyItem.getImageUrls().size() <= 1)) {
            imagesParent.setVisibility(View.GONE);
        } else {
            imagesParent.setVisibility(View.VISIBLE);
            ViewGroup container = (ViewGroup)findViewById(R.id.imagesLayout);
            View buttonsParent = findViewById(R.id.more_images_parent);
            container.removeAllViews();
            // Draws the extra images in a WebView right away, or shows a button row instead.
            // Tapping that row calls showImages with true from onClick, which clears the container
            // and draws them.
            if (show && babyItem != null) {
                container.setVisibility(View.VISIBLE);
                WebView webView = new WebView(BabyDetailActivity.this);
                container.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                buttonsParent.setVisibility(View.GONE);
                // MeasureSpec.getMode(0) is 0, an unspecified spec, so the hidden button row is
                // measured at its natural height and the container keeps at least that height.
                buttonsParent.measure(View.MeasureSpec.getMode(0), View.MeasureSpec.getMode(0));
                container.setMinimumHeight(buttonsParent.getMeasuredHeight());
                WebSettings settings = webView.getSettings();
                settings.setBuiltInZoomControls(false);
                settings.setSupportZoom(false); // 设置不可手动放大缩小

                ArrayList<String> imageUrls = babyItem.getImageUrls();
                StringBuilder sb = new StringBuilder(
                        "<html><head><title>宝贝详情</title></head><body style=\"margin: 0; padding: 0\">");
                // 第一张图片已在头部显示，从第二张开始
                if (imageUrls.size() > 1) {
                    for (int i = 1; i < imageUrls.size(); i++) {
                        String imgUrl = imageUrls.get(i);
                        sb.append("<div style=\"width:100%; background-color:#ffffff; padding:0 0;"
                                + " text-align:center; margin:0 auto; \"><img src=\"" + imgUrl
                                + "\" width=\"100%\" /></div>");
                    }
                }
                sb.append("</body></html>");
                webView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", "");
                // ImageTouchListener receives the scaled paging touch slop for this display.
                int touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(this));
                webView.setOnTouchListener(new ImageTouchListener(this, touchSlop));
            } else {
                container.setVisibility(View.GONE);
                buttonsParent.setVisibility(View.VISIBLE);
                buttonsParent.setOnClickListener(this);
            }
        }
    }

    /**
     * Reads the stored update info. Only updateType 2 counts as a required update; a missing entry
     * or a null parse result gives false.
     */
    private boolean needsAppUpdate() {
        boolean needsUpdate = false;
        String updateInfo = PrefUtil.getString(this, "update_info");
        if (!TextUtils.isEmpty(updateInfo)) {
            UpdateInfo updateRequest = UpdateInfoParser.parse(updateInfo);
            if (updateRequest != null && updateRequest.updateType == 2) {
                needsUpdate = true;
            }
        }
        return needsUpdate;
    }

    /**
     * Launches the buy page with the buy URL extended by appendCommonParams, using the path that
     * onRequestPath saved for the detail request. The interceptor config and user agent are
     * attached only when present.
     */
    private void openTaobaoBuy() {
        Intent intent = new Intent(this, TaoBaoBuyActivity.class);
        String taoBaoBuyURL = babyItem.getBuyUrl();
        taoBaoBuyURL = appendCommonParams(taoBaoBuyURL, reqId,
                SessionStore.get("favorite"));
        intent.putExtra("buyurl", taoBaoBuyURL);
        intent.putExtra("babyID", babyId);
        ArrayList<String> interceptors = babyItem.getInterceptorConfig();
        if (interceptors != null) {
            intent.putExtra("interceptor_config", interceptors);
        }

        String userAgent = babyItem.getUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            intent.putExtra("userAgent", userAgent);
        }
        startActivity(intent);
    }

    /**
     * Logs the button source: 1 for the header button, 0 for the bottom bar. For limited sales of
     * shop types 1 or 2 with status 0 or 1, it may show a tips dialog that cannot be cancelled
     * instead of buying. In all other cases buyNow runs directly.
     */
    private void onBuyClicked(int viewType) {
        Analytics.onEvent(R.string.kd_flurry_event_1211, "购买类型", 
                viewType == 1 ? "购买-立即购买" : "购买-tab购买");

        int shopType = babyItem.shop.type;
        boolean middleTime = (shopType == 1 || shopType == 2)
                && babyItem.isLimitedSale()
                && (1 == babyItem.getSaleStatus() || 0 == babyItem.getSaleStatus());
        if (middleTime) {
            JSONObject config = AppConfig.getJSONObject(BabyDetailActivity.this, "buyTips");
            boolean open = true;
            // "open" defaults to true when the "buyTips" config is missing or unreadable,
            // including a null config, whose getBoolean call throws and is caught.
            try {
                open = config.getBoolean("open");
            } catch (Exception e) {
            }
            SaleTime time = babyItem.getSaleTime();
            if (open && (time != null && time.isActive())) {
                String message = null;
                try {
                    // "|" in the configured message becomes a line break. A missing message falls
                    // back to the string resource.
                    message = config.getString("message").replaceAll("\\|", "\n");
                } catch (Exception e) {
                    message = getString(R.string.kd_buy_specials_message);
                }
                Dialog dialog = new BuyTipsDialog(this, this, message);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
        }
        buyNow();
    }

    /**
     * The method to call when the buy button is really clicked with any checks passed.
     */
    final void buyNow() {
        // A required update sends the user to the update page instead of the buy page.
        if (needsAppUpdate()) {
            startActivity(new Intent(this, UpdateActivity.class));
        } else {
            openTaobaoBuy();
            ActionLogger.log(this, new ActionEvent("buy", "product", babyId, ""));
        }
    }

    /**
     * Passes a copy of the image URL list with zoom on and fades the viewer in.
     */
    final void openImageViewer() {
        Intent intent = new Intent(BabyDetailActivity.this, BabyDetailImageWebviewActivity.class);
        intent.putStringArrayListExtra("imgs",
                new ArrayList<String>(babyItem.getImageUrls()));
        intent.putExtra("zoom", true);
        BabyDetailActivity.this.startActivity(intent);
        overridePendingTransition(R.anim.kd_fade_in, 0);
        Analytics.onEvent(R.string.kd_flurry_event_1267);
    }

    /**
     * Opens the full comment list; with no comments it shows a toast instead.
     */
    private void openComments() {
        if (babyItem.getComments() == null || babyItem.getComments().size() == 0) {
            ToastUtil.makeText(this, "该商品暂无评论", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, BabyCommentsActivity.class);
        intent.putExtra("comments", babyItem.getComments());
        startActivity(intent);
    }

    /**
     * Does nothing when the state is unchanged. Enabling creates the listener lazily and starts it
     * only while resumed; otherwise onResume starts it later. Disabling stops the listener but
     * keeps the object for reuse.
     */
    void setShakeEnabled(boolean enabled) {
        if (shakeEnabled != enabled) {
            shakeEnabled = enabled;
            if (enabled) {
                if (shakeListener == null) {
                    shakeListener = new ShakeListener();
                }
                if (resumed) {
                    shakeListener.start(this);
                }
            } else {
                if (shakeListener != null) {
                    shakeListener.stop();
                }
            }
        }
    }

    /**
     * Uses the sale price when a sale time exists, else the regular price. It passes the item data
     * plus similarResult to the similar page, and CLEAR_TOP returns to an existing similar page in
     * the task.
     */
    private void openSimilar() {
        SaleTime time = babyItem.getSaleTime();
        Price price = babyItem.getPrice();
        if (time != null) {
            price = time.price;
        }
        Intent intent = new Intent(BabyDetailActivity.this, BabySimilarActivity.class);
        intent.putExtra("babyId", babyId);
        intent.putExtra("price", price);
        intent.putExtra("priceCurve", babyItem.priceCurve);
        intent.putExtra("name", babyItem.getName());
        intent.putExtra("image", babyItem.getImageUrl());
        intent.putExtra("newPrice", babyItem.getNewPrice());
        intent.putExtra("itemUrl", babyItem.getBuyUrl());
        intent.putExtra("similars", similarResult);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.kd_push_left_in, R.anim.kd_push_left_out);
        Analytics.onEvent(R.string.kd_flurry_event_1407);
    }

    /**
     * Shows the count of similar items and the lowest price among entries whose price text starts
     * with "￥". For example, values 12.5 and 9.9 give a 9.9 minimum, which PriceUtil formats and
     * "起" follows. A parse failure drops to the empty price text, so the button then shows only
     * the count. A null or empty list leaves the button unchanged.
     */
    private void showSimilarSummary(List<SimilarItem> results) {
        if (results != null && results.size() > 0) {
            String totalText = new StringBuilder("<font color=\"#fc5c30\">").append(results.size())
                    .append("</font>").append("件同款").toString();
            String priceText ="";
            StringBuilder priceBuilder = new StringBuilder();
	        try{
	            boolean bFound = false;
	            float minPrice = Float.MAX_VALUE;
	        	Iterator<SimilarItem> it = results.iterator();
                while(it.hasNext()){
                	SimilarItem item = it.next();
                	Price price = item.price;
                	if(price != null && price.getText() != null && price.getText().startsWith("￥")){
                		float tPrice = Float.parseFloat(price.getValue());
                		if(tPrice < minPrice){
                			bFound = true;
                			minPrice = tPrice;
                		}
                	}
                }
                if(bFound){
                	String ppp = PriceUtil.format(minPrice);
                	priceBuilder.append("<font color=\"#fc5c30\">").append("￥").append(ppp).append("</font>").append("起");
                	priceText = priceBuilder.toString();
                }
	        }catch(Exception eee){
	        }
            
            SimilarButton button = (SimilarButton)findViewById(R.id.similarParent);
            button.setContent(totalText, priceText);
        }
    }

    /**
     * Returns the distinct tag names minus the one equal to start, in HashSet iteration order
     * rather than input order. For names a, b, a, c and start b, the result holds a and c.
     */
    String[] collectDistinctTags(ArrayList<Tag> tags, String start){
    	Set<String> tempSet = new HashSet<String>();
        for(Tag tag : tags){
        	tempSet.add(tag.getName());
        }
        Iterator<String> tempIt = tempSet.iterator();
        while(tempIt.hasNext()){
        	String tempStr = tempIt.next();
        	if(tempStr.equals(start)){
        		tempIt.remove();
        		break;
        	}
        }
        String[] result = new String[tempSet.size()];
        tempIt = tempSet.iterator();
        int index = 0;
        while(tempIt.hasNext()){
        	result[index] = tempIt.next();
        	index +=1;
        }
        return result;
    }
    
    /**
     * Puts the highlight tags before the name and renders the result as HTML. Each tag name is
     * then found, ignoring case, in the rendered text after that prefix and given a click span,
     * and the prefix gets a HeaderTagSpan. For highlight "AB", name "red shoes" and tag "shoes",
     * the text is "ABred shoes", the search starts at 2, and the span covers 6 to 11.
     */
    private void setHighlightedDescription(TextView view, String babyName,ArrayList<Tag> tags, String[] highlightedTag){
		// 在描述的起始处增加特殊字符的位置时，需要往后移这么多长度
		int paddingStart =0;
    	if(highlightedTag != null && highlightedTag.length > 0){
    		StringBuilder sb = new StringBuilder();
        	for(String tag: highlightedTag){
        		sb.append(tag);
        		paddingStart += tag.length();
        	}
        	babyName = sb.append(babyName).toString();
    	}
        view.setText(Html.fromHtml(babyName));
        view.setClickable(true);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = view.getText();
        String workingText = text.toString().toLowerCase();
        Iterator<Tag> it = tags.iterator();
        while(it.hasNext()){
        	Tag tag = it.next();

        	// A tag that is not found keeps the start and length it already had, and its span is
        	// still set from those values.
        	int mStart = workingText.indexOf(tag.getName().toLowerCase(), paddingStart);
        	if(mStart !=-1){
        		tag.setStart(mStart);  
                tag.setLength(tag.getName().length());
        	}
        }
        // Spans go on a copy with existing spans cleared. If setting any span throws, the plain
        // rendered text is restored.
        if (text instanceof Spannable) {
            try{
            	SpannableStringBuilder ssb=new SpannableStringBuilder(text);
            	ssb.clearSpans();
                if (0 != paddingStart) {
                	ssb.setSpan(new HeaderTagSpan(BabyDetailActivity.this), 0, paddingStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
        		for(Tag tag : tags){
        			TagClickSpan tagClickSpan = new TagClickSpan(BabyDetailActivity.this, tags, tag);
        			ssb.setSpan(tagClickSpan, tag.getStart() , tag.getStart()+tag.getLength()
                        , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        		 }
        		view.setText(ssb);
            }catch(Exception eee){
            	eee.printStackTrace();
                view.setText(text);
            }

        }
    }

    /**
     * Shows the back-to-top button once the scroll offset exceeds three view heights: in an 800 px
     * tall view it appears past 2400 px.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        int screenHeight = scrollView.getHeight();
        final int visibility = t > screenHeight * 3 ? View.VISIBLE : View.GONE;
        backToTopButton.setVisibility(visibility);
    }
    /**
     * Sizes content_header to the measured scroll view height minus its top and bottom padding, so
     * the header fills one visible screen. For example, 1000 with paddings 20 and 30 gives 950.
     * Zero-height passes are ignored.
     */
    @Override
    public void onScrollMeasured(ScrollView view, int widthMeasureSpec, int heightMeasureSpec) {
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (height > 0) {
            height -= view.getPaddingTop();
            height -= view.getPaddingBottom();
            View header = view.findViewById(R.id.content_header);
            if (header != null) {
                ViewGroup.LayoutParams params = header.getLayoutParams();
                params.height = height;
                header.setLayoutParams(params);
            }
        }
    }

    /**
     * Shows the loading state and requests the detail as type 100. reqID and the intent's "source"
     * (sent as "fr") are added only when non-empty.
     */
    private void loadDetail() {
        LoadingInfoView loadingInfo = (LoadingInfoView)findViewById(R.id.loadingInfo);
        loadingInfo.setVisibility(View.VISIBLE);
        loadingInfo.showLoading();

        Map<String, String> params = new HashMap<String, String>();
        params.put("id", babyId);
        if (!TextUtils.isEmpty(reqId)) {
            params.put("reqID", reqId);
        }
        String source = getIntent().getStringExtra("source");
        if (!TextUtils.isEmpty(source)) {
            params.put("fr", source);
        }
        Message msg = handler.obtainMessage(100);
        DetailRequest request = new DetailRequest(this, params, msg);
        request.send();
    }

    /**
     * False until babyItem is set; after that, CollectAction reports whether this id is stored.
     */
    private boolean isCollected() {
        return babyItem != null && new CollectAction(this, this, this, reqId).contains(babyId);
    }

    /**
     * Keeps the header icon and the bottom bar in step. Both views must exist, so the first call
     * happens inside addHeaderSection, after headerCollectView is assigned.
     */
    private void setCollectedState(boolean collected) {
        headerCollectView.setSelected(collected);
        collectBar.setSelected(collected);
        ((TextView)collectBar.findViewById(R.id.collectText)).setText(collected ? "已收藏" : "收藏");
    }

    /**
     * Sends an award request with the request type as its message code. Type 103 adds type "yyy",
     * "bz" is "true" or "false", and the price is the formatted getNewPrice value.
     */
    private void requestAward(boolean award, int requestType) {
        Map<String, String> params = new HashMap<String, String>();
        if (requestType == 103) {
            params.put("type", "yyy");
        }
        params.put("bz", String.valueOf(award));
        params.put("productID", babyId);
        params.put("price", PriceUtil.format(babyItem.getNewPrice()));
        Message msg = handler.obtainMessage(requestType);
        sendRequest(new AwardRequest(this, params, msg));
    }

    /**
     * Copies the share URL to the clipboard. An empty URL does nothing, not even the analytics
     * event.
     */
    private void copyLink(){
        String buyURL = babyItem.getShareUrl();
        if (!TextUtils.isEmpty(buyURL)) {
            ClipboardManager clipboard = (ClipboardManager)getSystemService(
                    CLIPBOARD_SERVICE);
            clipboard.setText(buyURL);
            ToastUtil.makeText(this, "成功复制链接", Toast.LENGTH_SHORT).show();
            Analytics.onEvent(R.string.kd_flurry_event_1214, "分享宝贝-去向", "复制链接");
        }
    }

    /**
     * Saves the header picture from the "babydetail" cache into a folder under the save path. The
     * file name is the shop title with "/" changed to "-", then "_", the encoded id and ".jpg":
     * title "A/B" gives "A-B_" plus the encoded id. After a successful write, the file is
     * announced to the media scanner. The analytics events fire whatever the outcome, except when
     * the save path is empty.
     */
    private void saveImage() {
        CachedImage cachedImage = ImageCache.get("babydetail", babyItem.getImageUrl());
        Bitmap bitmap = null;
        if (cachedImage != null) {
            bitmap = cachedImage.getBitmap();
        }

        boolean success = false;
        if (bitmap != null) {
            String savePath = FileNameUtil.getSavePath();
            if (TextUtils.isEmpty(savePath)) {
                ToastUtil.makeText(this, "SD卡目前不可用，无法保存，请检查后重试", Toast.LENGTH_LONG).show();
                return;
            }

            savePath = savePath + File.separator + "口袋购物";
            // 在文件名中增加商品id，通过商品id就可以找到商品的详情页，需要替换特殊字符。
            String fileName = babyItem.getShop().title.replaceAll("/", "-");
            fileName += "_" + FileNameUtil.encode(babyId) + ".jpg";

            success = PrefUtil.writeFile(savePath, fileName, FileNameUtil.toBytes(bitmap));
            if (success) {
                ToastUtil.makeText(this, "图片已经保存，请到手机相册【口袋购物】中查看", Toast.LENGTH_SHORT)
                        .show();
                File file = new File(savePath, fileName);
                if (file.exists()) {
                    Uri uri = Uri.fromFile(file);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(intent);
                }
            } else {
                ToastUtil.makeText(this, "SD卡目前不可用，无法保存，请检查后重试", Toast.LENGTH_SHORT).show();
            }
        } else {
            ToastUtil.makeText(this, "无法保存图片，请稍候重试", Toast.LENGTH_SHORT).show();
        }
        Analytics.onEvent(R.string.kd_flurry_event_1214, "分享宝贝-去向", "保存图片");
        Analytics.onEvent(R.string.kd_flurry_event_1219);
    }

    private void showShareDialog(){
        new ShareDialog(this, this).show();
    }

    private void openSearch(){
        Intent intent = new Intent(this, SearchNewActivity.class);
        intent.putExtra("filter", "goods");
        startActivity(intent);
        Analytics.onEvent(R.string.kd_flurry_event_1441, "搜索入口",
                "宝贝详情页");
    }

    /**
     * Logs each shake, then ignores it while a dialog is up. The number of allowed draws comes
     * from "activityConf.total" and defaults to 1. Within the limit, shaking is switched off and
     * an award request of type 103 is sent; a failure of that request turns shaking back on in
     * onCollectFailed.
     */
    @Override
    public void onShakeEvent() {
        Analytics.onEvent(R.string.kd_flurry_event_1427);
        if (loadingDialog != null || popupDialog != null) {
            // Do nothing when loading or dialog is visible.
            return;
        }
        JSONObject activityConfig = AppConfig.getJSONObject(this, "activityConf");
        int total = 1;
        if (activityConfig != null && activityConfig.has("total")) {
            try {
                total = activityConfig.getInt("total");
            } catch (JSONException e) {
                Analytics.getInstance().reportError("app.config.activityConf.total", e);
            }
        }
        // With total 1, the first shake draws. Once its dialog has raised awardDrawCount to 1,
        // later shakes come here and get a vibration and the configured message dialog.
        if (awardDrawCount >= total) {
            // 提示次数耗尽
            String message = "不要偷懒，\n换件宝贝再摇吧!";
            if (activityConfig != null && activityConfig.has("message")) {
                try {
                    message = activityConfig.getString("message");
                } catch (JSONException e) {
                    Analytics.getInstance().reportError("app.config.activityConf.message", e);
                }
            }
            vibrate();
            String buttonText = "确定";
            // A null config makes getString throw, which is caught, so the default button text
            // remains. The URL stays null in the same case.
            try {
                buttonText = activityConfig.getString("button");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(buttonText)) {
                buttonText = "确定";
            }
            String url = null;
            try {
                url = activityConfig.getString("url");
            } catch (Exception e) {
            }
            UrlOpenListener l = new UrlOpenListener(this, url);
            Dialog dialog = DialogUtil.createActionDialog(this, message, buttonText, l);
            dialog.show();
        } else {
            setShakeEnabled(false);
            requestAward(true, 103);
        }
    }

    /**
     * Skips the dialog when one is already open or the activity is not started, and turns shaking
     * back on for type 103. Otherwise it counts a draw, vibrates, and builds a win dialog from the
     * award or a no-win dialog from "activityConf" with default texts. The shown dialog is kept in
     * popupDialog, which onShakeEvent and onCollectFailed check.
     */
    private void showAwardDialog(final Award result, final int type) {
        if (popupDialog != null || !isStarted()) {
            if (type == 103) {
                setShakeEnabled(true);
            }
            return;
        }
        Analytics.onEvent(R.string.kd_flurry_event_1428);
        this.awardDrawCount++;
        vibrate();
        Dialog dialog = null;
        if (result != null) {
            String title = result.title;
            title = TextUtils.isEmpty(title) ? "亲！恭喜你获得了免单资格哟" : title;
            AwardDialogListener listener = new AwardDialogListener(this, result, type);
            dialog = DialogUtil.createAwardDialog(this, title, result.getMessage(), listener);
        } else {
            JSONObject config = AppConfig.getJSONObject(this, "activityConf");
            String wzMsg = null;
            if (config != null) {
                try {
                    wzMsg = config.getString("wzMsg");
                } catch (JSONException e) {
                    Analytics.getInstance().reportError("app.config.activityConf.wzMsg", e);
                }
            }
            if (TextUtils.isEmpty(wzMsg)) {
                wzMsg = "很遗憾没有中奖哟，再接再厉吧";
            }

            String buttonText = null;
            try {
                // With a null config, getString throws and is caught, so the default button text
                // and a null URL are used.
                buttonText = config.getString("wzButton");
            } catch (Exception e) {
            }
            if (TextUtils.isEmpty(buttonText)) {
                buttonText = "确定";
            }

            String wzUrl = null;
            try {
                wzUrl = config.getString("wzURL");
            } catch (Exception e) {
            }
            UrlOpenListener l = new UrlOpenListener(BabyDetailActivity.this, wzUrl);
            dialog = DialogUtil.createSimpleDialog(this, wzMsg, buttonText, l);
        }
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogDismissListener(this, type));
            dialog.show();
            popupDialog = dialog;
        }
    }

    @Override
    public String getPath() {
        return "DETAIL";
    }

    @Override
    protected void onRequestError(int requestType, RequestError requestError) {
        switch (requestType) {
            case 100:
                showLoadFailure(requestError);
                break;
            case 101:
                onRecommendFailed(requestError);
                break;
            case 103:
                onCollectFailed(requestType, requestError);
                break;
            default:
                break;
        }
    }

    private void onRecommendFailed(RequestError requestError){
    }

    @Override
    protected void onRequestResult(int requestType, Object result) {
        switch (requestType) {
            case 100:
                showBabyDetail((BabyItem)result);
                break;
            case 101:
                showRecommends((ArrayList<RecommendItem>) result);
                break;
            case 103:
                handleLoginResult(requestType, (AwardResult)result);
                break;
            case 107:
                onSimilarsLoaded((SimilarResult)result);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRequestPath(int requestType, String path) {
        super.onRequestPath(requestType, path);
        if (requestType == 100) {
            SessionStore.put("favorite", path);
        }
    }

    private void onSimilarsLoaded(SimilarResult response) {
        showSimilarSummary(response.items);
    }
    
    /**
     * Appends the recommend block to the scroll content. Each entry gets a title and up to three
     * pictures: five pictures load the first three, and one picture leaves the other two views
     * untouched. Rows after the first get a 5 dp top margin, and each row stores its item as the
     * view tag that onClick reads.
     */
    private void showRecommends(List<RecommendItem> recommended){
        if(null == recommended || recommended.size() <=0){
            return;
        }
        ScrollView scrollView = (ScrollView)findViewById(R.id.content);
        ViewGroup container = (ViewGroup)LayoutInflater.from(this).inflate(R.layout.kd_baby_detail_recommends_layout, (ViewGroup)scrollView.getChildAt(0));
        ViewGroup recommendsLayout = (ViewGroup)container.findViewById(R.id.recommend_items_parent);
        LayoutInflater inflater = LayoutInflater.from(this);
        final int space = DisplayUtil.dipToPx(this, 5.0F);
        for(int i = 0; i < recommended.size(); i++){
            RecommendItem item = recommended.get(i);
            ViewGroup view = (ViewGroup)inflater.inflate(R.layout.kd_baby_detail_recommend, null);
            TextView title = (TextView)view.findViewById(R.id.recommend_title);
            title.setText(item.name);
            ImageView[] images = new ImageView[3];
            // 3张图片的布局
            images[0] = (ImageView)view.findViewById(R.id.image1);
            images[1] = (ImageView)view.findViewById(R.id.image2);
            images[2] = (ImageView)view.findViewById(R.id.image3);
            List<String> picts = item.pictures;
            int picLength = picts != null && picts.size() > 0 ? Math.min(3, picts.size()) : 0;
            for(int j = 0; j < picLength; j++){
                if (imageLoader != null) {
                    imageLoader.load(images[j],
                            new ImageRequest(picts.get(j), "babydetail", 1,
                                    R.drawable.kd_gradient_default_pic));
                }
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if(i > 0){
                lp.topMargin = space;
            }
            recommendsLayout.addView(view, lp);
            view.setTag(item);
            view.setOnClickListener(this);
        }
        container.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected void onContentInflated(ViewGroup content) {
        if (actionBar.getVisibility() != View.VISIBLE) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            int actionBarHeight = actionBar.getHeight();
            if (actionBarHeight > 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)content.getLayoutParams();
                params.bottomMargin = actionBarHeight;
                content.setLayoutParams(params);
            } else {
                content.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh() {
        loadDetail();
    }

    /**
     * Set up in onCreate; onScrollChanged toggles it and onClick scrolls to the top.
     */
    private View backToTopButton;

    @Override
    public void finish() {
        super.finish();
        handler.postDelayed(new FinishDelayTask(this), 600L);

        // add remain time
        long rtime = 0L;
        rtime = totalStayTime + (System.currentTimeMillis() - resumeTime);
        Map<String, String> params = new HashMap<String, String>();
        params.put("productID", babyId);
        params.put("startTime", String.valueOf(startTime));
        params.put("rtime", String.valueOf(rtime));
        params.put("reqID", reqId);
        StayTimeRequest loadRequest = new StayTimeRequest(
                ToastUtil.getAppContext(), params);
        loadRequest.send();
        log.info("baby detail remain time" + "：" + rtime / 1000L);
    }

    /**
     * Reveals the bottom bar and wires collect and buy; share was already wired in onCreate.
     */
    private void showActionBar() {
        actionBar.setVisibility(View.VISIBLE);
        actionBarShadow.setVisibility(View.VISIBLE);
        collectBar.setOnClickListener(this);
        View buyBar = actionBar.findViewById(R.id.buy_bar);
        buyBar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if (id == R.id.back) {
            finish();

        } else if (id == R.id.shop_parent) {
            if (babyItem.shop.hasDetail()) {
                Intent intent = new Intent(this, ShopDetailNewActivity.class);
                intent.putExtra("subappname", babyItem.getShop().subAppName);
                intent.putExtra("refer", "getItemInfo_2.do");
                // 发起新的店铺详情页面之前，结束所有正在运行的店铺详情页面。
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                Analytics.onEvent(R.string.kd_flurry_event_1265);
            }
        } else if (id == R.id.more_images_parent) {
            showImages(true, babyItem);

        } else if (id == R.id.picture) {
            // Opening the viewer also retires the first-time hint: the counter rises to 1 at most,
            // and the hint hides.
            openImageViewer();
            View hitView = findViewById(R.id.hit_to_show_detail);
            if (hitView.getVisibility() == View.VISIBLE) {
                int times = PrefUtil.getInt(this, "hit_baby_picture_times", 0);
                if (times < 1) {
                    times += 1;
                    PrefUtil.putInt(this, "hit_baby_picture_times", times);
                }
                hitView.setVisibility(View.GONE);
            }

        } else if (id == R.id.share_bar) {
            showShareDialog();
            Analytics.onEvent(R.string.kd_flurry_event_1213);

        } else if (id == R.id.collect) {
            onCollectClicked(1);

        } else if (id == R.id.collect_bar) {
            onCollectClicked(0);

        } else if (id == R.id.buyparent) {
            onBuyClicked(1);

        } else if (id == R.id.buy_bar) {
            onBuyClicked(0);

        } else if (id == R.id.similar) {
            openSimilar();

        } else if (id == R.id.more_comment_parent) {
            openComments();

        } else if (id == R.id.recommend_item) {
            RecommendItem item = (RecommendItem)v.getTag();
            Intent intent = new Intent(this, BabyClusterActivity.class);
            intent.putExtra("guessid", item.id);

            intent.putExtra("guessname", item.name);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            Analytics.onEvent(R.string.kd_flurry_event_1434);
        } else if(id == R.id.back_to_top){
            // A synthetic down then cancel event is fed to the scroll view. A down event makes
            // ScrollView stop a running fling, so scrollTo then lands at the top.
            try {
                MotionEvent event  = MotionEvent.obtain(System.currentTimeMillis(),
                        System.currentTimeMillis(), MotionEvent.ACTION_DOWN, 1.0f, 1.0f, 0);
                scrollView.onTouchEvent(event);
                event.setAction(MotionEvent.ACTION_CANCEL);
                scrollView.onTouchEvent(event);
                event.recycle();
            }catch(Exception eee){
                eee.printStackTrace();
            }
            scrollView.scrollTo(0, 0);
        } else if(id == R.id.more_button){
            moreButton.showMenu(moreButton.getMenuItems(1),null);
        } else if(id == R.id.searchbut){
            openSearch();
        }
    }

    /**
     * Chooses between collect and uncollect by the header icon's selected state, which
     * setCollectedState keeps in step with the bar. It logs which button was used: 1 for the
     * header icon, 0 for the bottom bar.
     */
    private void onCollectClicked(int viewType) {

        if (headerCollectView.isSelected()) {
            uncollectItem();
            if (viewType == 1) {
                Analytics.onEvent(R.string.kd_flurry_event_1226, "取消收藏按钮来源", 
                        "宝贝详情收藏数图标");
            } else {
                Analytics.onEvent(R.string.kd_flurry_event_1226, "取消收藏按钮来源", 
                "tab收藏按钮");
            }
        } else {
            collectItem();
            if (viewType == 1) {
                Analytics.onEvent(R.string.kd_flurry_event_1209, "收藏按钮来源", 
                "宝贝详情收藏数图标");
            } else {
                Analytics.onEvent(R.string.kd_flurry_event_1209, "收藏按钮来源", 
                "tab收藏按钮");
            }
        }
    }

    @Override
    protected void onStart() {
        if (imageLoader != null) {
            imageLoader.resume();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (imageLoader != null) {
            imageLoader.pause();
        }
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        babyId = getIntent().getStringExtra("babyid");
        reqId = getIntent().getStringExtra("reqID");
        taobaoH5Url = getIntent().getStringExtra("taobao_h5");
        super.onCreate(savedInstanceState);
        imageLoader = new ImageLoader(this);
        setContentView(R.layout.kd_baby_detail);
        View backButton = findViewById(R.id.back);
        backButton.setOnClickListener(backClickListener);

        BabyDetailScrollView scrollView = (BabyDetailScrollView) findViewById(R.id.content);
        scrollView.setVisibility(View.INVISIBLE);
        scrollView.setMeasureListener(this);
        scrollView.setScrollListener(this);

        moreButton = (MoreButtonView)findViewById(R.id.more_button);
        moreButton.setOnClickListener(this);
        findViewById(R.id.searchbut).setOnClickListener(this);

        this.scrollView = scrollView;
        actionBar = findViewById(R.id.actionBar);
        actionBarShadow = findViewById(R.id.actionBar_Shadow);
        actionBar.setVisibility(View.INVISIBLE);
        actionBarShadow.setVisibility(View.INVISIBLE);
        collectBar = actionBar.findViewById(R.id.collect_bar);
        View shareTo = actionBar.findViewById(R.id.share_bar);
        shareTo.setOnClickListener(this);

        LoadingInfoView loadingInfo = (LoadingInfoView)findViewById(R.id.loadingInfo);
        loadingInfo.setVisibility(View.VISIBLE);
        loadingInfo.showLoading();

        backToTopButton = findViewById(R.id.back_to_top);
        backToTopButton.setVisibility(View.GONE);

        backToTopButton.setOnClickListener(BabyDetailActivity.this);

        // Use the item passed in the intent if any, otherwise load it from server.
        BabyItem item = null;
        try {
            if (getIntent().hasExtra("data")) {
                item = (BabyItem)getIntent().getSerializableExtra("data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (item != null) {
            showBabyDetail(item);
        } else {
            loadDetail();
        }

        startTime = System.currentTimeMillis();

        // 配置超过10分钟没有更新时立即更新
        if (System.currentTimeMillis() - AppConfig.lastUpdateTime > 1000 * 60 * 10) {
            log.info("超过10分钟配置没有更新了，现在立即更新");
            DaemonHelper.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        if (imageLoader != null) {
            imageLoader.clear();
            imageLoader = null;
        }
        super.onDestroy();
        if (shakeListener != null) {
            shakeListener.stop();
            shakeListener = null;
        }
        SessionStore.clear("favorite");
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        totalStayTime += (System.currentTimeMillis() - resumeTime);
        if (shakeListener != null) {
            shakeListener.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        resumeTime = System.currentTimeMillis();
        if (shakeEnabled && shakeListener != null) {
            shakeListener.start(this);
        }
    }

}
