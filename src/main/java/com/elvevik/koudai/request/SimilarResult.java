package com.elvevik.koudai.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 一件宝贝的同款 */
public class SimilarResult implements Serializable {
	public List<SimilarItem> items = new ArrayList<SimilarItem>();
}
