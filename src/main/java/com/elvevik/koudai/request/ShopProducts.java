package com.elvevik.koudai.request;

import com.elvevik.koudai.model.AttributeValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 店铺的宝贝：分类，全部、新品与热卖 */
public class ShopProducts implements Serializable {
	public List<AttributeValue> categories = new ArrayList<AttributeValue>();
	public List<ProductItem> products = new ArrayList<ProductItem>();
	public List<ProductItem> newProducts = new ArrayList<ProductItem>();
	public List<ProductItem> hotProducts = new ArrayList<ProductItem>();
}
