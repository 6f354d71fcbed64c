package com.elvevik.koudai.request;

import com.elvevik.koudai.model.ProductInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 扫条码得到的商品：商品本身的信息与在售的宝贝 */
public class BarcodeResponse implements Serializable {
	/** 条码对应的商品 */
	public static class Detail implements Serializable {
		public String imageUrl;
		public String name;
		public String price;
		public String brand;
		public String description;
		public String factory;
	}

	public Detail detail = new Detail();
	public List<ProductInfo> items = new ArrayList<ProductInfo>();
}
