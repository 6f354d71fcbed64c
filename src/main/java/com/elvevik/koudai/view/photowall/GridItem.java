package com.elvevik.koudai.view.photowall;

import android.view.View;

/** Place of one adapter item in a column, and its view while it is on screen. */
class GridItem {
	View view;
	int indexInColumn;
	int position;
	int top;
	int bottom;
	int height;
	long itemId;
	String key;
}
