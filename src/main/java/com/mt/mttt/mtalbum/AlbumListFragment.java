/*
 * Lists the device's album folders, each with a cover thumbnail, name, image count and path, plus
 * an optional banner ad. A reload message on the AlbumListHandler shows the progress dialog,
 * clears the list under the shared lock and starts a worker thread that queries the folders. The
 * worker posts the result back, and the handler swaps it in and closes the dialog. reloadData
 * compares each folder's stored modification time with the file system and starts such a reload
 * when any of them changed. The hosting Activity must implement BucketClickListener, which
 * supplies cache settings and receives taps.
 */
package com.mt.mttt.mtalbum;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
import com.mt.mttt.mtalbum.model.AlbumBucket;
import com.mt.mttt.mtalbum.model.MediaQuery;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.DeviceUtils;
import com.mt.mttt.util.WeakHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册文件夹列表
 *
 */
public class AlbumListFragment extends ThumbnailGridFragment implements
        AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener {

    /**
     * Message codes for the handler: the worker posts FAILED or DONE, and onCreate and
     * reloadAlbums post RELOAD.
     */
    private static final int MSG_LOAD_FAILED = 0; // 加载出错
    private static final int MSG_RELOAD = 1; // 重新加载图片
    private static final int MSG_LOAD_DONE = 2; // 加载完成更新列表

    private static final boolean DEFAULT_ENABLED = true;

    /**
     * Folders shown. Each reload clears it, MSG_LOAD_DONE replaces it with the worker's list, and
     * reloadData reads it for its time checks.
     */
    private List<AlbumBucket> albumDirs;
    /**
     * Shared by the worker's query and by the handler's clearing and swapping of albumDirs.
     */
    private final Object lock = new Object();
    private ProgressDialog loadingDialog;
    private AlbumListAdapter adapter;
    /**
     * Drops messages once getParent returns null.
     */
    private AlbumListHandler handler;
    private ImageLoader imageLoader;
    private BucketClickListener listener;
    private FrameLayout bannerContainer;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement BucketClickListener, and its getProvider feeds the image cache
        // in onCreate.
        try {
            listener = (BucketClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("onAttach Activity must implement OnBucketItemClickListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        albumDirs = new ArrayList<>();
        adapter = new AlbumListAdapter();
        handler = new AlbumListHandler(this);
        imageLoader = new ImageLoader(getActivity(), thumbnailSize);
        imageLoader.setLoadingImage(R.drawable.empty_photo);
        imageLoader.addImageCache(getActivity().getSupportFragmentManager(), listener.getProvider());
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(getResources().getString(R.string.please_wait));
        // The first load is queued for the handler rather than run inline.
        handler.sendEmptyMessage(MSG_RELOAD);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View rootView =  inflater.inflate(R.layout.album_list, container, false);
        bannerContainer = rootView.findViewById(R.id.banner_container);
        ListView listView = rootView.findViewById(R.id.album_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        // Also requested from onHiddenChanged whenever the fragment becomes visible.
        loadBannerAd();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes the stop from onPause and redraws the rows.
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
        // Stops image work while paused and flushes the cache.
        imageLoader.setStopped(true);
        imageLoader.flushCache();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog and banner are released with the view, while the cache stays open until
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
        imageLoader.closeCache();
    }

    /**
     * 检查相册文件夹的修改时间并刷新文件列表
     */
    @Override
    protected void reloadData() {
        // A null cover path makes the File constructor throw NullPointerException. The catch ends
        // the pass there, so later folders keep their old times and no reload starts.
        try {
            int len = albumDirs.size();
            // Becomes 1 once any folder's time differs. Example: stored times 100 and 200 against
            // current times 100 and 250 give 0 | 1 = 1, so a reload follows.
            int unchanged = 0;
            for (int index = 0; index < len; ++index) {
                // Folders not yet shown get their path from the cover image's parent, as getView
                // does.
                if (albumDirs.get(index).getDirPath() == null) {
                    albumDirs.get(index).setDirPath(new File(albumDirs.get(index).getCoverPath()).getParent());
                }
                if (albumDirs.get(index).getDirPath() != null) {
                    File file = new File(albumDirs.get(index).getDirPath());
                    unchanged |= (albumDirs.get(index).getLastModified() != file.lastModified()) ? 1 : 0;
                    // The current time is stored even when it differs, so a later check without
                    // further changes does not reload again.
                    albumDirs.get(index).setLastModified(file.lastModified());
                }
            }
            if (unchanged != 0) {
                reloadAlbums();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on a worker thread started by the reload message. It queries only while the list is
     * empty and hands the result to the handler, which sets it on the UI thread. A null result
     * sends the failure message and leaves the list as it is.
     */
    private void loadAlbums() {
        // Holding the lock through the query keeps the handler from clearing or swapping albumDirs
        // until the query ends. The emptiness check makes a worker started while a list is present
        // do nothing.
        synchronized (lock) {
            if (albumDirs.isEmpty()) {
                List<AlbumBucket> result = MediaQuery.queryBuckets(MtttApplication.getInstance());
                if (result == null) {
                    handler.sendEmptyMessage(MSG_LOAD_FAILED);
                } else {
                    handler.obtainMessage(MSG_LOAD_DONE, result).sendToTarget();
                }
                lock.notifyAll();
            }
        }
    }

    /**
     * Posts to the handler, so the reload itself runs on the handler's thread.
     */
    public void reloadAlbums() {
        handler.sendEmptyMessage(MSG_RELOAD);
    }

    public interface BucketClickListener {
        ImageCacheConfig.CacheSettings getProvider();
        void onAlbumClick(String outputDir, String albumDir, String fromPath);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Decoding pauses only during a fling.
        if (scrollState == SCROLL_STATE_FLING) {
            imageLoader.setPauseWork(true);
        } else {
            imageLoader.setPauseWork(false);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Passes the bucket id, display name and folder path, in that order, as the listener's
        // three arguments. getView has already filled the path for a visible row.
        listener.onAlbumClick(albumDirs.get(position).getBucketId(), albumDirs.get(position).getDisplayName(), albumDirs.get(position).getDirPath());
    }

    /**
     * 相册文件夹列表Adapter
     */
    private class AlbumListAdapter extends BaseAdapter {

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
            if (albumDirs != null) {
                return albumDirs.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return albumDirs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            AlbumListViewHolder holder;
            if (convertView == null) {
                // inflater is inherited, and each row's views are cached in its tag.
                convertView = inflater.inflate(R.layout.album_list_item, null);
                holder = new AlbumListViewHolder();
                holder.thumb = convertView.findViewById(R.id.album_dir_thumb);
                holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.name = convertView.findViewById(R.id.album_dir_name);
                holder.count = convertView.findViewById(R.id.album_dir_item_num);
                holder.path = convertView.findViewById(R.id.album_dir_path);
                convertView.setTag(holder);
            } else {
                holder = (AlbumListViewHolder) convertView.getTag();
            }
            holder.name.setText(albumDirs.get(position).getDisplayName());
            // Fills the image count into the album_dir_item_num format string.
            holder.count.setText(String.format(getString(R.string.album_dir_item_num), albumDirs.get(position).getImageCount()));
            // On first display the folder path and baseline modification time are derived from the
            // cover file, so reloadData has a time to compare against.
            if (albumDirs.get(position).getDirPath() == null) {
                File file = new File(albumDirs.get(position).getCoverPath());
                albumDirs.get(position).setDirPath(file.getParent());
                albumDirs.get(position).setLastModified(file.lastModified());
            }
            holder.path.setText(albumDirs.get(position).getDirPath());
            imageLoader.loadImage(albumDirs.get(position).getCoverPath(), holder.thumb);
            return convertView;
        }
    }

    private static class AlbumListViewHolder {
        ImageView thumb;
        TextView name;
        TextView path;
        TextView count;
    }

    private Runnable loadRunnable = new Runnable() {

        @Override
        public void run() {
            loadAlbums();
        }
    };

    /**
     * 相册文件夹列表Handler
     */
    private static class AlbumListHandler extends WeakHandler<AlbumListFragment> {
        public AlbumListHandler(AlbumListFragment fragment) {
            super(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after getParent returns null are ignored.
            AlbumListFragment fragment = getParent();
            if(fragment == null){
                return;
            }
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_FAILED:
                    fragment.loadingDialog.dismiss();
                    break;
                case MSG_RELOAD:
                    fragment.loadingDialog.show();
                    // Clearing and starting the worker happen under the lock, so a worker still
                    // querying finishes first, and the new one sees an empty list and queries
                    // again.
                    synchronized (fragment.lock) {
                        if (fragment.albumDirs != null) {
                            fragment.albumDirs.clear();
                            if (fragment.adapter != null) {
                                fragment.adapter.notifyDataSetChanged();
                            }
                            new Thread(fragment.loadRunnable).start();
                        }
                    }
                    break;
                case MSG_LOAD_DONE:
                    synchronized (fragment.lock) {
                        // Swapped under the lock so it cannot change while a worker is checking or
                        // querying.
                        fragment.albumDirs = (List<AlbumBucket>) msg.obj;
                    }
                    fragment.adapter.notifyDataSetChanged();
                    fragment.loadingDialog.cancel();
                    break;
            }
        }
    }

    /**
     * Loads a banner only when the ad style setting is non-zero. The ad view enters
     * bannerContainer when the library reports it shown.
     */
    private void loadBannerAd(){

        if(AppSettings.getAdStyle()==0){
            return;
        }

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
                        // A repeated callback with the same ad keeps it, and only a different
                        // previous ad is destroyed.
                        if (AlbumListFragment.this.bannerAd != null && AlbumListFragment.this.bannerAd != bannerAd) {
                            AlbumListFragment.this.bannerAd.destroy();
                        }
                        AlbumListFragment.this.bannerAd = bannerAd;

                        bannerAd.setBannerInteractionListener(new BannerAdData.BannerInteractionListener() {

                            @Override
                            public void onAdShow(View bannerView) {
                                LogUtils.d("onAdShow.");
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
                                LogUtils.d("onClose.");
                                // Clears and hides the container, then destroys the held ad.
                                if(bannerContainer != null){
                                    bannerContainer.removeAllViews();
                                    bannerContainer.setVisibility(View.GONE);
                                }
                                if(AlbumListFragment.this.bannerAd != null){
                                    AlbumListFragment.this.bannerAd.destroy();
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
     * The current banner, released when replaced in onSuccess, in onClose or in onDestroyView.
     */
    private BannerAdData bannerAd;
}
