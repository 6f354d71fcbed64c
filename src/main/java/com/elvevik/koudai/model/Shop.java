package com.elvevik.koudai.model;

import java.io.Serializable;

/** 宝贝所在的店铺 */
public class Shop implements Serializable {
	public String id;
	public String name;
}
