/*
 * Tracks one batch of a fixed number of material downloads that report one by one through the
 * listener methods, and tells a BatchDownloadResultCallback the outcome. The first error reports
 * failure straight away. Success is reported only when the count of reports reaches the total and
 * no error has been seen.
 */
package com.renvozo.mtgamemiddlewaresdk.data.net.http.batch;

import com.renvozo.egretgame.utils.LogUtil;

/**
 * 一个批量加载任务
 */
public class BatchLoadTask implements MeterialDownloadListener {
    /**
     * Number of reports expected; mCount counts successes and errors alike toward it.
     */
    private final int mTotal;
    private int mCount;
    private BatchDownloadResultCallback mBatchDownloadResultCallback;
    /**
     * Latch set by the first error: it stops later errors from reporting again and stops success
     * from ever being reported.
     */
    private boolean isFailed;

    public BatchLoadTask(int total, BatchDownloadResultCallback callback) {
        mTotal = total;
        mBatchDownloadResultCallback = callback;
        LogUtil.d("BatchLoadTask() called with: total = [" + total + "]");
    }

    @Override
    public void onSingleDownloadComplete(String url, int sourceFrom) {
        // Example: total 3 with results ok, error, ok gives failure on the second report; the
        // count reaches 3 on the third, but isFailed blocks success. With total 0 nothing is
        // reported, because the check runs only after an increment.
        mCount++;
        LogUtil.d("onSingleDownloadComplete() called with: url = [" + url + "], sourceFrom = [" + sourceFrom + "], mCount = [" + mCount + "]");
        if (mCount == mTotal) {//全部任务完成
            final long endTime = System.currentTimeMillis();
            if (!isFailed) {
                // Always reports cached as false from this path.
                notifySuccess(false, endTime);
            }
        }
    }

    @Override
    public void onSingleDownloadError(int errorCode, CharSequence errorMsg) {
        // Counted so mCount stays in step with the total, but errors never run the success check.
        mCount++;
        LogUtil.d("onSingleDownloadError() called with: errorCode = [" + errorCode + "], errorMsg = [" + errorMsg + "], isFailed = [" + isFailed + "]");
        if (!isFailed) {
            isFailed = true;
            final long endTime = System.currentTimeMillis();
            notifyFailure(errorCode, endTime);
        }
    }

    private void notifySuccess(boolean cached, long endTime) {
        LogUtil.d("notifySuccess() called with: cached = [" + cached + "], endTime = [" + endTime + "]");
        if (mBatchDownloadResultCallback != null) {
            mBatchDownloadResultCallback.onSuccess(cached, endTime);
        }
    }

    private void notifyFailure(int errorCode, long endTime) {
        LogUtil.d("notifyFailure() called with: errorCode = [" + errorCode + "], endTime = [" + endTime + "]");
        if (mBatchDownloadResultCallback != null) {
            mBatchDownloadResultCallback.onError(errorCode, endTime);
        }
    }
}
