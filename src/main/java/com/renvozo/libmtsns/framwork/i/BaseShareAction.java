/*
 * Base for share actions driven by typed ShareParams: dispatch prepares the params, then reports
 * failure when the target is unavailable, hands invalid params to fallbackToBrowser, and otherwise
 * calls the subclass's onShare. A failure becomes either a short toast or a -1006 result to the
 * listener, depending on the params' showToast flag. Params are assembled through a self-typed
 * builder whose setters return the concrete builder type.
 */
package com.renvozo.libmtsns.framwork.i;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvozo.libmtsns.framwork.b.ShareResult;

public abstract class BaseShareAction extends SharePlatform {
    protected final @StringRes int errorResId;

    protected BaseShareAction(Activity activity, @StringRes int errorResId) {
        super(activity);
        this.errorResId = errorResId;
    }

    protected void reportFailure(Context context, @NonNull ShareParams params) {
        // A null or empty message is replaced with the string from errorResId before it is shown
        // or reported.
        if (TextUtils.isEmpty(params.message)) {
            params.message = context.getString(errorResId);
        }
        if (params.showToast) {
            Toast.makeText(context, params.message, Toast.LENGTH_SHORT).show();
        } else {
            notifyListenerWith(params.getType(), new ShareResult(-1006, params.message), params.listener);
        }
    }

    @Override
    protected void dispatch(@NonNull ShareData data) {
        // Other data types are ignored with no callback, as is any call after the activity has
        // been collected.
        if (data instanceof ShareParams) {
            ShareParams params = (ShareParams) data;
            // prepare runs before the availability and validity checks, so those checks see the
            // prepared params.
            params.prepare();
            Activity activity = getActivity();
            if (activity != null) {
                if (!isAvailable(activity)) {
                    reportFailure(activity, params);
                } else if (!isParamsValid(params)) {
                    fallbackToBrowser(params);
                } else {
                    onShare(params);
                }
            }
        }
    }

    protected abstract void onShare(@NonNull ShareParams params);

    protected boolean isParamsValid(ShareParams params) {
      return params.isValid();
    }

    @Override
    public void execute() {
        finish();
    }

    /**
     * Always false here, so SharePlatform.share dispatches straight away only when data.enabled is
     * false; otherwise it goes through onExecute, which this class leaves empty, or reports -1003.
     */
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onStatus(int status) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void onExecute(ShareCallback callback) {

    }

    @Override
    protected ShareResult createError(int code) {
        return null;
    }


    /**
     * Only reports code -1004 to the params' listener, or else the platform's, and opens nothing
     * itself.
     */
    protected void fallbackToBrowser(@NonNull ShareParams params) {
        Activity activity = getActivity();
        if(activity == null){
            return;
        }
        notifyListenerWith(params.getType(),ShareResult.fromCode(activity,-1004),params.listener);
    }

    protected boolean isAvailable(Context context) {
        return true;
    }

    public static abstract class ShareParams<TParams extends ShareParams, TBuilder extends ShareParams.ParamsBuilder> extends ShareData {
        protected String message;
        /**
         * Defaults to true, so failures show a toast instead of reaching the listener unless the
         * builder turns this off.
         */
        protected boolean showToast = true;

        protected void prepare() {
        }

        protected abstract boolean isValid();

        public abstract ParamsBuilder<TParams, TBuilder> createBuilder();

        public static abstract class ParamsBuilder<TParams extends ShareParams, TBuilder extends ParamsBuilder> {
            protected TParams params;

            protected ParamsBuilder(TParams params) {
                this.params = params;
            }

            public TBuilder setShowToast(boolean show) {
                params.showToast = show;
                return (TBuilder) this;
            }

            public TBuilder setMessage(String message) {
                params.message = message;
                return (TBuilder) this;
            }

            /**
             * Returns the same params instance the builder has been filling, so later setter calls
             * still change it.
             */
            public TParams build() {
                return params;
            }
        }
    }
}
