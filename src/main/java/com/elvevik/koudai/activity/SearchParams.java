package com.elvevik.koudai.activity;

import java.io.Serializable;

/** 一次宝贝搜索的条件 */
public class SearchParams implements Serializable {
	public String keyword;
	/** 追加的筛选词（簇） */
	public String[] keywords;
	public String categoryId;
	public String sortType;
	public String orderBy;
	/** 联想词的位置，-1 为用户输入 */
	public int searchPosition = -1;
	public String searchType;
	public String scene;
	public String taobaoCategoryId;
	public boolean firstSearch;
	public String storeCategory;
}
