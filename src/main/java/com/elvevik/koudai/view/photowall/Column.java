package com.elvevik.koudai.view.photowall;

import java.util.ArrayList;
import java.util.List;

/** One column of the staggered grid: its items top to bottom and the visible range. */
class Column {
	final List<GridItem> items = new ArrayList<GridItem>();
	int first = -1;
	int last = -1;
}
