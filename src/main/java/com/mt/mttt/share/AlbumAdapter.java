package com.mt.mttt.share;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The Qzone album names in the album spinner.
 */
class AlbumAdapter extends ArrayAdapter<String> {
	AlbumAdapter(Context context, QzoneShareActivity activity, int layout, String[] names) {
		super(context, layout, names);
	}
}
