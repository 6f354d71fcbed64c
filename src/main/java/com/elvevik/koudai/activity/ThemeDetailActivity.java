/*
 * Shows the items of one theme, fetched by theme id, and lets the user pull down or up to step to
 * the neighbouring newer or older theme. requestThemes picks the id from the intent or from
 * newTheme/oldTheme according to pullMode, then sends a ThemeDetailRequest. The result arrives
 * through onRequestResult in onThemeLoaded, which rebuilds the adapter when the showType changes
 * and reuses one cached template per showType. The pull callbacks set pullMode before the request,
 * and a result or an error clears it. The share paths check currentTheme, which stays null until
 * the first theme loads.
 */
package com.elvevik.koudai.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.config.ServerConfig;
import com.elvevik.koudai.dialog.LoadingDialog;
import com.elvevik.koudai.dialog.OnShareItemSelectedListener;
import com.elvevik.koudai.dialog.ShareDialog;
import com.elvevik.koudai.image.ImageLoader;
import com.elvevik.koudai.loader.DataLoader;
import com.elvevik.koudai.loader.DataLoaderCallback;
import com.elvevik.koudai.log.Logger;
import com.elvevik.koudai.log.LoggerFactory;
import com.elvevik.koudai.model.BaseItem;
import com.elvevik.koudai.model.ShowInfo;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.request.ThemeData;
import com.elvevik.koudai.request.ThemeDetailRequest;
import com.elvevik.koudai.request.ThemeItem;
import com.elvevik.koudai.request.ThemeDetailResponse;
import com.elvevik.koudai.share.ShareContent;
import com.elvevik.koudai.share.ShareManager;
import com.elvevik.koudai.template.BasicThemeTemplate;
import com.elvevik.koudai.template.ListThemeTemplate;
import com.elvevik.koudai.template.OnTemplateItemClickListener;
import com.elvevik.koudai.template.OnTemplatePullListener;
import com.elvevik.koudai.template.TemplateAdapter;
import com.elvevik.koudai.template.ThemeTemplate;
import com.elvevik.koudai.template.adapter.ThemeItemAdapter;
import com.elvevik.koudai.template.builder.ItemViewBuilder;
import com.elvevik.koudai.util.CommonUtil;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;
import com.elvevik.koudai.view.OnRefreshListener;
import com.elvevik.koudai.view.OnShareMenuListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeDetailActivity extends BaseActivity
  implements View.OnClickListener, DataLoaderCallback, OnShareItemSelectedListener, OnTemplateItemClickListener, OnTemplatePullListener, OnRefreshListener, OnShareMenuListener
{
  /**
   * The full share link is this prefix followed by the id of the theme being shown.
   */
  public static String shareUrlPrefix = ServerConfig.baseUrl + "weixin.do?type=theme&p=iphone&fr=weixinShare&id=";
  private static final Logger themeDetailLog = LoggerFactory.getLogger("theme_detail");
  /**
   * Holds the items of the theme on screen. createAdapter replaces it when the showType changes;
   * otherwise it is cleared and refilled on each load.
   */
  TemplateAdapter adapter;
  private DataLoader dataLoader;
  private LoadingInfoView loadingView;
  private ThemeTemplate template;
  private ViewGroup templateLayout;
  private TextView titleView = null;
  private String themeTitle;
  private Handler themeDetailHandler;
  /**
   * currentTheme is the last theme loaded, and its id, title and image feed every share path.
   */
  private ThemeData currentTheme;
  /**
   * oldTheme and newTheme keep the last non-null neighbours reported, so a response that lacks one
   * leaves the earlier value in place.
   */
  private ThemeData oldTheme;
  private ThemeData newTheme;
  // 0: idle, 1: pulling down for the newer theme, 2: pulling up for the older theme
  private int pullMode;
  /**
   * Registered in onCreate for the add and del favourite product broadcasts, and unregistered in
   * onDestroy.
   */
  private ThemeDetailReceiver receiver = new ThemeDetailReceiver(this);
  /**
   * requestThemes resets this to 1 before each request and each successful load adds one, so every
   * request sends page 1.
   */
  private int page = 1;
  /**
   * showType of the current adapter; -1 until the first load, which forces an adapter to be built.
   */
  private int showType = -1;
  /**
   * One ThemeTemplate per showType, keyed by showType, so returning to a layout already seen
   * reuses its view instead of building a new one.
   */
  private SparseArray templates = new SparseArray();
  private MoreButtonView moreButton;

  /**
   * themeDetailHandler runs the delayed last-theme tasks and receives the login callbacks from shareTo.
   */
  public ThemeDetailActivity()
  {
    this.themeDetailHandler = new ThemeDetailHandler(this);
  }

  /**
   * showTypes 1, 2, 8 and any other unlisted type use a PullTemplate; 0 and 7 use a BasicThemeTemplate.
   */
  private ThemeTemplate createTemplate(ShowInfo showInfo)
  {
    ThemeTemplate newTemplate;
    switch (showInfo.getShowType())
    {
    default:
      newTemplate = new PullTemplate(this, this, 2);
      break;
    case 1:
    case 2:
    case 8:
      newTemplate = new PullTemplate(this, this, 2);
      break;
    case 0:
    case 7:
      newTemplate = new BasicThemeTemplate(this);
    }
    // Both labels are set whichever template class was chosen.
    newTemplate.setPullDownLabel("下拉，查看上个主题");
    newTemplate.setPullUpLabel("上拉，查看下个主题");
    return newTemplate;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.kd_theme_detail);
    this.templateLayout = ((ViewGroup)findViewById(R.id.template_layout));
    this.titleView = ((TextView)findViewById(R.id.themetitle));
    this.loadingView = ((LoadingInfoView)findViewById(R.id.loadinginfoview));
    this.moreButton = ((MoreButtonView)findViewById(R.id.more_button));
    this.moreButton.setOnClickListener(this);
    this.themeTitle = getIntent().getStringExtra("themeTitle");
    // A missing or empty themeTitle extra falls back to the default title.
    this.themeTitle = (TextUtils.isEmpty(this.themeTitle) ? "口袋主题" : this.themeTitle);
    showTitle(this.themeTitle);
    findViewById(R.id.back).setOnClickListener(this.backClickListener);
    findViewById(R.id.searchbut).setOnClickListener(this);
    this.loadingView.setOnRefreshListener(this);
    // dataLoader must exist before requestThemes runs, because createAdapter hands it to every
    // ThemeItemAdapter.
    this.dataLoader = new ThemeDataLoader(this, this, this);
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.android.action.add_fav_product");
    filter.addAction("com.android.action.del_fav_product");
    filter.addCategory("android.intent.category.DEFAULT");
    getBroadcastManager().registerReceiver(this.receiver, filter);
    requestThemes();
    LoggerFactory.logEvent(R.string.kd_flurry_event_1114, "主题街名称", this.themeTitle);
    themeDetailLog.info("onCreate called");
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    if (this.receiver != null)
      getBroadcastManager().unregisterReceiver(this.receiver);
  }

  @Override
  protected void onRequestError(int requestType, RequestError error)
  {
    themeDetailLog.error("load theme data failed");
    // Ends whichever pull is running; the null check matters because setPullMode(false) and
    // setLoadMode(false) call into the template.
    if (this.template != null)
    {
      if (this.pullMode == 1)
        setPullMode(false);
      else if (this.pullMode == 2)
        setLoadMode(false);
    }
    this.loadingView.setVisibility(View.VISIBLE);
    this.templateLayout.setVisibility(View.GONE);
    this.loadingView.showError(true, new String[0]);
    // Every error shows the retry view, whose refresh runs requestThemes again; only codes 1001
    // and 1002 also show a toast.
    if ((error.getCode() == 1002) || (error.getCode() == 1001))
      CommonUtil.makeToast(this, "内容加载失败，请检查网络后再试", 0).show();
  }

  @Override
  protected void onRequestResult(int requestType, Object requestResult)
  {
    onThemeLoaded(requestType, (ThemeDetailResponse)requestResult);
  }

  @Override
  public void onPullDown(ThemeTemplate template)
  {
    themeDetailLog.info("pull down to load newer data");
    // pullMode must be set before requestThemes, which reads it to choose newTheme's id.
    setPullMode(true);
    requestThemes();
  }

  @Override
  public void onTemplateItemClick(ThemeTemplate template, View v, int position)
  {
    if (this.adapter != null)
    {
      // position indexes the adapter, so it must match the list the template is bound to.
      ThemeItem item = (ThemeItem)this.adapter.getItem(position);
      // type "0" opens a product, "1" a shop and "2" an outside link in a WebView; any other type
      // is ignored, and an empty target only logs.
      String type = item.type;
      if ("0".equals(type))
      {
        if (TextUtils.isEmpty(item.productId))
        {
          themeDetailLog.error("can't switch because productId is null");
        }
        else {
          Intent intent = new Intent(this, BabyDetailActivity.class);
          intent.putExtra("babyid", item.productId);
          intent.putExtra("babyurl", item.productUrl);
          intent.putExtra("reqID", item.reqId);
          intent.putExtra("cacheType", "themeimg");
          startActivity(intent);
        }
      }
      else if ("1".equals(type))
      {
        // Type "1" items must carry a non-null shop for this check to run.
        if (TextUtils.isEmpty(item.shop.id))
        {
          themeDetailLog.error("can't switch because shopId is null");
        }
        else {
          Intent intent = new Intent(this, ShopDetailNewActivity.class);
          intent.putExtra("subappname", item.shop.id);
          intent.putExtra("refer", "listThemeItem.do");
          startActivity(intent);
        }
      }
      else if ("2".equals(type))
      {
        if (TextUtils.isEmpty(item.outsideLink))
        {
          themeDetailLog.error("can't switch because outsideLink is null");
        }
        else {
          Intent intent = new Intent(this, WebViewActivity.class);
          intent.putExtra("url", item.outsideLink);
          startActivity(intent);
        }
      }
    }
  }

  @Override
  public void onRefresh()
  {
    requestThemes();
  }

  @Override
  public void onPullUp(ThemeTemplate template)
  {
    themeDetailLog.info("pull up to load old data");
    // pullMode must be set before requestThemes, which reads it to choose oldTheme's id.
    setLoadMode(true);
    requestThemes();
  }

  private void onThemeLoaded(int requestType, ThemeDetailResponse data) {
    List itemList = data.items;

    boolean changeAdapter = false;
    // pullMode is captured before it is cleared, so the empty branch still knows which direction
    // ran out of themes.
    int lastPullMode = this.pullMode;
    if (this.template != null) {
      if (this.pullMode == 1)
        setPullMode(false);
      else if (this.pullMode == 2) {
        setLoadMode(false);
      }
    }
    // Shows empty when items is null, or when it is empty and nothing is on screen. Zero items
    // while the adapter holds 24 falls through to the else branch, which clears those 24.
    if ((itemList == null) || ((itemList.size() == 0) && ((this.adapter == null) || (this.adapter.getCount() == 0)))) {
      this.templateLayout.setVisibility(View.GONE);
      this.loadingView.showEmpty();
      themeDetailLog.debug("no data, will stop the pull-actions and toast");
      if (lastPullMode == 1)
        showLastThemeUp();
      else if (lastPullMode == 2)
        showLastThemeDown();
    } else {
      ShowInfo showInfo = new ShowInfo();
      showInfo.setShowType(data.showType);
      showInfo.setStyle(data.style);

      if (this.adapter != null)
      {
        // The adapter is emptied first, so each load replaces the shown items instead of
        // appending.
        this.adapter.clearItems();
        this.adapter.setStyle(data.style);
      }
      // For example, a showType of 2 followed by 8 builds a new adapter, while 2 followed by 2
      // keeps the cleared one.
      if ((this.adapter == null) || (-1 == this.showType) || (this.showType != data.showType)) {
        themeDetailLog.info("change the adapter, last=" + this.showType + ", new showType=" + data.showType);
        this.showType = data.showType;
        this.adapter = createAdapter(showInfo);
        changeAdapter = true;
      }

      this.adapter.addItems(itemList);

      if (data.theme.newTheme != null) {
        this.newTheme = data.theme.newTheme;
        themeDetailLog.info("new theme-id=" + this.newTheme.id);
      }
      if (data.theme.oldTheme != null) {
        this.oldTheme = data.theme.oldTheme;
        themeDetailLog.info("old theme-id=" + this.oldTheme.id);
      }
      this.currentTheme = data.theme;

      // A template found in the cache already has its listeners and was bound to an earlier
      // adapter.
      this.template = ((ThemeTemplate)this.templates.get(this.showType));
      if (this.template == null) {
        this.template = createTemplate(showInfo);
        this.template.setOnPullListener(this);
        this.template.setOnItemClickListener(this);
        this.template.setAdapter(this.adapter);

        this.templateLayout.removeAllViews();
        this.templateLayout.addView(this.template.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.templates.put(this.showType, this.template);
        themeDetailLog.info("add new theme template, showType=" + this.showType);
      }
      themeDetailLog.info("current showType=" + this.showType + ", current theme template=" + this.template.getTemplateName());
      // A cached template paired with a new adapter must be re-bound and its view re-added, since
      // templateLayout may hold another template's view.
      if (changeAdapter) {
        this.template.setAdapter(this.adapter);

        this.templateLayout.removeAllViews();
        this.templateLayout.addView(this.template.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }
      // Neighbour titles come from the kept newTheme and oldTheme, so they can be from an earlier
      // response.
      if (this.newTheme != null)
        this.template.setNewerThemeTitle(this.newTheme.title);
      if (this.oldTheme != null)
        this.template.setOlderThemeTitle(this.oldTheme.title);
      this.loadingView.setVisibility(View.GONE);
      this.templateLayout.setVisibility(View.VISIBLE);

      if ((itemList != null) && (itemList.size() > 0)) {
        BaseItem firstItem = (BaseItem)itemList.get(0);
        // A first item that is not a ThemeItem gives an empty title, which showTitle ignores, so
        // the old title stays.
        showTitle((firstItem instanceof ThemeItem) ? ((ThemeItem)firstItem).themeTitle : "");
      }
      this.page += 1; }
  }

  public void showLastThemeUp()
  {
    if ((this.template instanceof BasicThemeTemplate))
      ((BasicThemeTemplate)this.template).showTopTip("已是最后一个主题");
    else if ((this.template instanceof ListThemeTemplate)) {
      ((ListThemeTemplate)this.template).showTopTip("已是最后一个主题");
    }
    // Only BasicThemeTemplate and ListThemeTemplate draw the tip; LastThemeUpTask runs on
    // themeDetailHandler 3000 ms later.
    this.themeDetailHandler.postDelayed(new LastThemeUpTask(this), 3000L);
  }

  public void showLastThemeDown() {
    if ((this.template instanceof BasicThemeTemplate))
      ((BasicThemeTemplate)this.template).showBottomTip("已是最后一个主题");
    else if ((this.template instanceof ListThemeTemplate)) {
      ((ListThemeTemplate)this.template).showBottomTip("已是最后一个主题");
    }
    // Same as showLastThemeUp, with the tip at the bottom and LastThemeDownTask.
    this.themeDetailHandler.postDelayed(new LastThemeDownTask(this), 3000L);
  }

  /**
   * Only result 200 continues to ShareManager.login, and only with a loaded currentTheme. The log
   * line runs for every result.
   */
  void onLoginResult(int result, String shareTo, String info) {
    if (result == 200) {
      ThemeData theme = this.currentTheme;
      if (theme == null) {
        return;
      }
      LoginShareInfo loginInfo = new LoginShareInfo();
      loginInfo.id = theme.id;
      loginInfo.type = "theme";
      loginInfo.platform = shareTo;
      loginInfo.title = theme.title;
      loginInfo.imageUrl = theme.imageUrl;
      ShareManager.login(this, loginInfo);
    }
    themeDetailLog.info("login success,loginType:" + shareTo);
  }

  @Override
  public void onShareItemSelected(int id) {
    // Ids 1 and 2 go through a login for sina or qq, 3 and 4 share an image with scene 0 or 1, and
    // other ids do nothing.
    switch (id) {
    case 1:
      shareTo("sina");
      LoggerFactory.logEvent(R.string.kd_flurry_event_1451, "分享主题-去向", "新浪微博");
      break;
    case 3:
      loadImageAndShare(0);
      LoggerFactory.logEvent(R.string.kd_flurry_event_1451, "分享主题-去向", "微信");
      break;
    case 2:
      shareTo("qq");
      LoggerFactory.logEvent(R.string.kd_flurry_event_1451, "分享主题-去向", "QQ空间");
      break;
    case 4:
      loadImageAndShare(1);
      LoggerFactory.logEvent(R.string.kd_flurry_event_1451, "分享主题-去向", "微信朋友圈");
    }
  }

  @Override
  public void onShareRequested() {
    showShareDialog();
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.searchbut) {
      openSearch();
    } else if (view.getId() == R.id.more_button)
      this.moreButton.showMenu(this.moreButton.getMenuItems(3), this);
  }

  private TemplateAdapter createAdapter(ShowInfo showInfo) {
    TemplateAdapter adapter = null;
    int viewBuilderType = 0;
    // Maps showType to a view builder type: 7→1, 0→2, 2→3, 8→5, and any other value, 1 included,
    // →4.
    switch (showInfo.getShowType()) {
    case 7:
      viewBuilderType = 1;
      break;
    case 0:
      viewBuilderType = 2;
      break;
    case 2:
      viewBuilderType = 3;
      break;
    default:
      viewBuilderType = 4;
      break;
    case 8:
      viewBuilderType = 5;
    }

    adapter = new ThemeItemAdapter(this, this.dataLoader, new ItemViewBuilder(), viewBuilderType, true);
    adapter.setStyle(showInfo.getStyle());

    return adapter;
  }

  private void requestThemes()
  {
    // The loading view appears only when nothing is on screen, so a pull keeps the current list
    // visible while it loads.
    if ((this.adapter == null) || (this.adapter.getCount() == 0)) {
      showLoading();
    }
    this.page = 1;

    // The extra is read under the key "temeID" as it stands; the initial load and refreshes use
    // this id.
    String currentThemeId = getIntent().getStringExtra("temeID");
    // When the needed neighbour id is missing, the method shows the last-theme tip and returns
    // before sending, so no result or error callback follows.
    if (this.pullMode == 1) {
      if ((this.newTheme != null) && (!TextUtils.isEmpty(this.newTheme.id)))
        currentThemeId = this.newTheme.id;
      else {
        showLastThemeUp();
        return;
      }
    }
    else if (this.pullMode == 2) {
      if ((this.oldTheme != null) && (!TextUtils.isEmpty(this.oldTheme.id))) {
        currentThemeId = this.oldTheme.id;
      }
      else {
        showLastThemeDown();
        return;
      }
    }

    themeDetailLog.info("current theme-id=" + currentThemeId);

    Message message = this.handler.obtainMessage();
    Map params = new HashMap();
    params.put("theme_id", currentThemeId);
    params.put("page", String.valueOf(this.page));
    // Each request asks for at most 24 items.
    params.put("limit", "24");
    sendRequest(new ThemeDetailRequest(this, params, message));
  }

  private void openSearch() { startActivity(new Intent(this, SearchNewActivity.class));
    LoggerFactory.logEvent(R.string.kd_flurry_event_1441, "搜索入口", "主题宝贝列表页"); }

  private String truncateTitle(String title)
  {
    // For example, a 50-character description becomes its first 45 characters plus "...", 48 in
    // all; null, empty or short text is returned as is.
    if ((!TextUtils.isEmpty(title)) && (title.length() > 45)) {
      return title = title.substring(0, 45) + "...";
    }return title;
  }

  /**
   * Only "sina" and "qq" start a login, and the result comes back to themeDetailHandler with code 200.
   * Nothing happens without a current theme.
   */
  private void shareTo(String shareTo)
  {
    if (this.currentTheme != null) {
      Messenger messenger = new Messenger(this.themeDetailHandler);
      LoginShareInfo shareInfo = new LoginShareInfo();
      shareInfo.id = this.currentTheme.id;
      shareInfo.type = "theme";
      shareInfo.platform = shareTo;
      shareInfo.title = this.currentTheme.title;
      shareInfo.imageUrl = this.currentTheme.imageUrl;
      if ("sina".equals(shareTo))
        ShareManager.loginWithCallback(this, shareInfo, messenger, 200);
      else if ("qq".equals(shareTo))
        ShareManager.loginWithCallback(this, shareInfo, messenger, 200);
    }
  }

  /**
   * The link and ShareManager both use currentTheme.id.
   */
  void shareWithImage(int shareTo, Bitmap img)
  {
    ShareContent shareInfo = new ShareContent();
    shareInfo.title = this.currentTheme.title;
    shareInfo.description = truncateTitle(this.currentTheme.description);
    shareInfo.bitmap = img;
    shareInfo.from = "topicdetail";
    shareInfo.url = (shareUrlPrefix + this.currentTheme.id);
    shareInfo.scene = shareTo;
    ShareManager.share(this, shareInfo, this.currentTheme.id);
  }

  private void setTitleText(String title) {
    RelativeLayout.LayoutParams titleViewLayoutParams = (RelativeLayout.LayoutParams)this.titleView.getLayoutParams();
    // The title takes half the screen width, and rule 13 is RelativeLayout.CENTER_IN_PARENT.
    titleViewLayoutParams.width = ((int)(CommonUtil.getScreenWidth(this) * 0.5D));
    titleViewLayoutParams.addRule(13);
    this.titleView.setLayoutParams(titleViewLayoutParams);
    this.titleView.setText(title);
  }

  private void showTitle(String title) {
    if (!TextUtils.isEmpty(title))
      setTitleText(title);
  }

  /**
   * Passing false requires a non-null template, because it calls finishPullDown.
   */
  void setPullMode(boolean pullingDown) {
    if (pullingDown) {
      this.pullMode = 1;
    } else {
      this.pullMode = 0;
      this.template.finishPullDown();
    }
  }

  /**
   * Passing false requires a non-null template, because it calls finishPullUp.
   */
  void setLoadMode(boolean pullingUp) {
    if (pullingUp) {
      this.pullMode = 2;
    } else {
      this.pullMode = 0;
      this.template.finishPullUp();
    }
  }

  private void showLoading() {
    if ((this.adapter == null) || (this.adapter.getCount() <= 0)) {
      this.loadingView.setVisibility(View.VISIBLE);
      this.templateLayout.setVisibility(View.GONE);
      this.loadingView.showLoading();
    }
  }

  private void showShareDialog() {
    ShareDialog shareDialog = new ShareDialog(this, new int[] { 5, 6 }, this);
    shareDialog.show();
  }

  final void showShareError(int shareTo, String msg) {
    // Only a shareTo of 200 gives a toast; other values are ignored.
    if (shareTo == 200)
      CommonUtil.makeToast(this, "暂时无法分享，请稍候重试", 0).show();
  }

  private void loadImageAndShare(int shareTo)
  {
    if (this.currentTheme != null) {
      // An image cached under "themeimg" is shared at once; otherwise a loading dialog is shown
      // while the image loads.
      Bitmap bitmap = ImageLoader.getCachedBitmap("themeimg", this.currentTheme.imageUrl);
      if (bitmap == null)
      {
        // A one-element array lets the cancel listener and the load callback share one mutable
        // request id.
        int[] requestId = new int[1];
        Dialog progressDialog = new LoadingDialog(this);
        progressDialog.setOnCancelListener(new ImageLoadCancelListener(this, requestId));
        // show() is wrapped so a failure to show the dialog does not stop the image load.
        try {
          progressDialog.show();
        } catch (Exception e) {
          e.printStackTrace();
        }
        ImageLoader.loadBitmap(this, "themeimg", this.currentTheme.imageUrl, new ShareImageLoadCallback(this, progressDialog, requestId, shareTo));
      } else {
        shareWithImage(shareTo, bitmap);
      }
    }
  }
}
