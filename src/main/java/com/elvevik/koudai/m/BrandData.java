package com.elvevik.koudai.m;

import com.elvevik.koudai.j.BrandEntry;
import com.elvevik.koudai.request.CategoryResult;

import java.util.ArrayList;
import java.util.List;

/** 品牌街：标题、各分组，以及第一个分组的宝贝 */
public class BrandData {
	private String title;
	private List<BrandEntry> entries = new ArrayList<BrandEntry>();
	private CategoryResult data;

	public BrandData(String title, List<BrandEntry> entries, CategoryResult data) {
		this.title = title;
		this.entries = entries;
		this.data = data;
	}

	public String getTitle() {
		return title;
	}

	public List<BrandEntry> getEntries() {
		return entries;
	}

	public CategoryResult getData() {
		return data;
	}
}
