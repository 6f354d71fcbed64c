package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.a.SuitAdapter;
import com.elvevik.koudai.request.ProductItem;

import java.util.ArrayList;
import java.util.List;

/** 一套搭配的宝贝（"products"）；点一件打开宝贝详情 */
public class SuitDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private List<ProductItem> products;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kd_suit_detail);
		products = (List<ProductItem>) getIntent().getSerializableExtra("products");
		if (products == null) products = new ArrayList<ProductItem>();
		ListView listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(new SuitAdapter(this, products));
		listView.setOnItemClickListener(this);
		findViewById(R.id.back).setOnClickListener(backClickListener);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ProductItem product = products.get(position);
		Intent intent = new Intent(this, BabyDetailActivity.class);
		intent.putExtra("babyid", product.productId);
		intent.putExtra("babyurl", product.productUrl);
		intent.putExtra("reqID", product.reqId);
		startActivity(intent);
	}
}
