/*
 * Chooses which of several candidate urls to download from, keeping a DispatchState per url at the
 * same index as the urls array. onError and onSpeedSample feed in failures and slow samples;
 * selectNext then moves currentIndex, where -1 means no url has retries left. fillTopQuality
 * writes the current choice and its timeouts into a RequestInfo. The class also extends
 * DispatchState, and its own inherited errorCount totals the errors seen across urls.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.stats;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.UrlBean;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.speed.DispatcherProvider;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.DispatchLog;
import com.renvozo.openad.ads.reward.module.videocache.library.request.RequestInfo;
import com.renvozo.openad.common.util.LogUtils;

/**
 * 分发中心
 */
public class QualityDispatcher extends DispatchState {

    private static final int DELAY_SHORT = 2000;
    private static final int DELAY_LONG = 10000;
    /**
     * Used when the configured max retries is 0 or negative.
     */
    private static final int DEFAULT_RETRY_LIMIT = 3;
    private static final int SLOW_THRESHOLD = 100;

    private UrlBean[] urls;
    private DispatchState[] states;
    private int currentIndex;
    private int retryLimit;
    private boolean fatalError = false;

    public QualityDispatcher(UrlBean[] urls) {
        this.urls = urls;
        this.states = new DispatchState[urls.length];
        for (int i = 0; i < states.length; i++) {
            this.states[i] = new DispatchState();
        }
        this.currentIndex = 0;
        retryLimit = DispatcherProvider.getDispatchConfig().getMaxRetries();
        if (retryLimit <= 0) {
            retryLimit = DEFAULT_RETRY_LIMIT;
        }
    }

    /**
     * Counts an error against source, and moves to another url only if source is the current one.
     * Example with 3 urls and a limit of 3: two code-1 errors on url 0 keep index 0 and log event
     * 1; the third raises its count to 3, selectNext picks url 1, and event 2 is logged. Code 3
     * sets every url to the limit, giving index -1, setting fatalError and logging event 1002.
     */
    public int onError(int source, int errorCode) {
        // Out-of-range sources are ignored and leave all counts unchanged.
        if (source < 0 || source >= states.length) return currentIndex;
        // error code 3 exhausts the retries of every url
        if (errorCode == 3) {
            for (int i = 0; i < states.length; i++) {
                states[i].errorCount = retryLimit;
                errorCount++;
            }
        } else {
            states[source].errorCount++;
            errorCount++;
        }
        if (DispatchLog.isDebugEnabled()) {
            DispatchLog.errorDefaultTag("DispatchQualityCenter onError :errorCode=" + errorCode + ","
                    + "index=" + source + ",errorCount=" + errorCount + ",mCurrentIndex=" + currentIndex);
        }
        if (currentIndex != source) return currentIndex;
        selectNext(errorCode);
        if (currentIndex == -1) {
            if (errorCode == 3) {
                fatalError = true;
            }
            DispatchLog.dispatchEvent(0, 1002, source);
            return currentIndex;
        } else if (currentIndex != source) {
            if (DispatchLog.isDebugEnabled()) {
                DispatchLog.infoDefaultTag("DispatchQualityCenter onError index: " + source + " , errorCode : " + errorCode);
            }
            DispatchLog.dispatchEvent(2, errorCode, currentIndex);
        } else if (errorCode != 2) {
            DispatchLog.dispatchEvent(1, errorCode, currentIndex);
        }
        return currentIndex;
    }

    /**
     * Returns false only when this sample triggered a slow-download switch that changed
     * currentIndex. Three slow samples in a row (speed above 0 but below 100) report error 2 and
     * reset the counter; a faster sample also resets it.
     */
    public boolean onSpeedSample(int index, int len, long elapsedRealtime) {
        if (index < 0 || index >= states.length) return false;
        int speed = states[index].speedSampler.recordAndGetSpeed(len, elapsedRealtime);
        if (speed > 0) {
            states[index].speed = speed;
            if (states[index].speed < SLOW_THRESHOLD) {
                states[index].slowCount++;
                if (states[index].slowCount >= 3) {
                    states[index].slowCount = 0;
                    int downloadIndex = currentIndex;
                    // error code 2 marks a slow download
                    onError(index, 2);
                    return downloadIndex == currentIndex;
                }
            } else {
                states[index].slowCount = 0;
            }
        }
        return true;
    }

    /**
     * Returns -1 and leaves result untouched once every url is exhausted; otherwise it fills in
     * the host prefix and timeouts for the current url.
     */
    public int fillTopQuality(RequestInfo result) {
        if (currentIndex < 0) {
            if (LogUtils.isEnabled)
                LogUtils.i("TOP-QUALITY index: " + currentIndex);
            return -1;
        }
        result.setIndex(currentIndex);
        result.setHost(urls[currentIndex].getUrlPrefix());
        result.setReadTimeOut(getDelay(true, currentIndex));
        result.setConnectTimeOut(getDelay(false, currentIndex));
        if (DispatchLog.isDebugEnabled()) {
            DispatchLog.infoDefaultTag(" findTopQualityIndex dispatchResult: " + result);
        }
        return currentIndex;
    }

    /**
     * Read-and-clear: it returns true only once after a code-3 error has exhausted every url.
     */
    public boolean consumeFatalError() {
        boolean result = fatalError;
        fatalError = false;
        return result;
    }

    private int indexOfUrl(String url) {
        for (int i = 0; i < urls.length; i++) {
            if (url.equals(urls[i].getUrl())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A positive configured timeout wins whenever currentIndex is in range. Otherwise any url
     * before the last gets 2000 ms, and the last gets 2000 ms if an earlier url still has retries,
     * else 10000 ms. Example: config 0, index 2 of 3, both earlier urls at the limit, so the
     * result is 10000.
     */
    public int getDelay(boolean isReadTime, int index) {
        int host = 0;
        if (currentIndex >= 0 && currentIndex < states.length) {
            int errorCount = states[currentIndex].errorCount;
            if (isReadTime) {
                host = (int) DispatcherProvider.getDispatchConfig().getReadTimeout();
            } else {
                host = (int) DispatcherProvider.getDispatchConfig().getConnectTimeout();
            }
        }

        if (host > 0) {
            return host;
        }
        if (index < urls.length - 1) {
            return DELAY_SHORT;
        } else {
            for (int i = 0; i < index; i++) {
                if (states[i].errorCount < retryLimit) {
                    return DELAY_SHORT;
                }
            }
            return DELAY_LONG;
        }
    }

    private void selectNext(int errorCode) {

        // On a slow error, the first other url with no errors and no measured speed is preferred.
        // Failing that, it falls back to url 0 if that is not current and still under the limit;
        // otherwise the index is unchanged.
        if (errorCode == 2) {
            for (int i = 0; i < states.length; i++) {
                if (i != currentIndex) {
                    DispatchState state = states[i];
                    if (state.errorCount == 0 && state.speed <= 0) {
                        currentIndex = i;
                        return;
                    }
                }
            }
            if (states.length > 0 && currentIndex > 0 && states[0].errorCount < retryLimit) {
                currentIndex = 0;
            }
        } else {
            // On any other error, the lowest index still under the retry limit is chosen, which
            // can be the current url again.
            for (int i = 0; i < states.length; i++) {
                if (states[i].errorCount < retryLimit) {
                    currentIndex = i;
                    return;
                }
            }
            currentIndex = -1;
        }
    }
}
