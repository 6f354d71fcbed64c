/*
 * Builds a plain ImageView for an ad and loads its image with Glide in two stages. render first
 * preloads the image URL into Glide's disk cache with an ImageRequestListener attached. When the
 * preload succeeds, that listener reports SUCCESS to the render listener and then loads the same
 * URL into the view. The second load uses a FadeInRequestListener kept in the view's tag, which
 * sets the drawable itself, fades it in and starts GIFs. A missing view or ad, or a dead context,
 * is reported as DATA_ILLEGAL, and a failed preload as RENDER_FAIL.
 */
package com.renvozo.library.revival.entrance.generator;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.renvozo.library.revival.ResourceIds;
import com.renvozo.library.revival.ad.AdItem;
import com.renvozo.library.revival.base.util.ContextUtils2;
import com.renvozo.library.revival.base.util.LogUtils2;

/**
 *@description : 图片普通控件
 */

public class ImageViewGenerator implements ViewGenerator<AdItem, ImageView> {
    private static final String TAG = "a";

    /**
     * Returns null, which RevivalBanner treats as failure, when an argument is null or the ad has
     * no scheme or image URL; otherwise it returns a bare ImageView for render to fill later.
     */
    @Override
    public ImageView createView(@NonNull Context context, @NonNull AdItem appModel) {
        if (context == null || appModel == null) {
            return null;
        }
        LogUtils2.debug(TAG, "appModel = " + appModel);
        if (TextUtils.isEmpty(appModel.scheme) || TextUtils.isEmpty(appModel.ImgUrl)) {
            LogUtils2.error(TAG, "can't get the img Url in this model:" + appModel.ImgUrl);
            return null;
        }
        return new ImageView(context);
    }

    /**
     * Reports DATA_ILLEGAL without starting a load when the view or ad is missing or the view's
     * context is not alive.
     */
    @Override
    public void render(@NonNull final ImageView v, @NonNull final AdItem appModel, @Nullable final ViewGenerator.RenderListener<AdItem, ImageView> listener, long fadeInTime) {
        if (v == null || appModel == null) {
            if (listener != null) {
                listener.onRendered(RenderCode.DATA_ILLEGAL, appModel, v);
            }
            return;
        }
        Context context = v.getContext();
        if (context == null || !ContextUtils2.isContextAlive(context)) {
            if (listener != null) {
                listener.onRendered(RenderCode.DATA_ILLEGAL, appModel, v);
            }
            return;
        }
        // preload fetches the image into the DATA disk cache without touching the view;
        // ImageRequestListener carries on when it finishes.
        Glide.with(context)
                .load(appModel.ImgUrl)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
                .listener(new ImageRequestListener(v, listener, appModel, fadeInTime))
                .preload();
    }

    /**
     * Listener for the second load, the one that goes into the view. It is reused for each view
     * through the view tag, so configure must be called before every load to set the GIF flag and
     * the fade time.
     */
    private static final class FadeInRequestListener implements RequestListener<Drawable> {
        private long fadeDuration;
        private boolean animateGif;

        public void configure(boolean animateGif, long fadeDuration) {
            this.animateGif = animateGif;
            this.fadeDuration = fadeDuration;
        }

        /**
         * Returning true keeps Glide from passing the failure on to the target; nothing is
         * reported to the render listener from here.
         */
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            LogUtils2.error("Internal onLoadFailed failed, target is not ImageView", e);
            return true;
        }

        /**
         * Returning true stops Glide from setting the drawable on the target, so this method sets
         * it itself; a target that is not a ViewTarget gets nothing.
         */
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (!(target instanceof ViewTarget)) {
                LogUtils2.error("onLoadFailed failed, target is not ImageView");
                return true;
            }
            final ViewTarget<?, ?> viewTarget = (ViewTarget<?, ?>) target;
            // The target comes from into(ImageView), so its view is an ImageView.
            final ImageView imageView = (ImageView) viewTarget.getView();
            imageView.setImageDrawable(resource);
            // A positive duration, in milliseconds, animates the ImageView's int alpha from 50 up
            // to 255; zero shows the image at once.
            if (fadeDuration > 0) {
                final ObjectAnimator animator = ObjectAnimator.ofInt(imageView, "alpha", new int[] {50, 255});
                animator.setInterpolator(new AccelerateInterpolator());
                animator.setDuration(fadeDuration);
                animator.start();
            }
            // A GIF has to be started here because Glide's target never receives the drawable.
            if (animateGif && resource instanceof GifDrawable) {
                ((GifDrawable)resource).start();
            }
            return true;
        }
    }

    /**
     * 异步加载监听
     */
    private static final class ImageRequestListener implements RequestListener<Drawable> {
        /**
         * Holds what is needed to finish the render once the preload ends: the view, the listener
         * to report to, the ad and the fade time.
         */
        private final ImageView target;
        @Nullable
        private final ViewGenerator.RenderListener<AdItem, ImageView> renderListener;
        private final AdItem ad;
        private final long fadeDuration;

        public ImageRequestListener(ImageView target, ViewGenerator.RenderListener<AdItem, ImageView> renderListener, AdItem ad, long fadeDuration) {
            this.target = target;
            this.renderListener = renderListener;
            this.ad = ad;
            this.fadeDuration = fadeDuration;
        }

        /**
         * A failed preload reports RENDER_FAIL; returning true tells Glide the failure was
         * handled.
         */
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            LogUtils2.error("onLoadFailed failed, target is not ImageView", e);
            if (renderListener != null) {
                renderListener.onRendered(RenderCode.RENDER_FAIL, ad, this.target);
            }
            return true;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

            // If the view's context has died in the meantime, nothing is reported and no second
            // load starts.
            Context context = this.target.getContext();
            if (context != null && ContextUtils2.isContextAlive(context)) {
                // SUCCESS is reported before the image reaches the view, because the view load
                // below is still asynchronous.
                if (renderListener != null) {
                    renderListener.onRendered(RenderCode.SUCCESS, ad, this.target);
                }

                // Keeping the listener in the view's tag lets repeated renders of the same view
                // reuse one instance.
                FadeInRequestListener listener = (FadeInRequestListener) this.target.getTag(ResourceIds.ViewIds.simple_image_view_listener);
                if (listener == null) {
                    listener = new FadeInRequestListener();
                    this.target.setTag(ResourceIds.ViewIds.simple_image_view_listener, listener);
                }
                listener.configure(ad.ImgUrl.endsWith(".gif"), fadeDuration);

                // This load reads from the disk cache the preload filled and turns off Glide's own
                // transition, because the listener does the fading.
                Glide.with(context)
                        .load(ad.ImgUrl)
                        .apply(RequestOptions.noAnimation())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
                        .listener(listener)
                        .into(this.target);
            }
            return true;
        }
    }

}
