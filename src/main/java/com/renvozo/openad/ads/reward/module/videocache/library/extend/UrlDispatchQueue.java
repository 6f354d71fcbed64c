/*
 * Collects play URLs with their tokens from incoming links and sends them in batches to one
 * dispatch endpoint, saving each returned result per play URL. enqueue moves parsing onto
 * TaskExecutor; addUrls stores play URL to token in an insertion-ordered map capped at 40, then
 * dispatchBatch takes up to 20 of the oldest entries and submits a DispatchTask. The running flag,
 * guarded by lock, lets only one DispatchTask be in flight. onBatchFinished clears it and starts
 * the next batch, so the queue drains one batch after another. DispatchTask skips URLs whose saved
 * result is still fresh and joins the remaining tokens into a single request.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend;

import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.connection.ConnectionFactory;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.connection.ConnectionUtils;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.UrlDispatcher;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.DispatchBean;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.DispatchManager;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.HttpResponse2;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.UrlBean;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.speed.DispatcherProvider;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.StatsUtils;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.TaskExecutor;
import com.renvozo.openad.common.util.LogUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Url下发队列
 * A：保证同一时刻只有一个下发任务在执行。
 * B：为保证下发队列体积不会过大，所有需要下发的Url按照先进先出的形式，控制在40以内，超出会出队；每次最多下发20个。
 * <p>
 * 已下发且未过期的Url不会再次请求下发。
 */
public class UrlDispatchQueue {

    /**
     * When a put would make a 41st entry, removeEldestEntry drops the oldest one.
     */
    private static final int MAX_CACHED_URLS = 40;
    private static final int BATCH_SIZE = 20;
    /**
     * A saved result counts as stale from five minutes before its TTL ends.
     */
    private static final int TTL_MARGIN_MS = 5 * 60 * 1000;// 有效期容错时间
    private static final String TOKEN_PARAM = "token";
    private static final String URL_PARAM = "url";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile UrlDispatchQueue instance;

    /**
     * 待下发的队列，有最大个数限制
     */
    private final LinkedHashMap<String, String> pending = new LinkedHashMap<String, String>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
            return size() > MAX_CACHED_URLS;
        }
    };
    /**
     * Guards pending and running.
     */
    private final Object lock = new Object();

    private boolean running = false;
    /**
     * Taken from the first accepted link and never reset, so later links from another host still
     * dispatch to the first one.
     */
    private String dispatchHost = null;

    public static UrlDispatchQueue getInstance() {
        if (instance == null) {
            synchronized (UrlDispatchQueue.class) {
                if (instance == null) {
                    instance = new UrlDispatchQueue();
                }
            }
        }
        return instance;
    }

    /**
     * MTDT入队
     */
    public void enqueue(final List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                addUrls(urls);
            }
        });
    }

    /**
     * A link whose query holds token=t1 and url=u1 stores u1 to t1; links missing either parameter
     * are skipped. Only keys new to the map add to count, and the loop stops after 40 of them.
     */
    private void addUrls(List<String> urls) {
        synchronized (lock) {
            int count = 0;
            for (String url : urls) {
                Uri uri = Uri.parse(url);
                String token = uri.getQueryParameter(TOKEN_PARAM);
                String playUrl = uri.getQueryParameter(URL_PARAM);
                if (TextUtils.isEmpty(token) || TextUtils.isEmpty(playUrl)) {
                    continue;
                }
                resolveHost(url);
                String old = pending.put(playUrl, token);
                // old is null only when playUrl was not already queued.
                if (old == null && ++count >= MAX_CACHED_URLS) {
                    break;
                }
            }
        }
        // Called after the lock is released; dispatchBatch takes the lock itself.
        dispatchBatch();
    }

    private void resolveHost(String url) {
        if (dispatchHost == null && !TextUtils.isEmpty(url)) {
            dispatchHost = StatsUtils.stripQuery(url);
            if (LogUtils.isEnabled) {
                LogUtils.d("build dispatch host " + dispatchHost);
            }
        }
    }

    /**
     * 将队列中的URL分批下发到服务端
     */
    private void dispatchBatch() {
        // If a batch is running, nothing is queued or no host is known yet, nothing starts and the
        // entries wait for a later call.
        synchronized (lock) {
            if (running) {
                return;
            }
            if (pending.size() == 0) {
                return;
            }
            if (TextUtils.isEmpty(dispatchHost)) {
                return;
            }
            // 从左侧队列出队，以保证传入的优先级有效
            List<Map.Entry<String, String>> batch = new LinkedList<Map.Entry<String, String>>();
            Iterator<Map.Entry<String, String>> iterator = pending.entrySet().iterator();
            // Removing through the iterator takes the oldest first: after 45 new URLs, 40 remain,
            // this batch takes the first 20 and the next batch the other 20.
            while (batch.size() < BATCH_SIZE && iterator.hasNext()) {
                Map.Entry<String, String> next = iterator.next();
                batch.add(next);
                iterator.remove();
            }
            // Set under the same lock before the task is submitted, so concurrent callers cannot
            // start a second batch.
            running = true;
            TaskExecutor.execute(new DispatchTask(batch));
        }
    }

    private void onBatchFinished() {
        synchronized (lock) {
            running = false;
        }
        // This call is what moves the queue on; entries added while a batch ran are sent only from
        // here.
        dispatchBatch();
    }

    /**
     * 是否过时
     */
    private boolean isStale(DispatchBean dispatchBean) {
        if (dispatchBean == null) {
            return true;
        }
        UrlBean[] beans = dispatchBean.getUrls();
        if (beans.length <= 0 || beans[0] == null) {
            return true;
        }
        long updateTime = Long.parseLong(beans[0].getUpdateTime());
        int ttl = beans[0].getTtl();
        return updateTime + (ttl * 1000L) < System.currentTimeMillis() + TTL_MARGIN_MS;
    }

    /**
     * 请求下发接口
     */
    private int requestDispatch(DispatchManager dispatchManager, String dispatchUrl) throws DispatchException {
        ConnectionFactory executor = VideoCacheManager.getInstance().getExecutor();
        if (executor == null) {
            return 0;
        }
        HttpResponse2 response = ConnectionUtils.executeRequest(
                executor,
                new ConnectionUtils.RequestConfig(dispatchUrl));
        if (response == null || (response.getStatusCode() != 200 && response.getStatusCode() != 206) || TextUtils.isEmpty(response.getBody())) {
            if (response != null) {
                throw new DispatchException("requestDispatch failed! response message is " + response.getBody(), response.getStatusCode());
            }
            return 0;
        }
        int count = 0;
        try {
            JSONObject responseJson = new JSONObject(response.getBody());
            Iterator<String> keys = responseJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject jsonObject = responseJson.optJSONObject(key);
                DispatchBean bean = DispatchBean.Companion.parse(jsonObject, key);
                if (bean != null) {
                    dispatchManager.save(bean);
                    count++;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return count;
    }

    private class DispatchTask implements Runnable {
        private List<Map.Entry<String, String>> urls;

        DispatchTask(List<Map.Entry<String, String>> urls) {
            this.urls = urls;
        }

        @Override
        public void run() {
            try {
            DispatchManager dispatchManager = UrlDispatcher.getInstance(VideoCacheManager.getInstance().getContext());

            // The finished URL has the form host?token=t1,t2&video_coding=codec.
            StringBuilder dispatchUrlBuilder = new StringBuilder();
            dispatchUrlBuilder.append(dispatchHost);
            dispatchUrlBuilder.append("?");
            dispatchUrlBuilder.append(TOKEN_PARAM);
            dispatchUrlBuilder.append("=");

            boolean hasValidReq = false;
            boolean dispatchReq = false;
            for (Map.Entry<String, String> item : urls) {
                String url = item.getKey();
                String token = item.getValue();
                DispatchBean dispatchBean = dispatchManager.load(url);
                //已下发且未过期的不再下发
                if (!isStale(dispatchBean)) {
                    continue;
                }
                // A comma goes only before the second and later tokens.
                if (hasValidReq) {
                    dispatchUrlBuilder.append(",");
                }
                dispatchUrlBuilder.append(token);
                hasValidReq = true;
                dispatchReq = true;
            }

            if (hasValidReq) {
                dispatchUrlBuilder.append("&");
                dispatchUrlBuilder.append("video_coding");
                dispatchUrlBuilder.append("=");
                dispatchUrlBuilder.append(DispatcherProvider.getDispatchConfig().getVideoCodec());
                String dispatchUrl = dispatchUrlBuilder.toString();
                if (dispatchReq) {
                    try {
                        requestDispatch(dispatchManager, dispatchUrl);
                    } catch (DispatchException e) {
                        e.printStackTrace();
                        //异常消息，清除队列不予下发
                        synchronized (lock) {
                            pending.clear();
                        }
                    }
                }
            }
            } finally {
                // Runs even when the batch throws, so the running flag is cleared and the next
                // batch can start.
                onBatchFinished();
            }
        }
    }
}
