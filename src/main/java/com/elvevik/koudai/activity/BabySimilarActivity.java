/*
 * Shows products similar to one item. It reads the item's id, prices and an optional price curve
 * from the launching intent, then either renders a SimilarResult passed in or requests one tagged
 * with id 101. Results and errors for id 101 arrive through onRequestResult and onRequestError. An
 * error arms the loading view's retry, which reaches onRefresh and reloads. When a curve exists,
 * its panel moves into the list as a header once results show, and tapping a row opens that item's
 * detail screen.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.logging.LoggerFactory;
import com.elvevik.koudai.model.Price;
import com.elvevik.koudai.model.PriceCurve;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.request.SimilarItem;
import com.elvevik.koudai.request.SimilarRequest;
import com.elvevik.koudai.request.SimilarResult;
import com.elvevik.koudai.util.PriceFormatter;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;
import com.elvevik.koudai.view.PriceCurveView;
import com.elvevik.koudai.view.RefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BabySimilarActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,RefreshListener{
	private String babyId;
	private String name;
	private String image;
	private Price price;
	private Price newPrice;
	private String itemUrl;
    private SimilarResult similars;
    
    private ListView listView;
    private LoadingInfoView loadingView;
    private SimilarAdapter adapter;
    
    private MoreButtonView moreButton;
    private View priceLayout;
    /**
     * Maps each shown item's id to its info object; entries build up across reloads, with a
     * repeated id replacing the earlier entry.
     */
    private JSONObject similarJson = new JSONObject();
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kd_baby_similar);
		findViewById(R.id.back).setOnClickListener(backClickListener);
		
		babyId = getIntent().getStringExtra("babyId");
		price = (Price) getIntent().getSerializableExtra("price");
		PriceCurve priceCurve = (PriceCurve) getIntent().getSerializableExtra("priceCurve");
		moreButton = (MoreButtonView) findViewById(R.id.more_button);
		moreButton.setOnClickListener(this);
		findViewById(R.id.searchbut).setOnClickListener(this);
		name = getIntent().getStringExtra("name");
		image = getIntent().getStringExtra("image");
		newPrice = (Price) getIntent().getSerializableExtra("newPrice");
		itemUrl = getIntent().getStringExtra("itemUrl");
		View priceLayout = findViewById(R.id.priceLayout);
		if (priceCurve != null) {
			// The panel is kept only in this branch, so showSimilars turns it into a list header
			// only when a curve exists. Its divider line stays hidden until then.
			this.priceLayout = priceLayout;
			priceLayout.findViewById(R.id.line).setVisibility(View.GONE);
			bindPriceCurve(priceCurve);
		} else {
			priceLayout.setVisibility(View.GONE);
		}

		listView = (ListView) findViewById(R.id.listView);
		listView.setVisibility(View.GONE);
		
		loadingView = (LoadingInfoView) findViewById(R.id.loadingView);
		loadingView.setVisibility(View.GONE);

		// A result handed over by the caller skips the network request entirely.
		SimilarResult similar = (SimilarResult) getIntent().getSerializableExtra("similars");
		if (similar != null) {
			showSimilars(similar);
		} else {
			loadSimilars();
		}
	}

	private void bindPriceCurve(PriceCurve curve) {
		// Despite the local name, this is curve.current, shown as the current price.
		Price lowest = curve.current;
        TextView currentPrice = (TextView)findViewById(R.id.price_current);
        currentPrice.setText(PriceFormatter.format(lowest));
        
        TextView lowestPrice = (TextView) findViewById(R.id.price_lowest);
        // The lowest-price label turns red only when the current price equals the curve's lowest
        // and differs from its highest. For example, current 99, lowest 99, highest 120 is
        // highlighted, while a flat curve with lowest and highest both 99 is not.
        boolean lowerPrice = lowest != null && TextUtils.equals(lowest.getValue(), String.valueOf(curve.lowest)) && !TextUtils.equals(lowest.getValue(), String.valueOf(curve.highest));
        if (lowerPrice) {
        	int red = getResources().getColor(R.color.kd_content_red_light);
        	lowestPrice.setTextColor(red);
        	((TextView) findViewById(R.id.price_lowest_label)).setTextColor(red);
        }
        // The current price's currency symbol prefixes both extremes, falling back to empty when
        // the price or its symbol is null.
        String lowestText = lowest != null ? lowest.getSymbol() : "";
        if (lowestText == null) lowestText = "";
        lowestPrice.setText(lowestText + curve.lowest);
        ((TextView) findViewById(R.id.price_highest)).setText(lowestText + curve.highest);
        
        PriceCurveView curveView = (PriceCurveView) findViewById(R.id.price_chart);
        final float DEFAULT_SIGMA = 10;
        curveView.setData(curve,1,DEFAULT_SIGMA);
	}

	private void showLoadError(RequestError error) {
		loadingView.showError(true);
		// Retry taps reach onRefresh, which calls loadSimilars again.
		loadingView.setRetryListener(this);
	}

	private void showSimilars(SimilarResult result) {
		this.similars = result;
		List<SimilarItem> items = result.items;
		// Retry is disarmed for every delivered result, including an empty one.
		loadingView.setRetryListener(null);
		// An empty result puts the tip message and image into the loading view and leaves the list
		// hidden.
		if (items.size() == 0) {
			loadingView.showErrorMessage("没有找到同款呢，先睡一会Zzz");
			loadingView.setTipImage(R.drawable.kd_tip_similar);
			return;
		}
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		listView.setOnItemClickListener(this);
		List<Integer> minPriceIndex = new ArrayList<Integer>();
		int minPriceNum = Integer.MIN_VALUE;
		// Despite the "min" names, this finds the highest positive score and every item tied with
		// it; scores of zero or less are never picked. For example, scores [3,5,0,5] end with
		// minPriceNum 5 and indices [1,3].
		for(int i = 0;i < items.size();i++){
			SimilarItem item = items.get(i);
			try {
				similarJson.put(item.id,item.info);
			} catch (JSONException e) {}
			int priceNum = item.score;
			if(priceNum > 0){
				if(priceNum > minPriceNum){
					minPriceNum = priceNum;
					minPriceIndex.clear();
					minPriceIndex.add(i);
				}else if(priceNum == minPriceNum){
					minPriceIndex.add(i);
				}
			}
		}
		List<SimilarItem> minItems = new ArrayList<SimilarItem>();
		for (int i = 0; i < minPriceIndex.size(); i++) {
			minItems.add(items.get(minPriceIndex.get(i)));
		}
		// Moves the top-scored items to the front in their original order, mutating result.items
		// in place. The example list becomes [item1, item3, item0, item2], and the adapter is told
		// that 2 leading items are top-scored.
		for(SimilarItem it : minItems){
			items.remove(it);
		}
		items.addAll(0,minItems);
		SimilarAdapter adapter = new SimilarAdapter(this, price, items,minPriceIndex.size());
		if (priceLayout != null) {
			// A ListView header needs AbsListView layout params, so the panel is detached from its
			// layout parent, given those params, shows its divider line, and is added before
			// setAdapter.
			ViewGroup parent = (ViewGroup) priceLayout.getParent();
			if (parent != null) {
				parent.removeView(priceLayout);
				priceLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT));
				priceLayout.findViewById(R.id.line).setVisibility(View.VISIBLE);
				listView.addHeaderView(priceLayout);
			}
		}
		listView.setAdapter(adapter);
		this.adapter = adapter;
	}

	@Override
	protected void onRequestError(int requestId, RequestError error) {
		switch (requestId) {
		case 101:
			showLoadError(error);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onRequestResult(int requestId, Object result) {
		switch (requestId) {
		case 101:
			showSimilars((SimilarResult) result);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Header positions are skipped; other positions are shifted down by the header count to
		// index the adapter.
		if (position >= listView.getHeaderViewsCount()){//除去header
			position = position - listView.getHeaderViewsCount();
			// Guards positions past the adapter's items, such as footer rows.
			if (position < adapter.getCount()) {
				SimilarItem item = (SimilarItem) adapter.getItem(position);
				// Items without their own request id are reported with "SIMILARLIST".
				String requestId = TextUtils.isEmpty(item.requestId)?"SIMILARLIST":item.requestId;
				Intent intent = new Intent(this, BabyDetailActivity.class);
				intent.putExtra("babyid", item.id);
				intent.putExtra("babyurl", item.url);
				intent.putExtra("reqID", requestId);
				startActivity(intent);
				LoggerFactory.logEvent(R.string.kd_flurry_event_1253);
			}
		}
	}

	@Override
	public void onRefresh() {
		loadSimilars();
	}  
	
    /**
     * Shows the spinner and hides the list before sending. The request carries a handler message
     * with what 101, the id the request callbacks switch on.
     */
    private void loadSimilars(){
		loadingView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		loadingView.showLoading();
		
    	Map<String, String> parameters = new HashMap<String, String>();
		Message msg = handler.obtainMessage(101);
    	parameters.put("itemId", babyId);
		Map<String, String> clientParams = new HashMap<String, String>();
        // The current page path goes along as a client parameter.
        clientParams.put("path", getPath());

        SimilarRequest request = new SimilarRequest(this, parameters, msg);
        request.setClientParams(clientParams);
        request.execute();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.more_button:
			moreButton.showMenu(moreButton.getMenuItems(1),null);
			break;
		case R.id.searchbut:
			openSearch();
			break;
		}
	}

	private void openSearch() {
		Intent intent = new Intent(this, SearchNewActivity.class);
		intent.putExtra("filter", "goods");
		startActivity(intent);
		// Logs the search entry together with the page it was opened from.
		LoggerFactory.logEvent(R.string.kd_flurry_event_1441,"搜索入口","同款比价页");
	}
}
