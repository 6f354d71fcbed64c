/*
 * Shows a scanned barcode's product. The BarcodeResponse from the "data" extra fills a list header
 * with image, name, price, brand, description and factory, and its related products fill the list
 * below. Tapping a product opens its detail screen.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.cache.ImageCache;
import com.elvevik.koudai.logging.LoggerFactory;
import com.elvevik.koudai.model.ProductInfo;
import com.elvevik.koudai.request.BarcodeResponse;

import java.util.ArrayList;

public class BarcodeResultActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	private ResultAdapter adapter;
	private ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kd_barcode_result);
		
		BarcodeResponse data = (BarcodeResponse) getIntent().getSerializableExtra("data");
    	// Without data there is nothing to show, so the screen closes at once; return stops setup
    	// on the finishing activity.
    	if(data == null){
    		finish();
    		return;
    	}

        LayoutInflater inflater = LayoutInflater.from(this);
        View header = inflater.inflate(R.layout.kd_barcode_result_header, null);
        ImageView imageIv = (ImageView) header.findViewById(R.id.babyimg);
        ImageCache.load("babydetail", data.detail.imageUrl, imageIv);

        TextView nameTv = (TextView) header.findViewById(R.id.babyname);
        nameTv.setText(data.detail.name);

        TextView priceTv = (TextView) header.findViewById(R.id.price);
        priceTv.setText(data.detail.price);
        
        TextView brandTv = (TextView) header.findViewById(R.id.brand);
        // Empty brand, description or factory fields show placeholder text instead of a blank.
        brandTv.setText(TextUtils.isEmpty(data.detail.brand)?"暂无":data.detail.brand);
        
        TextView descriptionTv = (TextView) header.findViewById(R.id.description);
        descriptionTv.setText(TextUtils.isEmpty(data.detail.description)?"暂无":data.detail.description);
        
        TextView factoryTv = (TextView) header.findViewById(R.id.factory);
        factoryTv.setText(TextUtils.isEmpty(data.detail.factory)?"暂无":data.detail.factory);
        
        listView = (ListView) findViewById(R.id.listview);
		// The header is added before setAdapter, the order ListView requires on older platform
		// versions.
		listView.addHeaderView(header);
        // The adapter starts empty and is filled afterwards; a null item list leaves only the
        // header.
        adapter = new ResultAdapter(this, new ArrayList<ProductInfo>());
		listView.setAdapter(adapter);
		if(data.items != null) adapter.addData(data.items);
		listView.setOnItemClickListener(this);
		
		findViewById(R.id.back).setOnClickListener(backClickListener);
		LoggerFactory.logEvent(R.string.kd_flurry_event_1463);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Taps on the header are ignored. Other positions are shifted by the header count, so the
		// first product at list position 1 reads adapter item 0.
		if(position >= listView.getHeaderViewsCount()){
			ProductInfo product = (ProductInfo)adapter.getItem(position-listView.getHeaderViewsCount());
			Intent intent = new Intent(this, BabyDetailActivity.class);
    		intent.putExtra("babyid",product.id);
    		intent.putExtra("babyurl", product.getUrl());
    		intent.putExtra("reqID",product.reqId);
    		startActivity(intent);
    		LoggerFactory.logEvent(R.string.kd_flurry_event_1464);
		}
	}
}
