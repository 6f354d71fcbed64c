/*
 * Keeps at most one preloaded reward-video player, held in current, and hands it to whoever later
 * plays the same URL. startPreDownload releases any record for another URL. When storage
 * permissions are granted it downloads the file through VideoCacheManager and plays the local
 * path; otherwise it prepares a player that streams the URL directly. The shared cacheListener
 * marks the player fully cached once the download for the current URL completes. takePlayerView
 * moves the player out and clears current, while releaseCurrent disposes of a record that was
 * never taken and deletes its cached file.
 */
package com.renvozo.openad.ads.reward.module.player.preload;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.renvozo.openad.ads.reward.RewardVideoAdDataImpl;
import com.renvozo.openad.ads.reward.module.player.widget.SystemVideoPlayer;
import com.renvozo.openad.ads.reward.module.videocache.VideoCacheManager;
import com.renvozo.openad.ads.reward.module.videocache.library.CacheListener;
import com.renvozo.openad.ads.reward.module.videocache.library.DownloadProgress;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.util.PermissionUtils;
import com.renvozo.openad.data.AdContextHolder;

public class PreloadManager {


    private static PreloadManager instance;

    private PreloadManager() {
    }

    /**
     * The one outstanding preload; null when nothing is preloaded, or after its player has been
     * taken or released.
     */
    private PreloadRecord current = null;

    /**
     * Returns the single instance built by InstanceHolder's static initializer; the instance field
     * only caches that reference.
     */
    public static PreloadManager getInstance() {
        if (instance == null) {
            instance = InstanceHolder.INSTANCE;
        }
        return instance;
    }

    private static class InstanceHolder {
        public static PreloadManager INSTANCE = new PreloadManager();
    }

    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Read once when the singleton is built, so later changes to LogUtils.isEnabled do not affect
     * this object.
     */
    private final boolean debug = LogUtils.isEnabled;

    /**
     * Shared by every download started through preDownloadFile. It only acts when the completed
     * URL equals current's URL, so completions for a replaced preload are ignored.
     */
    CacheListener cacheListener = new CacheListener() {
        @Override
        public void onProgress(final DownloadProgress progress) {

            if (debug) {
                String msg = "[RewardPlayer]  startPreDownload ,onCache(), cachePercentage:" + (progress == null ? "null " : progress.getCompletedCount() + ",isComplete:" + progress.isCompleted() + ",url:" + progress.getUrl());
                LogUtils.d(msg);
            }

            // On completion the player is told the whole file is local, and the listener is
            // detached from that URL so it stops firing for it. Calling getPlayerView here also
            // marks the record in use.
            if (progress != null && progress.isCompleted()) {
                //已经缓存完毕了，更新player控件
                if (current != null && progress.getUrl().equals(current.getUrl())) {
                    if (current.getPlayerView() != null) {
                        current.getPlayerView().setFileAllCached(true);
                        if (debug) {
                            LogUtils.d("[RewardPlayer]  startPreDownload .onCache(), update to player.");
                        }
                        unregisterCacheListener(current.getUrl());
                    }
                }
            }

        }

        @Override
        public void getInstance() {
            //Do Nothing
        }

    };
    /**
     * Replays readiness for a URL that is already preloading, so a second request with new ad data
     * still receives the prepared and cached events.
     */
    private void dispatchCallbacks(RewardVideoAdDataImpl adData) {
        if (current != null && adData != null) {
            notifyAdReady(adData);
        }
    }

    private void notifyAdReady(RewardVideoAdDataImpl adData) {
        PreloadRecord current = this.current;
        if (current == null) {
            return;
        }
        if (adData == null) {
            return;
        }
        SystemVideoPlayer playerView = current.getPlayerView();
        boolean onVideoPreparedCalled = false;

        // States that already hold are reported to adData immediately.
        if (playerView != null) {
            if (playerView.isPrepared()) {
                adData.onVideoPrepared();
                onVideoPreparedCalled = true;
            }
        }

        boolean onVideoCacheCalled = false;

        if (playerView.isCached()) {
            adData.onVideoCached();
            onVideoCacheCalled = true;
        }

        // If either event was not reported here, the ad data is handed to the player with
        // setRewardAdData.
        if (!onVideoPreparedCalled || !onVideoCacheCalled) {
            playerView.setRewardAdData(adData);
        }
    }


    private void unregisterCacheListener(String key) {
        if (cacheListener != null) {
            VideoCacheManager.getInstance().unregisterListener(key, cacheListener);
        }
    }


    /**
     * Empty URLs are ignored. A repeat request for the current URL keeps the existing download and
     * player and only replays readiness to adData. Any other URL first releases the current
     * record, including its cached file.
     */
    public void startPreDownload(String url, RewardVideoAdDataImpl adData) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (current != null) {
            if (current.getUrl().equals(url)) {
                if (debug) {
                    LogUtils.d("[rewardplayer] startPreDownload() video is cacheing ,return.");
                }
                dispatchCallbacks(adData);
                return;
            }
        }

        releaseCurrent();
        // The file cache needs both storage permissions. Without them the player streams the URL
        // itself and the record is not marked fromCache, so releaseCurrent deletes no file for it.
        if ( PermissionUtils.checkPermission(AdContextHolder.getInstance().getContext().getApplicationContext(),new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE})) {
            preDownloadFile(url,adData);
        }else {

            if (debug) {
                LogUtils.d("[RewardPlayer]  startPreDownload , media player cache .");
            }
            SystemVideoPlayer player = new SystemVideoPlayer(url, false);
            if (adData != null) {
                player.setRewardAdData(adData);
            }

            player.prepare();
            current = new PreloadRecord(url, player);
        }

        if (debug) {
            LogUtils.d("[RewardPlayer]  url :" + url + ", start to predownload.");
        }
    }

    /**
     * A URL that is already fully cached gets no listener; otherwise the download starts with
     * cacheListener, which flips the player to fully cached on completion. Either way the player
     * opens VideoCacheManager's player path rather than the raw URL. The record is marked
     * fromCache and keeps adData for getCurrentAdData.
     */
    private void preDownloadFile(String url, RewardVideoAdDataImpl adData) {

        if  (debug) {
            LogUtils.d("[RewardPlayer]  invokeFilePreDownload , videocache file  cache .");
        }
        boolean allCache = false;
        if (VideoCacheManager.getInstance().isCached(url)) {
            allCache = true;
        } else {
            //对该视频Url进行监听
            VideoCacheManager.getInstance().startPreDownload(url, cacheListener);
        }

        String playerPath = VideoCacheManager.getInstance().getPlayerPath(url);
        SystemVideoPlayer player = new SystemVideoPlayer(playerPath, false);

        // With null adData, neither the ad data nor the initial cached flag is set on the player.
        if (adData != null) {
            player.setRewardAdData(adData);
            player.setFileAllCached(allCache);
        }
        player.prepare();
        current = new PreloadRecord(url, player, true, adData);
    }

    /**
     * Reports whether current was set up through the file cache, not whether its download has
     * finished.
     */
    public boolean isCurrentCached() {
        if (current != null) {
            return current.isFromCache();
        } else {
            return false;
        }
    }

    public RewardVideoAdDataImpl getCurrentAdData() {
        return current == null ? null : current.getAdData();
    }

    /**
     * Hands out a player for url and always leaves current null, so ownership of the player moves
     * to the caller. With nothing preloaded, it first preloads url without ad data. A preload for
     * a different URL is released and replaced by a fresh player that streams url directly.
     * Example: current holds A, and takePlayerView(B) releases A's player and file, then returns a
     * new player for B.
     */
    public SystemVideoPlayer takePlayerView(String url) {

        if (TextUtils.isEmpty(url)) {
            return null;
        }

        if (current == null) {
            // url预下载
            startPreDownload(url, null);
        }

        SystemVideoPlayer systemVideoPlayer = null;
        if (current != null && url.equals(current.getUrl())) {
            systemVideoPlayer = current.getPlayerView();
        } else {
            releaseCurrent();
            systemVideoPlayer = new SystemVideoPlayer(url, false);
        }

        current = null;
        return systemVideoPlayer;
    }

    /**
     * Cache-backed records lose their downloaded file and listener registration; every record has
     * its player released and current cleared.
     */
    public void releaseCurrent() {

        // The record held in current is released. A player handed out by takePlayerView is no
        // longer in current, so its caller owns the player and the cached file.
        if (current != null) {
            //播放view尚未使用，立即释放

            if (current.isFromCache()) {
                //缓存的链接，删除文件
                VideoCacheManager.getInstance().deletePlayedVideoFile(current.getUrl());
                VideoCacheManager.getInstance().unregisterListener(current.getUrl(), cacheListener);
            }

            SystemVideoPlayer playerView = current.getPlayerView();
            if (playerView != null) {
                playerView.release();
            }

            current = null;
        }
    }


}
