/*
 * Shows the images of one album folder as a grid of thumbnails, with an optional banner ad.
 * Loading runs through the Handler. A reload message shows the progress dialog, clears the list
 * and starts a worker thread that queries the folder, and the worker posts the result back so the
 * Handler can swap it in and close the dialog. The shared lock and the loaded flag keep the
 * UI-thread reload and the worker in step. Column count and cell size are worked out from the
 * grid's width after layout. The hosting Activity must implement ImageClickListener, which
 * supplies the thumbnail cache settings and receives taps.
 */
package com.mt.mttt.mtalbum;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.MeituAdManager;
import com.renvozo.openad.data.bean.MtAdSlot;
import com.renvozo.openad.data.bean.adn.AdSize;
import com.renvozo.openad.data.bean.adn.ImageSize;
import com.renvozo.openad.data.callback.BannerAdListener;
import com.renvozo.openad.data.core.banner.BannerAdData;
import com.mt.mttt.R;
import com.mt.mttt.app.MtttApplication;
import com.mt.mttt.mtalbum.cache.ImageCacheConfig;
import com.mt.mttt.mtalbum.cache.ImageLoader;
import com.mt.mttt.mtalbum.model.ImageItem;
import com.mt.mttt.mtalbum.model.MediaQuery;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.DeviceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid显示的相册
 *
 */
public class AlbumGridFragment extends ThumbnailGridFragment implements
        AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String KEY_BUCKET_ID = "BUCKET_ID";
    private static final String KEY_BUCKET_PATH = "BUCKET_PATH";
    private static final boolean DEFAULT_ENABLED = true;
    /**
     * Message codes for the handler: the worker posts FAILED or DONE, while onCreate and
     * reloadAlbums post RELOAD.
     */
    private static final int MSG_RELOAD = 1; // 重新刷新
    private static final int MSG_LOAD_FAILED = 0; // 加载失败
    private static final int MSG_LOAD_DONE = 2; // 加载完成

    /**
     * Images shown by the grid. Each reload clears it, and MSG_LOAD_DONE replaces it wholesale
     * with the worker's list. It is null only before onCreate, which getCount allows for.
     */
    private List<ImageItem> albumImages;
    private String bucketId;
    private String bucketPath;
    /**
     * Guards the loaded flag and the clearing of albumImages between the UI thread's reload and
     * the worker's query.
     */
    private final Object lock = new Object();
    /**
     * Set by the worker once its query finishes and reset by each reload, so a reload gets one
     * query even if several workers start.
     */
    private boolean loaded;

    private ProgressDialog loadingDialog;
    private AlbumGridAdapter adapter;
    private ImageLoader imageLoader;
    private ImageClickListener listener;
    /**
     * Folder modification time at the last load or check. The initial -1 differs from any time
     * File.lastModified returns, so the first reloadData before a load finishes counts as a
     * change.
     */
    private long lastModified = -1;
    private FrameLayout bannerContainer;

    /**
     * Packs the folder id and path into the arguments Bundle, which the framework keeps across
     * recreation of the fragment. onCreate reads them back.
     */
    public static AlbumGridFragment newInstance(String bId, String bPath) {
        AlbumGridFragment fragment = new AlbumGridFragment();
        Bundle args = new Bundle();
        args.putString(KEY_BUCKET_ID, bId);
        args.putString(KEY_BUCKET_PATH, bPath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement ImageClickListener, because onCreate asks it for cache settings
        // and onItemClick forwards taps to it. A wrong host fails here with a clearer message.
        try {
            listener = (ImageClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("onAttach Activity must implement OnImageItemClickListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        bucketId = args.getString(KEY_BUCKET_ID);
        bucketPath = args.getString(KEY_BUCKET_PATH);
        albumImages = new ArrayList<>();
        adapter = new AlbumGridAdapter();
        // thumbnailSize is inherited and serves as the starting decode size. setItemHeight
        // replaces it once the real cell size is known.
        imageLoader = new ImageLoader(getActivity(), thumbnailSize);
        imageLoader.setLoadingImage(R.drawable.empty_photo);
        imageLoader.addImageCache(getActivity().getSupportFragmentManager(), listener.getOrCreateCacheSettings());
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(getResources().getString(R.string.please_wait));
        // Queues the first load. The Handler runs it on its own thread after onCreate returns.
        handler.sendEmptyMessage(MSG_RELOAD);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.album_grid, container, false);
        bannerContainer = rootView.findViewById(R.id.banner_container);
        final GridView gridView = rootView.findViewById(R.id.album_grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnScrollListener(this);
        // 布局完成后根据GridView的宽度计算列数和缩略图大小
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener fires on every layout pass, but availableWidth stays 0 only until a
                // positive column count is stored, so sizes are computed once. A grid narrower
                // than one thumbnail gives 0 columns, and the check repeats on the next pass.
                if (adapter.getAvailableWidth() == 0) {
                    // Example: width 1080, thumbnailSize 200 and spacing 10 give 1080 / 210 = 5
                    // columns and cells of 1080 / 5 - 10 = 206 pixels.
                    int columns = (int) Math.floor(gridView.getWidth() / (thumbnailSize + thumbnailSpacing));
                    if (columns > 0) {
                        int itemSize = gridView.getWidth() / columns - thumbnailSpacing;
                        // setAvailableWidth receives the column count, not a width.
                        adapter.setAvailableWidth(columns);
                        adapter.setItemHeight(itemSize);
                    }
                }
            }
        });
        // Also requested from onHiddenChanged each time the fragment becomes visible.
        loadBannerAd();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes the stop from onPause and redraws, so check marks follow selections made
        // meanwhile.
        imageLoader.setStopped(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            loadBannerAd();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops new image work while paused and flushes the cache. onResume clears the stop.
        imageLoader.setStopped(true);
        imageLoader.flushCache();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog and the banner are released with the view. The image cache stays open until
        // onDestroy.
        loadingDialog.dismiss();
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the cache attached by addImageCache in onCreate.
        imageLoader.closeCache();
    }

    /**
     * 文件夹里照片更改，刷新文件列表
     */
    @Override
    protected void reloadData() {
        // Reloads only when the folder's modification time changed. File.lastModified returns 0
        // for a missing folder, so deleting the folder triggers one reload.
        if (bucketPath != null) {
            long newModified = new File(bucketPath).lastModified();
            if (lastModified != newModified) {
                lastModified = newModified;
                reloadAlbums();
            }
        }
    }

    /**
     * Runs on a worker thread. It queries only once per reload, so extra workers do nothing once
     * it has loaded. The result is handed to the UI thread, which swaps it in. The folder time is
     * recorded after the query so reloadData compares against the loaded state. A null result
     * leaves the grid empty until the next reload.
     */
    private void loadAlbums() {
        // Holding the lock through the query keeps a RELOAD on the UI thread from clearing the
        // list or resetting loaded until this query ends.
        synchronized (lock) {
            if (!loaded) {
                List<ImageItem> images = MediaQuery.queryImages(MtttApplication.getInstance(), bucketId);
                loaded = true;
                if (bucketPath != null) {
                    lastModified = new File(bucketPath).lastModified();
                }
                if (images == null) {
                    handler.sendEmptyMessage(MSG_LOAD_FAILED);
                } else {
                    handler.obtainMessage(MSG_LOAD_DONE, images).sendToTarget();
                }
                lock.notifyAll();
            }
        }
    }

    /**
     * Switches the grid to another folder. The worker started by the reload reads the new bucketId
     * and records the new folder's time.
     */
    public void updateBucket(String bId, String bPath) {
        bucketId = bId;
        bucketPath = bPath;
        reloadAlbums();
    }

    public void reloadAlbums() {
        handler.sendEmptyMessage(MSG_RELOAD);
    }

    /**
     * Redraws the cells so check marks follow the current selection, without querying the folder
     * again.
     */
    public void refreshGrid() {
        adapter.notifyDataSetChanged();
    }

    public interface ImageClickListener {
        ImageCacheConfig.CacheSettings getOrCreateCacheSettings();
        void onImageClick(ImageItem imageItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Decoding pauses only during a fling and resumes when scrolling settles or follows the
        // finger.
        if (scrollState == SCROLL_STATE_FLING) {
            imageLoader.setPauseWork(true);
        } else {
            imageLoader.setPauseWork(false);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * 相册缩略图Adapter
     */
    private class AlbumGridAdapter extends BaseAdapter {

        /**
         * Cell height in pixels, 0 until the first layout computes it.
         */
        private int itemHeight = 0;
        /**
         * Holds the column count from onGlobalLayout. A value of 0 means sizes are not computed
         * yet.
         */
        private int availableWidth = 0;
        /**
         * Shared by all thumbnails. setItemHeight swaps in a new object rather than editing this
         * one, so getView can spot cells that still hold old params by their height.
         */
        private RelativeLayout.LayoutParams itemLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        public AlbumGridAdapter() {}

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public int getCount() {
            if (albumImages != null) {
                return albumImages.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return albumImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            AlbumGridViewHolder holder;
            if (convertView == null) {
                // inflater is inherited. The row is inflated without a parent, so the thumbnail's
                // size comes from itemLayoutParams set below.
                convertView = inflater.inflate(R.layout.album_grid_item, null);
                holder = new AlbumGridViewHolder();
                holder.checkedMark = convertView.findViewById(R.id.album_thumb_checked);
                holder.thumb = convertView.findViewById(R.id.album_thumb);
                holder.thumb.setLayoutParams(itemLayoutParams);
                holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                convertView.setTag(holder);
            } else {
                holder = (AlbumGridViewHolder) convertView.getTag();
            }
            // Recycled cells may carry params from before the height was known, and reapplying the
            // current params resizes them after setItemHeight.
            if (holder.thumb.getLayoutParams().height != itemHeight) {
                holder.thumb.setLayoutParams(itemLayoutParams);
            }
            // Binding is skipped when the position is past the list's end, which leaves the cell
            // as it was.
            if (position < albumImages.size()) {
                imageLoader.loadImage(albumImages.get(position).getPath(), holder.thumb);
                // The check mark shows only for images whose path is in the shared selection.
                if (SelectedAlbumImages.getInstance().isSelected(albumImages.get(position).getPath())) {
                    holder.checkedMark.setVisibility(View.VISIBLE);
                } else {
                    holder.checkedMark.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        public void setItemHeight(int h) {
            // An unchanged height returns early, which avoids rebuilding the params and redrawing
            // the whole grid.
            if (h == itemHeight) {
                return;
            }
            itemHeight = h;
            itemLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            // The loader decodes at the cell size so bitmaps match the cells.
            imageLoader.setImageSize(h);
            notifyDataSetChanged();
        }

        public void setAvailableWidth(int w) {
            availableWidth = w;
        }

        public int getAvailableWidth() {
            return availableWidth;
        }

    }

    /**
     * Views of one cell, kept in the cell's tag so recycling skips findViewById.
     */
    private class AlbumGridViewHolder {
        ImageView thumb;
        ImageView checkedMark;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AlbumGridViewHolder holder = (AlbumGridViewHolder) view.getTag();
        // A visible check mark means the image is already selected, so a deselect is allowed even
        // when the selection is full. A new pick needs hasRoom, and otherwise the limit toast
        // shows.
        if (holder.checkedMark.isShown() || SelectedAlbumImages.getInstance().hasRoom()) {
            listener.onImageClick(albumImages.get(position));
            // Redraws so the cell's check mark follows the listener's change to the selection.
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.puzzle_pic_large_limit), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handler主要处理UI更新
     */
    private Handler handler = new Handler() {
        // Runs on the looper of the thread that built the fragment. RELOAD shows the dialog,
        // clears the list and resets loaded under the lock, then starts a worker. DONE swaps in
        // the worker's list and closes the dialog. FAILED only closes the dialog, which leaves the
        // cleared list empty.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_FAILED:
                    loadingDialog.dismiss();
                    break;
                case MSG_RELOAD:
                    loadingDialog.show();
                    synchronized (lock) {
                        if (albumImages != null) {
                            albumImages.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // Resetting loaded under the worker's lock means a worker still
                            // querying finishes first, and the new worker then queries again.
                            loaded = false;
                            new Thread(loadRunnable).start();
                        }
                    }
                    break;
                case MSG_LOAD_DONE:
                    // The list is replaced rather than copied into, so the next reload clears the
                    // worker's list itself.
                    albumImages = (List<ImageItem>) msg.obj;
                    adapter.notifyDataSetChanged();
                    loadingDialog.cancel();
                    break;
            }
        }
    };

    /**
     * 加载相册内容Runnable
     */
    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            loadAlbums();
        }
    };

    /**
     * Loads a banner only when the ad style setting is non-zero. The ad view enters
     * bannerContainer when the library reports it shown.
     */
    private void loadBannerAd(){

        if(AppSettings.getAdStyle()==0){
            return;
        }

        // The ad width follows the screen width in dp.
        MtAdSlot adSlot = new MtAdSlot.Builder("YOUR_BANNER_SLOT_ID")
                .gender(MtAdSlot.GENDER.MALE)
                .ageRange(MtAdSlot.AGE.UNDER34)
                .adSize(new AdSize(DeviceUtils.getScreenWidthDp(), 0))
                .materialSize(new ImageSize(690, 388))
                .build();

        MeituAdManager.getMtAdTemplate()
                .loadBanner(adSlot, getActivity(), new BannerAdListener() {
                    @Override
                    public void onSuccess(BannerAdData bannerAd) {
                        LogUtils.d("onSuccess.");
                        if(bannerAd == null){
                            return;
                        }
                        // A new banner replaces the held one, which is destroyed first, so at most
                        // one is kept.
                        if(AlbumGridFragment.this.bannerAd != null){
                            AlbumGridFragment.this.bannerAd.destroy();
                        }
                        AlbumGridFragment.this.bannerAd = bannerAd;

                        bannerAd.setBannerInteractionListener(new BannerAdData.BannerInteractionListener() {

                            @Override
                            public void onAdShow(View bannerView) {
                                LogUtils.d("onAdShow.");
                                // Showing is skipped when no container view has been set.
                                if(bannerContainer != null){
                                    bannerContainer.removeAllViews();
                                    bannerContainer.addView(bannerView);
                                    bannerContainer.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onAdClick(View bannerView) {
                                LogUtils.d("onAdClick.");
                            }

                            @Override
                            public void onClose() {
                                // Hides the emptied container, then destroys and forgets the ad,
                                // so onDestroyView has nothing left to release.
                                LogUtils.d("onClose.");
                                if(bannerContainer != null){
                                    bannerContainer.removeAllViews();
                                    bannerContainer.setVisibility(View.GONE);
                                }
                                if(AlbumGridFragment.this.bannerAd != null){
                                    AlbumGridFragment.this.bannerAd.destroy();
                                    AlbumGridFragment.this.bannerAd = null;
                                }
                            }
                        });
                    }

                    @Override
                    public void onAdLoadFailed(MeituAdException e) {
                        LogUtils.d("onAdLoadFailed.");
                    }
                });

    }

    /**
     * The current banner, set in onSuccess and released in onClose or onDestroyView.
     */
    private BannerAdData bannerAd;
}
