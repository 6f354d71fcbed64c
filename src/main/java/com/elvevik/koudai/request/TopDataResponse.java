package com.elvevik.koudai.request;

import java.util.ArrayList;
import java.util.List;

/** 排行榜的各个 Tab */
public class TopDataResponse {
	public List<TopTabItem> tabItems = new ArrayList<TopTabItem>();
}
