/*
 * Base for thumbnail grids: reads thumbnail size and spacing from dimension resources at creation,
 * and calls reloadData when the fragment resumes after a pause.
 */
package com.mt.mttt.mtalbum;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

import com.mt.mttt.R;

/**
 * 缩略图Fragment的公共基类
 */
public abstract class ThumbnailGridFragment extends Fragment {
	protected LayoutInflater inflater;
	protected int thumbnailSize;
	protected int thumbnailSpacing;
	private boolean paused = false;

	/**
	 * 初始化布局填充器及缩略图尺寸和间距
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!(getActivity() == null)) {
			this.inflater = getActivity().getLayoutInflater();
		}
		this.thumbnailSize = getResources().getDimensionPixelSize(
				R.dimen.image_thumbnail_size);
		this.thumbnailSpacing = getResources().getDimensionPixelSize(
				R.dimen.image_thumbnail_spacing);
	}

	// 标记onPause，暂停后再次onResume时调用reloadData()
	@Override
	public void onPause() {
		super.onPause();
		this.paused = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// paused starts false, so the first resume after onCreate does not reload.
		if (this.paused) {
			this.paused = false;
			reloadData();
		}
	}

	protected abstract void reloadData();

}
