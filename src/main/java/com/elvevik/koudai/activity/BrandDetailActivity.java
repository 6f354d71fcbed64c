/*
 * Shows one brand's detail page: a header with name, image, counts, discount and introduction,
 * above a product list held in a BrandBabyFragment. onCreate reads the brand id and name, sets the
 * layout and calls loadData. loadData hides the scroll view and sends a BrandDetailRequest for
 * page 1 of up to 50 items, newest first. A reply with what code 1000 goes to showBrandDetail,
 * which stores items and attributes, wires the FixedScrollView, fills the header and puts in a
 * fresh fragment. Filter changes replace the stored attributes and reload that fragment; back
 * presses are delegated to it.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.b.ImageCache;
import com.elvevik.koudai.d.FilterListener;
import com.elvevik.koudai.g.BrandBabyFragment;
import com.elvevik.koudai.h.LoggerFactory;
import com.elvevik.koudai.j.AttributeValue;
import com.elvevik.koudai.j.BrandAttribute;
import com.elvevik.koudai.j.BrandHeader;
import com.elvevik.koudai.m.BrandDetailData;
import com.elvevik.koudai.request.BrandDetailRequest;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.view.BackHandler;
import com.elvevik.koudai.view.FixedScrollView;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;
import com.elvevik.koudai.view.RefreshListener;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BrandDetailActivity extends BaseActivity implements View.OnClickListener, FilterListener,
        RefreshListener, BackHandler {

    private String brandId;

    private MoreButtonView moreButton;

    private FixedScrollView scrollView;

    /**
     * Item list from the last successful response, returned by getItems.
     */
    private List items;

    /**
     * Maps each BrandAttribute to a List of AttributeValue. It is set from the response, replaced
     * by onFilterChanged and read by buildKeyMap.
     */
    private Map attributes;

    private void showBrandHeader(BrandHeader header) {
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(header.getName());
        View floatHeader = findViewById(R.id.brand_detail_float);
        ImageView brandImage = (ImageView) floatHeader.findViewById(R.id.brand_image);
        ImageCache.loadImage("constants", header.getImageUrl(), brandImage);
        ((TextView) floatHeader.findViewById(R.id.brand_name)).setText(header.getName());
        ((TextView) floatHeader.findViewById(R.id.brand_shop_count)).setText((header.getShopCount() + "家商城正品有售"));
        ((TextView) floatHeader.findViewById(R.id.brand_baby_count)).setText((header.getGoodsCount() + "件商品"));
        TextView minDiscountView = (TextView) floatHeader.findViewById(R.id.brand_min_discount);
        String minPrice = header.getMinDiscount();
        // An empty discount hides its view; otherwise a value such as "8.5" shows as "8.5折起".
        if (!TextUtils.isEmpty(minPrice)) {
            minDiscountView.setText(minPrice + "折起");
        }else{
            minDiscountView.setVisibility(View.GONE);
        }
        View introduceParent = findViewById(R.id.brand_introduce_parent);
        String introduce = header.getIntroduce();
        // The introduction block is toggled both ways, so a later load with text makes it visible
        // again.
        if(TextUtils.isEmpty(introduce)){
            introduceParent.setVisibility(View.GONE);
        }else{
            introduceParent.setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.brand_introduce)).setText(introduce);
        }
    }

    private void showBrandDetail(BrandDetailData data) {
        BrandHeader header = data.getHeader();
        items = data.getItems();
        attributes = data.getAttributes();
        LoadingInfoView loadinView = (LoadingInfoView) findViewById(R.id.loading);
        scrollView.setVisibility(View.VISIBLE);
        loadinView.setVisibility(View.GONE);
        // The float view becomes the scroll content and the fixed view the header; the fixed view
        // is also the container that addBabyFragment fills.
        View floatHeader = scrollView.findViewById(R.id.brand_detail_float);
        View fixedHeader = scrollView.findViewById(R.id.brand_detail_fixed);
        scrollView.setContentView(floatHeader);
        scrollView.setHeaderView(fixedHeader);
        scrollView.setScrollListener(this);
        showBrandHeader(header);
        addBabyFragment(data);
    }

    private void showError(RequestError error) {
        LoadingInfoView loadinView = (LoadingInfoView) findViewById(R.id.loading);
        loadinView.showError(true, new String[0]);
        loadinView.setRetryListener(this);
    }

    /**
     * Each call replaces whatever fragment sits in the fixed container. The "brandBabyTabFragment"
     * tag is how onFilterChanged and handleBackPress find it again, and the whole response travels
     * in "data".
     */
    private void addBabyFragment(BrandDetailData data) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle arguments = new Bundle();
        arguments.putString("brand_id", brandId);
        arguments.putString("refer", getIntent().getStringExtra("refer"));
        arguments.putString("first_page_sort_key", "createtime");
        arguments.putSerializable("data", data);
        Fragment fragment = new BrandBabyFragment();
        fragment.setArguments(arguments);
        transaction.replace(R.id.brand_detail_fixed, fragment, "brandBabyTabFragment");
        transaction.commit();
    }

    private void openSearch() {
        Intent intent = new Intent(this, SearchNewActivity.class);
        intent.putExtra("filter", "goods");
        startActivity(intent);
        LoggerFactory.logEvent(R.string.kd_flurry_event_1441,
                "搜索入口", "品牌详情页");
    }

    private void loadData() {
        final LoadingInfoView loadinView = (LoadingInfoView) findViewById(R.id.loading);
        scrollView.setVisibility(View.GONE);
        loadinView.setVisibility(View.VISIBLE);
        loadinView.showLoading();
        // Page 1, a limit of 50, and "createtime" descending; the fragment is told the same sort
        // key through "first_page_sort_key".
        final Map params = new HashMap(1);
        params.put("brand_id", brandId);
        params.put("limit", String.valueOf(50));
        params.put("page", "1");
        params.put("sortKey", "createtime");
        params.put("order", "desc");
        final Message message = handler.obtainMessage(1000);
        BrandDetailRequest requestBrandDetail = new BrandDetailRequest(this, params, message);
        requestBrandDetail.execute();
    }

    @Override
    protected void onRequestError(int what, RequestError error) {
        if (what == 1000) {
            showError(error);
            return;
        }
    }

    @Override
    protected void onRequestResult(int what, Object data) {
        if (what == 1000) {
            showBrandDetail((BrandDetailData) data);
            return;
        }
    }

    @Override
    public void onFilterChanged(Map newAttributes) {
        // The new map is stored before reload, so it is already in place whatever the fragment
        // reads during reload. With no fragment present, the change is only stored and logged.
        attributes = newAttributes;
        BrandBabyFragment oldFragment = (BrandBabyFragment) getSupportFragmentManager()
                .findFragmentByTag("brandBabyTabFragment");
        if (oldFragment != null) {
            oldFragment.reload();
        }
        LoggerFactory.logEvent(R.string.kd_flurry_event_1453);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onAttributeSelected(BrandAttribute attribute, AttributeValue value) {

    }

    @Override
    public boolean handleBackPress() {
        // Returns the fragment's answer, or false when none is attached; the cast requires the
        // tagged fragment to implement BackHandler.
        Fragment oldFragment = getSupportFragmentManager().findFragmentByTag("brandBabyTabFragment");
        if (oldFragment != null) {
            BackHandler handler = (BackHandler) oldFragment;
            return handler.handleBackPress();
        }
        return false;
    }

    public List getItems() {
        return items;
    }

    public Map getAttributes() {
        return attributes;
    }

    /**
     * Returns null when no attributes are stored, and skips attributes whose value list is null or
     * empty. A single-select attribute contributes only its first value. A multi-select one
     * contributes every value, then a "jsonarray__jsonarray" entry naming its key. For example,
     * multi-select "color" with red and blue gives color→red, color→blue,
     * jsonarray__jsonarray→color. Each multi-select attribute adds its own marker entry.
     */
    public Map buildKeyMap() {
        Map searchKey = null;
        if (null != attributes) {
            searchKey = new IdentityHashMap(attributes.size());

        } else {
            return searchKey;
        }

        // Keys are fresh String instances so the identity map can hold the same key more than once
        for (Iterator iter = attributes.keySet().iterator(); iter.hasNext();) {
            BrandAttribute key = (BrandAttribute) iter.next();
            List valuesList = (List) attributes.get(key);
            if (valuesList != null && valuesList.size() > 0) {
                for (int j = 0; j < valuesList.size(); j++) {
                    AttributeValue attValue = (AttributeValue) valuesList.get(j);
                    searchKey.put(new String(key.getKey()), attValue.getValue());
                    // Stops after the first value for single-select attributes.
                    if (!key.isMultiSelect()) {
                        break;
                    }
                }
                if (key.isMultiSelect()) {
                    searchKey.put(new String("jsonarray__jsonarray"), key.getKey());
                }
            }
        }
        return searchKey;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.more_button) {
            moreButton.showMenu(moreButton.getMenuItems(1), null);
        } else if (view.getId() == R.id.searchbut) {
            openSearch();
        }
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        Bundle extras = getIntent().getExtras();
        String brandName = "";
        // Missing extras leave brandId null and the title empty.
        if (extras != null) {
            brandId = extras.getString("brand_id");
            if (extras.containsKey("brand_name")) {
                brandName = extras.getString("brand_name");
            }
        }
        // The layout is set before any findViewById below, which would otherwise find nothing.
        setContentView(R.layout.kd_brand_detail);

        findViewById(R.id.back).setOnClickListener(backClickListener);
        ((TextView) findViewById(R.id.title)).setText(brandName);
        moreButton = (MoreButtonView) findViewById(R.id.more_button);
        moreButton.setOnClickListener(this);
        findViewById(R.id.searchbut).setOnClickListener(this);
        scrollView = (FixedScrollView) findViewById(R.id.scrollView);
        
        loadData();
    }

}
