/*
 * Shows the images currently selected in the album as a horizontal strip of thumbnails and keeps
 * it in step with the SelectedAlbumImages singleton. Child index i in the strip always stands for
 * path index i in the singleton, so toggleImage, the thumbnail tap handler and reloadData each
 * change both sides in the same order. Thumbnails load through an ImageLoader whose cache is set
 * up in onCreate, paused and flushed in onPause, and closed in onDestroyView. The host activity
 * must implement SelectorListener; onAttach enforces this, and taps that remove a thumbnail are
 * reported through it.
 */
package com.mt.mttt.mtalbum;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mt.mttt.R;
import com.mt.mttt.mtalbum.model.ImageItem;
import com.mt.mttt.mtalbum.cache.ImageCacheConfig;
import com.mt.mttt.mtalbum.cache.ImageLoader;
import com.mt.mttt.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 
* @Description: 已选图片Fragment
 */
public class AlbumSelectorFragment extends ThumbnailGridFragment implements
		View.OnClickListener {

	private static final String THUMBS_DIR = "thumbs";

	/**
	 * Bound to the main looper, so posted tasks run on the UI thread after the current call
	 * returns.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper());
	
	private TextView selectedText;
	private ImageView tipImage;
	private HorizontalScrollView scrollView;
	private LinearLayout selectorLayout;

	private ImageCacheConfig.CacheSettings cacheConfig;
	private ImageLoader thumbLoader;

	private SelectorListener listener;

	/**
	 * Scrolls so the strip's right end meets the screen's right edge: x = strip width minus
	 * display width, e.g. 1500 - 1080 = 420. It is posted rather than called directly so it runs
	 * after the current change has been made to the strip.
	 */
	private Runnable scrollToEndTask = new Runnable() {
		@Override
		public void run() {
			try {
				scrollView.smoothScrollTo(selectorLayout.getWidth()
						- getActivity().getWindowManager()
								.getDefaultDisplay().getWidth(), 0);
			} catch (Exception ex) {
			}
		}
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement SelectorListener fails here at attach time rather
			// than later at the first removal.
			listener = (SelectorListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(
					"onAttach Activity must implement OnSelectorClickListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Create and initialize an ImageCacheConfig for this fragment
		cacheConfig = new ImageCacheConfig.CacheSettings(getActivity(),
				THUMBS_DIR);

		// Allocate 10% of application memory for cache
		cacheConfig.setMemCacheSizePercent(getActivity(), 0.1f);

		// thumbnailSize is inherited and sets the size the loader decodes each thumbnail to.
		thumbLoader = new ImageLoader(getActivity(), thumbnailSize);
		thumbLoader.setLoadingImage(R.drawable.empty_photo);
		thumbLoader.addImageCache(getActivity().getSupportFragmentManager(), cacheConfig);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.album_selector, container, false);

		selectedText = (TextView) view.findViewById(R.id.tv_selected);
		tipImage = (ImageView) view.findViewById(R.id.imgv_tip);
		scrollView = (HorizontalScrollView) view
				.findViewById(R.id.album_scroll);
		// The strip is rebuilt from the singleton in onCreateView, so the system does not save or
		// restore its scroll state.
		scrollView.setSaveEnabled(false);
		selectorLayout = (LinearLayout) view.findViewById(R.id.album_selector);

		// Builds the strip first so that the count and the tip reflect the same selection.
		loadSelectedImages();
		updateSelectionCount();

		return view;
	}

	private void loadSelectedImages() {
		int count = SelectedAlbumImages.getInstance()
				.getSelectedCount();

		if (count > 0) {
			for (int i = 0; i < count; ++i) {
				Logger.logMessage("AlbumData.getInstance().getData(i) "
						+ SelectedAlbumImages.getInstance()
								.getPath(i));
				addThumbnailView(SelectedAlbumImages.getInstance()
						.getPath(i));
			}
		}
	}

	/**
	 * With no selection, only the tip image shows. Otherwise only the count text shows. The text
	 * is set in both cases.
	 */
	public void updateSelectionCount() {
		int count = SelectedAlbumImages.getInstance()
				.getSelectedCount();

		if (count == 0) {
			tipImage.setVisibility(View.VISIBLE);
			selectedText.setVisibility(View.GONE);
		} else {
			selectedText.setVisibility(View.VISIBLE);
			tipImage.setVisibility(View.GONE);
		}

		selectedText.setText(String.format(
				getString(R.string.album_image_num), count));
	}

	/**
	 * 选择或取消选择图片
	 * @param item
	 */
	public void toggleImage(ImageItem item) {

		if (SelectedAlbumImages.getInstance().isSelected(
				item.getPath())) {
			// The index must be looked up before removePath, because the path can no longer be
			// found afterwards. Removing this view child is correct because view order matches
			// path order.
			selectorLayout.removeViewAt(SelectedAlbumImages
					.getInstance().indexOfPath(item.getPath()));

			SelectedAlbumImages.getInstance().removePath(
					item.getPath());
		} else {
			addThumbnailView(item.getPath());

			SelectedAlbumImages.getInstance().addPath(
					item.getPath());
		}

		// With five or more thumbnails, the strip is scrolled so the newest one at the end is
		// visible.
		if (SelectedAlbumImages.getInstance().getSelectedCount() > 4)
			uiHandler.post(scrollToEndTask);
		
		updateSelectionCount();

		scrollView.invalidate();
	}

	private void addThumbnailView(String data) {
		// Inflated with no parent, so the item's root layout params are dropped and the
		// LinearLayout's defaults apply when it is added below.
		View view = inflater.inflate(R.layout.album_select_item, null);

		ImageView thumb = (ImageView) view.findViewById(R.id.album_select_image);
		thumb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finds the tapped thumbnail by identity. Its child index i is also its path
				// index, so removeAt(i) drops the matching path.
				for (int i = 0; i < selectorLayout.getChildCount(); ++i) {
					View view = selectorLayout.getChildAt(i);
					View image = view
							.findViewById(R.id.album_select_image);
					if (image == v) {
						selectorLayout.removeView(view);
						SelectedAlbumImages.getInstance()
								.removeAt(i);

						listener.onImageRemoved();
						updateSelectionCount();
					}
				}
			}
		});

		thumbLoader.loadImage(data, thumb);

		selectorLayout.addView(view);
	}

	/**
	 * Drops paths that are null or whose file no longer exists, then rebuilds the singleton and
	 * the strip from the survivors in their old order. For example, a, deleted b, c becomes a, c
	 * at indices 0 and 1.
	 */
	@Override
	protected void reloadData() {

		int count = SelectedAlbumImages.getInstance()
				.getSelectedCount();

		List<ImageItem> listPath = new ArrayList<ImageItem>();
		for (int i = 0; i < count; i++) {
			ImageItem item = new ImageItem();
			item.setPath(SelectedAlbumImages.getInstance()
					.getPath(i));
			if (item.getPath() != null && new File(item.getPath()).exists()) {
				listPath.add(item);
			}
		}
		// Both sides are emptied before refilling, so the indices line up again from zero.
		SelectedAlbumImages.getInstance().clearSelection();
		selectorLayout.removeAllViews();
		for (int i = 0; i < listPath.size(); i++) {
			SelectedAlbumImages.getInstance().addPath(
					listPath.get(i).getPath());
			addThumbnailView(listPath.get(i).getPath());
		}

		if (SelectedAlbumImages.getInstance().getSelectedCount() > 4)
			uiHandler.post(scrollToEndTask);
		
		updateSelectionCount();

		scrollView.invalidate();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Lets thumbnail loading resume once the fragment is visible again.
		thumbLoader.setPauseWork(false);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops new loads while hidden and writes pending cache entries out.
		thumbLoader.setPauseWork(true);
		thumbLoader.flushCache();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		thumbLoader.closeCache();
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Implemented by the host activity. onImageRemoved is called after a thumbnail tap removes an
	 * image, followed by a count refresh.
	 */
	public interface SelectorListener {
		void onImageRemoved();

		void onSelectionCleared();
	}

}
