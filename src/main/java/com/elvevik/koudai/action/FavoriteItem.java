package com.elvevik.koudai.action;

/** 同 com.elvevik.koudai.jump.FavoriteItem */
public class FavoriteItem extends com.elvevik.koudai.jump.FavoriteItem {
	private static final long serialVersionUID = 1L;
}
