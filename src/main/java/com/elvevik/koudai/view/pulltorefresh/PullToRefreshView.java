package com.elvevik.koudai.view.pulltorefresh;

import android.content.Context;

/**
 * A pull-to-refresh view builds its own header and footer.
 */
public interface PullToRefreshView {
	PTRHeaderView createHeaderView(Context context);

	PTRFooterView createFooterView(Context context);
}
