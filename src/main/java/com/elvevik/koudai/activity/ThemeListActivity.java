/*
 * Shows a list of themes loaded by a ThemeListRequest, with optional fr and id parameters taken
 * from the intent extras source and id. loadThemes shows the loading view and sends the request.
 * onRequestResult hands the themes to showThemes, and onRequestError shows the retry view, whose
 * refresh runs loadThemes again.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.log.Logger;
import com.elvevik.koudai.log.LoggerFactory;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.request.ThemeListRequest;
import com.elvevik.koudai.request.ThemeListResponse;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;
import com.elvevik.koudai.view.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeListActivity extends BaseActivity
  implements View.OnClickListener, OnRefreshListener
{
  private static final Logger themeListLog = LoggerFactory.getLogger("ThemeListActivity");
  private ListView listView;
  private ThemeListAdapterView adapter;
  private LoadingInfoView loadingView;
  private MoreButtonView moreButton;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
    requestWindowFeature(1);
    setContentView(R.layout.kd_theme_list);

    this.listView = ((ListView)findViewById(R.id.themelistview));
    this.loadingView = ((LoadingInfoView)findViewById(R.id.loadinginfoview));
    findViewById(R.id.back).setOnClickListener(this.backClickListener);
    this.loadingView.setOnRefreshListener(this);
    this.moreButton = ((MoreButtonView)findViewById(R.id.more_button));
    this.moreButton.setOnClickListener(this);
    findViewById(R.id.searchbut).setOnClickListener(this);

    // An empty or missing title extra keeps the layout's own title.
    String title = getIntent().getStringExtra("title");
    if (!TextUtils.isEmpty(title))
    {
      TextView titleView = (TextView)findViewById(R.id.hottitle);
      titleView.setText(title);
    }
    loadThemes();
  }

  /**
   * 加载数据
   */
  private void loadThemes()
  {
    showLoading();
    // The request carries message code 100, and its result comes back through onRequestResult or
    // onRequestError.
    Message message = this.handler.obtainMessage(100);
    Map params = new HashMap();
    
    //获取请求来源
    String source = getIntent().getStringExtra("source");
    // An empty source or id is left out of the request parameters entirely.
    if (!TextUtils.isEmpty(source))
    {
      params.put("fr", source);
    }
    String id = getIntent().getStringExtra("id");
    if(!TextUtils.isEmpty(id))
    {
    	params.put("id", id);
    }
    sendRequest(new ThemeListRequest(this, params, message));
  }

  @Override
  protected void onRequestError(int requestType, RequestError error)
  {
    // Hides the list so only the retry view shows; its refresh calls loadThemes.
    this.loadingView.setVisibility(View.VISIBLE);
    this.listView.setVisibility(View.GONE);
    this.loadingView.showError(true, new String[0]);
    themeListLog.error("load theme list error");
  }

  @Override
  protected void onRequestResult(int requestType, Object requestResult)
  {
    ThemeListResponse list = (ThemeListResponse)requestResult;
    showThemes(list.themes);
  }

  @Override
  public void onRefresh()
  {
    loadThemes();
  }

  @Override
  public void onClick(View v)
  {
    if (v.getId() == R.id.more_button)
      this.moreButton.showMenu(this.moreButton.getMenuItems(1), null);
    else if (v.getId() == R.id.searchbut)
      openSearch();
  }

  private void showThemes(List themes)
  {
    if ((themes == null) || (themes.size() == 0))
    {
      this.listView.setVisibility(View.GONE);
      this.loadingView.showEmpty();
    }
    else
    {
      // The adapter is built only once, so later results change only visibility and it keeps the
      // list it was first given.
      if(adapter == null){
      	adapter = new ThemeListAdapterView(this, this, themes);
      	listView.setAdapter(adapter);
      }
      this.loadingView.setVisibility(View.GONE);
      this.listView.setVisibility(View.VISIBLE);
    }
  }

  private void showLoading()
  {
    // The loading view replaces the list only while nothing is shown yet.
    if ((this.adapter == null) || (this.adapter.getCount() <= 0))
    {
      this.loadingView.setVisibility(View.VISIBLE);
      this.listView.setVisibility(View.GONE);
      this.loadingView.showLoading();
    }
  }

  private void openSearch() {
    startActivity(new Intent(this, SearchNewActivity.class));

    LoggerFactory.logEvent(R.string.kd_flurry_event_1441, "搜索入口", "主题列表页");
  }
}
