package com.elvevik.koudai.m;

import com.elvevik.koudai.j.BrandAttribute;
import com.elvevik.koudai.j.BrandHeader;
import com.elvevik.koudai.request.ProductItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 品牌详情：头部、第一页宝贝，以及各筛选属性与其选中的值（开始时都未选） */
public class BrandDetailData implements Serializable {
	private final BrandHeader header;
	private final ArrayList<ProductItem> items;
	private final LinkedHashMap<BrandAttribute, List> attributes;

	public BrandDetailData(BrandHeader header, ArrayList<ProductItem> items, LinkedHashMap<BrandAttribute, List> attributes) {
		this.header = header;
		this.items = items;
		this.attributes = attributes;
	}

	public BrandHeader getHeader() {
		return header;
	}

	public List<ProductItem> getItems() {
		return items;
	}

	public Map getAttributes() {
		return attributes;
	}
}
