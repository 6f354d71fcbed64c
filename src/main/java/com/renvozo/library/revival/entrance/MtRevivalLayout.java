/*
 * A FrameLayout that hosts embed to show revival ads for one space id. The constructor reads the
 * mtActivator XML attributes first and then creates the RevivalBanner presenter. The chainable
 * setters store display settings and host callbacks, which are exposed through getters; the
 * callback getters drop a callback once the context is no longer alive. RevivalEntrance feeds ads
 * in through the package-private loadAds and setNeedImgCacheBeforeShow, while refresh, release and
 * destroyAd pass public requests on to the presenter.
 */
package com.renvozo.library.revival.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvozo.library.revival.ad.AdItem;
import com.renvozo.library.revival.base.RevivalAPI;
import com.renvozo.library.revival.base.util.ContextUtils2;
import com.renvozo.library.revival.base.util.LogUtils2;
import com.renvozo.library.revival.ResourceIds;
import com.renvozo.library.revival.entrance.ad.RevivalBanner;
import com.renvozo.library.revival.entrance.callback.AdClickCallback;
import com.renvozo.library.revival.entrance.callback.MtaRevivalCallback;
import com.renvozo.library.revival.entrance.callback.OpenAppCallback;
import com.renvozo.library.revival.entrance.callback.ReportCallback;

import java.util.List;

/**
 * 回流插件对外控件
 */
public class MtRevivalLayout extends FrameLayout implements RevivalLayoutBuilder<RevivalBanner> {

    private static final String TAG = "MtRevivalLayout";

    /**
     * An empty space id is what readAttributes falls back to when the XML gives none.
     */
    static final String DEFAULT_SPACE_ID = "";
    /**
     * This is the default for both refresh_delay and fade_in_animation_time when the XML omits
     * them, so both start at 300.
     */
    private static final int DEFAULT_REFRESH_DELAY = 300;

    private String spaceId;
    private long refreshDelay;
    private boolean clearLastBeforeDelay;
    private long fadeInAnimationTime;
    private boolean enableRemove;
    /**
     * True only when the XML declares layout_width match_parent and layout_height wrap_content;
     * other code in the package reads it through shouldUseFixedLayout.
     */
    private boolean matchParentWidthWrapContentHeight = false;

    private MtaRevivalCallback defaultUICallback;
    private AdClickCallback clickCallback;
    private OpenAppCallback openWebViewActivityListener;
    private ReportCallback openGreedyListener;

    private final RevivalBanner presenter;

    public MtRevivalLayout(Context context) {
        this(context, null);
    }

    public MtRevivalLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The presenter is created after readAttributes, so by the time this layout is passed to
     * RevivalBanner its fields already hold the XML values.
     */
    public MtRevivalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        presenter = new RevivalBanner(this);
    }

    /**
     * Reads the space id, refresh delay, clear-before-delay flag, fade-in time and removal flag,
     * which default to 300, false, 300 and true when absent. Views built in code arrive here with
     * null attrs, and these still yield a TypedArray of defaults.
     */
    private void readAttributes(@NonNull Context context, @NonNull AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.mtActivator, 0, 0);
        if (typedArray == null) {
            return;
        }

        try {
            spaceId = typedArray.getString(ResourceIds.Styleable.mtActivator_space_id);
            refreshDelay = typedArray.getInt(ResourceIds.Styleable.mtActivator_refresh_delay, DEFAULT_REFRESH_DELAY);
            clearLastBeforeDelay = typedArray.getBoolean(ResourceIds.Styleable.mtActivator_clear_last_before_delay, false);
            fadeInAnimationTime = typedArray.getInt(ResourceIds.Styleable.mtActivator_fade_in_animation_time, DEFAULT_REFRESH_DELAY);
            enableRemove = typedArray.getBoolean(ResourceIds.Styleable.mtActivator_enable_remove, true);

            // getLayoutDimension throws when the attribute is absent, for example in a layout
            // created in code. The catch then leaves the flag false, and the fields read above
            // keep their values.
            final int layoutHeight = typedArray.getLayoutDimension(ResourceIds.Styleable.mtActivator_android_layout_height, "layout_height");
            final int layoutWidth = typedArray.getLayoutDimension(ResourceIds.Styleable.mtActivator_android_layout_width, "layout_width");
            // Example: width match_parent with height wrap_content gives true; match_parent by
            // match_parent, or any fixed size, gives false.
            matchParentWidthWrapContentHeight = layoutWidth == ViewGroup.LayoutParams.MATCH_PARENT
                    && layoutHeight == ViewGroup.LayoutParams.WRAP_CONTENT;

        } catch (Exception e) {
            matchParentWidthWrapContentHeight = false;
        } finally {
            typedArray.recycle();
        }

        // Null or empty ids become DEFAULT_SPACE_ID, but this step is skipped when no TypedArray
        // was obtained.
        if (TextUtils.isEmpty(spaceId)) {
            spaceId = DEFAULT_SPACE_ID;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils2.log(TAG, "onAttachedToWindow.");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils2.log(TAG, "onDetachedFromWindow mAdAgent.release(), ActivityName : " + ((Activity) getContext()).getClass().getSimpleName());
    }

    @RevivalAPI
    public MtRevivalLayout setRefreshDelay(long refreshDelay) {
        LogUtils2.log(TAG, "setRefreshDelay refreshDelay=" + refreshDelay);
        this.refreshDelay = refreshDelay;
        return this;
    }

    public long getRefreshDelay() {
        return this.refreshDelay;
    }

    @RevivalAPI
    public MtRevivalLayout setClearLastBeforeDelay(boolean clearLastBeforeDelay) {
        LogUtils2.log(TAG, "setClearLastBeforeDelay clearLastBeforeDelay=" + clearLastBeforeDelay);
        this.clearLastBeforeDelay = clearLastBeforeDelay;
        return this;
    }

    /**
     * Passes the flag straight to the presenter's setKeepCurrent; this layout keeps no copy of it.
     */
    public MtRevivalLayout setRenderAgainWhenTheSame(boolean renderAgainWhenTheSame) {
        LogUtils2.log(TAG, "setRenderAgainWhenTheSame isRenderAgainWhenTheSame=" + renderAgainWhenTheSame);
        if (presenter != null) {
            presenter.setKeepCurrent(renderAgainWhenTheSame);
        }
        return this;
    }

    public boolean getClearLastBeforeDelay() {
        return clearLastBeforeDelay;
    }

    @RevivalAPI
    public MtRevivalLayout setFadeInAnimationTime(long fadeInAnimationTime) {
        LogUtils2.log(TAG, "setFadeInAnimationTime fadeInAnimationTime=" + fadeInAnimationTime);
        this.fadeInAnimationTime = fadeInAnimationTime;
        return this;
    }

    public long getFadeInAnimationTime() {
        return fadeInAnimationTime;
    }

    @RevivalAPI
    public MtRevivalLayout setSpaceId(String spaceId) {
        LogUtils2.log(TAG, "setSpaceId spaceId=" + spaceId);
        this.spaceId = spaceId;
        return this;
    }

    public String getSpaceId() {
        return spaceId;
    }

    /**
     * 设置开启关闭功能
     */
    @RevivalAPI
    public MtRevivalLayout setEnableRemove(boolean enableRemove) {
        // The log line prints the value held before the assignment below.
        LogUtils2.log(TAG, "setEnableRemove mEnableRemoveAfterActive=" + this.enableRemove);
        this.enableRemove = enableRemove;
        return this;
    }

    public boolean getEnableRemove() {
        return this.enableRemove;
    }

    @UiThread
    @RevivalAPI
    public void refresh() {
        if (presenter != null) {
            // The null argument is cast to String to select that overload of the presenter's
            // refresh.
            presenter.refresh((String) null);
        }
    }

    @UiThread
    @RevivalAPI
    public void release() {
        LogUtils2.log(TAG, "release.");
        if (presenter != null) {
            presenter.refreshAds();
        }
    }

    @Override
    @RevivalAPI
    public RevivalLayoutBuilder<RevivalBanner> setDefaultUICallback(MtaRevivalCallback revivalCallback) {
        this.defaultUICallback = revivalCallback;
        return this;
    }

    @Override
    @RevivalAPI
    public RevivalLayoutBuilder<RevivalBanner> setClickCallback(AdClickCallback adClickCallback) {
        this.clickCallback = adClickCallback;
        return this;
    }

    @Override
    @RevivalAPI
    public RevivalLayoutBuilder<RevivalBanner> setOpenWebViewActivityListener(OpenAppCallback listener) {
        this.openWebViewActivityListener = listener;
        return this;
    }

    @Override
    public RevivalLayoutBuilder<RevivalBanner> setOpenGreedyListener(ReportCallback listener) {
        this.openGreedyListener = listener;
        return this;
    }

    @RevivalAPI
    public void destroyAd() {
        presenter.reportCurrentAdShow();
    }

    public OpenAppCallback getOpenWebViewActivityListener() {
        return openWebViewActivityListener;
    }

    public ReportCallback getOpenGreedyListener() {
        return openGreedyListener;
    }

    /**
     * Once the context is found dead, the stored callback is set to null, so later calls return
     * null until the setter stores a new one.
     */
    public MtaRevivalCallback getDefaultUICallback() {
        if (!ContextUtils2.isContextAlive(getContext())) {
            defaultUICallback = null;
        }
        return defaultUICallback;
    }

    public AdClickCallback getClickCallback() {
        if (!ContextUtils2.isContextAlive(getContext())) {
            clickCallback = null;
        }
        return clickCallback;
    }

    /**
     * Called from RevivalEntrance.createLayout: it stores the space id through setSpaceId, which
     * logs it, and hands the ad list to the presenter.
     */
    void loadAds(String currentSpaceId, List<AdItem> ads) {
        setSpaceId(currentSpaceId);
        presenter.setAds(ads);
    }

    void setNeedImgCacheBeforeShow(boolean check) {
        presenter.setCheckImage(check);
    }

    boolean shouldUseFixedLayout() {
        return matchParentWidthWrapContentHeight;
    }
}
