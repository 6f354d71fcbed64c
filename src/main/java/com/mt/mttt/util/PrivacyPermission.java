/*
 * Records two kinds of user consent in the "private_protocol_record" SharedPreferences file:
 * privacy consent under a key equal to the app name string, and cloud-service consent under a
 * fixed key. Each is stored with the key itself as the value, so only its presence matters. The
 * ensure methods check the record and either call back true at once or show a dialog. The dialogs
 * write the record on agree before reporting true, report false on deny, and report false through
 * applyDialogWindow when cancelled with the back key. Callers need an Activity context, because
 * the dialogs are built on it and the privacy links cast it to Activity.
 */
package com.mt.mttt.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mt.mttt.R;
import com.mt.mttt.webview.CommonWebViewActivity;

public class PrivacyPermission {

    //用户服务协议链接
    public static final String URL_SERVICES = "https://pages.example/app/services.html";

    //隐私协议链接
    public static final String URL_PRIVACY = "https://pages.example/app/privacy1.1.html";

    //合作商名称及描述页面链接
    public static final String URL_PARTNER = "https://pages.example/app/partner/index.html";

    //隐私政策收集的数据
    public static final String URL_COLLECT = "https://pages.example/app/collect/index.html";

    //隐私保护-保护条例
    public static final String URL_PROTECT = "https://pages.example/app/protect/index.html";

    /**
     * Fixed key for cloud-service consent; it shares the prefs file with the privacy record, so it
     * must differ from the app name.
     */
    private static final String CLOUD_PERMISSION_KEY = "cloud_beauty_service_permission";

    private static final String PROTOCOL_RECORD_PREFS = "private_protocol_record";

    private static String cachedName;

    /**
     * A null context yields false despite the annotation; any non-null stored value counts as
     * consent.
     */
    public static boolean hasAgreedPrivacy(@NonNull Context context) {
        if (context == null) {
            return false;
        }
        // The key is the app name resolved through resources, so a different value of
        // R.string.app_name, for example under another locale, reads as no consent.
        String key = getAppName(context);
        SharedPreferences prefs = context.getSharedPreferences(
                PROTOCOL_RECORD_PREFS, Context.MODE_PRIVATE);
        return (key != null ? prefs.getString(key, null) : null) != null;
    }

    public static void resetPrivacyAndShow(Context context, @Nullable ResultCallback callback) {
        String key = getAppName(context);
        SharedPreferences prefs = context.getSharedPreferences(
                PROTOCOL_RECORD_PREFS, Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once, so the dialog shown next and any
        // hasAgreedPrivacy call already see the record as removed.
        prefs.edit()
                .remove(key)
                .apply();
        showPrivacyRequestDialog(context, key, callback, false, false);
    }

    private static String getAppName(Context context) {
        return context.getString(R.string.app_name);
    }

    public static void ensurePrivacyAgreed(@NonNull Context context, @Nullable ResultCallback callback, boolean showPrivacyTip) {
        if (context == null) {
            // Unlike hasAgreedPrivacy, a null context is an error here and raises
            // IllegalAccessError.
            throw new IllegalAccessError("context is null!");
        }
        // showPrivacyTip forces the dialog even after consent and also reveals its tv_privacy
        // view; otherwise an existing record reports true with no UI.
        if (!hasAgreedPrivacy(context) || showPrivacyTip) {
            //弹框提示 需要权限
            showPrivacyRequestDialog(context, getAppName(context), callback, false, showPrivacyTip);
            return;
        }
        if (callback != null) {
            callback.onResult(true);
        }
    }

    public static boolean hasCloudServicePermission(@NonNull Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(
                PROTOCOL_RECORD_PREFS, Context.MODE_PRIVATE);
        return prefs.getString(CLOUD_PERMISSION_KEY, null) != null;
    }

    public static void ensureCloudServicePermission(@NonNull Context context, @Nullable ResultCallback callback) {
        if (context == null) {
            throw new IllegalAccessError("context is null!");
        }
        if (!hasCloudServicePermission(context)) {
            //弹框提示 需要权限
            showCloudServiceDialog(context, callback);
            return;
        }
        if (callback != null) {
            callback.onResult(true);
        }
    }

    /**
     * 展示权限申请对话框
     */
    private static void showPrivacyRequestDialog(@NonNull Context context, @Nullable String key, @Nullable ResultCallback callback, boolean noExit, boolean isShowPrivacyTip) {
        // key is the record key written on agree; with a null key the dialog still reports true on
        // agree but stores nothing, so the consent is not remembered.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_emperor_permission_request, null);
        if(isShowPrivacyTip){
            view.findViewById(R.id.tv_privacy).setVisibility(View.VISIBLE);
        }
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        // The two links sit at the fixed character ranges 46–52 and 53–59 of this string, so the
        // text must keep the service and privacy link words at those offsets; a string shorter
        // than 59 characters makes setSpan throw.
        String preview = context.getApplicationContext().getResources().getString(R.string.emperor_permission_desc);
        SpannableStringBuilder sb = new SpannableStringBuilder(preview);
        //用户服务协议与隐私协议两处链接
        sb.setSpan(new ColorLinkSpan(Color.BLUE) {
            @Override
            public void onClick(@NonNull View widget) {
                // Opening the page casts the dialog's context to Activity, so this link works only
                // when the dialog was built from an Activity.
                CommonWebViewActivity.launch((Activity) context, URL_SERVICES);
            }
        }, 46, 52, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.setSpan(new ColorLinkSpan(Color.BLUE) {
            @Override
            public void onClick(@NonNull View widget) {
                CommonWebViewActivity.launch((Activity) context, URL_PRIVACY);
            }
        }, 53, 59, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        TextView tvDesc = (TextView) view.findViewById(R.id.tv_permission_req_desc);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tvDesc.setText(sb);

        view.findViewById(R.id.tv_deny_permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deny writes nothing, so whatever record existed before the dialog stays as it
                // was.
                if (callback != null) {
                    callback.onResult(false);
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_agree_permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is written before the callback runs, so hasAgreedPrivacy returns
                // true inside it.
                AppSettings.setPrivacyUpdate(false);
                if (key != null) {
                    context.getSharedPreferences(PROTOCOL_RECORD_PREFS, Context.MODE_PRIVATE)
                            .edit()
                            .putString(key, key)
                            .apply();
                }
                if (callback != null) {
                    callback.onResult(true);
                }
                dialog.dismiss();
            }
        });

        dialog.show();
        // Called after show(), so the gravity and width set there apply to the window already on
        // screen.
        applyDialogWindow(context, dialog, callback);
    }

    /**
     * 展示权限提示对话框
     */
    private static void showPrivacyTipDialog(@NonNull final Context context, @Nullable final String key, @Nullable final ResultCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_emperor_permission_tip, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();

        // Continue opens the request dialog with noExit set and then closes this tip; exit reports
        // false.
        view.findViewById(R.id.tv_permission_tip_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrivacyRequestDialog(context, key, callback, true, false);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_permission_tip_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onResult(false);
                }
                dialog.dismiss();
            }
        });

        dialog.show();

        applyDialogWindow(context, dialog, callback);
    }

    /**
     * Reuses the privacy request layout but replaces the description and both button labels with
     * cloud-service texts; no links are added and tv_privacy keeps the layout's visibility.
     */
    private static void showCloudServiceDialog(final Context context, @Nullable final ResultCallback callback) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alert_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_emperor_permission_request, null);
        builder.setView(view);

        final AlertDialog dialog = builder.create();
        ((TextView) view.findViewById(R.id.tv_permission_req_desc)).setText(R.string.emperor_permission_cloud_service_desc);
        TextView tvDeny = (TextView) view.findViewById(R.id.tv_deny_permission);
        tvDeny.setText(R.string.emperor_permission_cloud_service_deny);
        // Deny reports false and dismisses the dialog. dismiss() does not fire the cancel
        // listener, so the result is reported here.
        tvDeny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onResult(false);
                }
                dialog.dismiss();
            }
        });
        TextView tvAgree = (TextView) view.findViewById(R.id.tv_agree_permission);
        tvAgree.setText(R.string.emperor_permission_cloud_service_agree);
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the record is written before the callback runs, as in the privacy dialog.
                context.getSharedPreferences(PROTOCOL_RECORD_PREFS, Context.MODE_PRIVATE)
                        .edit()
                        .putString(CLOUD_PERMISSION_KEY, CLOUD_PERMISSION_KEY)
                        .apply();
                // Unlike the privacy dialog, this one is dismissed before the callback runs.
                dialog.dismiss();
                if (callback != null) {
                    callback.onResult(true);
                }
            }
        });
        dialog.show();

        applyDialogWindow(context, dialog, callback);
    }

    private static void applyDialogWindow(Context context, AlertDialog dialog, final ResultCallback callback) {
        // The back key cancels the dialog, which the listener below reports as false; touches
        // outside are ignored, so the user must tap a button or press back.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        // Leaves a 30 dp margin on each side: a 1080 px wide screen at density 3.0 gives 1080 −
        // 180 = 900 px.
        lp.width = dm.widthPixels - (int) (dm.density * 30 * 2);
        window.setAttributes(lp);
    }

    /**
     * agreed is true only after an agree tap or when consent was already recorded; deny, exit and
     * back-key cancel give false.
     */
    public interface ResultCallback {
        void onResult(boolean agreed);
    }

    private static abstract class ColorLinkSpan extends ClickableSpan {

        private int color;

        public ColorLinkSpan(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Paints the link in the given colour with no underline, and clears bgColor so the
            // span draws no highlight background.
            ds.setColor(color);
            ds.drawableState = null;
            ds.setUnderlineText(false);
            ds.bgColor = 0;
        }
    }

}
