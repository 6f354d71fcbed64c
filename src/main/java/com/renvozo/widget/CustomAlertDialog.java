/*
 * Builds a themed dialog from an inflated alert layout. The nested builder gathers a title, a
 * message, up to three button labels with their click listeners, a text size, a message colour and
 * a cancelable flag through chainable setters. create() then fills the layout and hides each part
 * whose value was not supplied. Each button click first calls its listener with the dialog and the
 * matching DialogInterface button constant, then dismisses the dialog.
 */
package com.renvozo.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mt.mttt.R;
import com.mt.mttt.util.StringUtils;

/**
 * Passes the context and an optional theme resource on to Dialog; create() uses the two-argument
 * form with R.style.updateDialog.
 */
public class CustomAlertDialog extends Dialog {
    public CustomAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomAlertDialog(Context context) {
        super(context);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class CustomDialogBuilder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private String neutralText;
        private View contentView;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener neutralListener;

        /**
         * Defaults to true, so the dialog stays cancelable unless setCancelable(false) is called
         * before create().
         */
        private boolean cancelable = true;

        /**
         * Zero keeps each button's text size from the layout. Any other value is applied to every
         * shown button, in the scaled-pixel unit of TextView.setTextSize(float), but never to the
         * message.
         */
        private float textSize = 0;
        /**
         * Zero keeps the layout's message colour. Because 0 is also the ARGB value of fully
         * transparent black, that colour cannot be requested here; the colour applies to the
         * message only.
         */
        private int textColor = 0;

        public CustomDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * 设置消息文本的颜色
         */
        public CustomDialogBuilder setTextColor(int color) {
            textColor = color;
            return this;
        }

        public CustomDialogBuilder setTextSize(float size) {
            textSize = size;
            return this;
        }

        public CustomDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The resource is resolved at once through context.getText and cast from CharSequence to
         * String, so the text is fixed when this is called, not at create().
         */
        public CustomDialogBuilder setMessageResId(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public CustomDialogBuilder setTitleResId(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public CustomDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CustomDialogBuilder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * As with the other ResId setters, the label is read from resources immediately. A null
         * listener still shows the button, and clicking it then only dismisses.
         */
        public CustomDialogBuilder setNeutralButtonResId(int neutralText,
                DialogInterface.OnClickListener listener) {
            this.neutralText = (String) context.getText(neutralText);
            this.neutralListener = listener;
            return this;
        }

        public CustomDialogBuilder setNeutralButton(String neutralText,
                DialogInterface.OnClickListener listener) {
            this.neutralText = neutralText;
            this.neutralListener = listener;
            return this;
        }

        public CustomDialogBuilder setPositiveButtonResId(int positiveText,
                DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveText);
            this.positiveListener = listener;
            return this;
        }

        public CustomDialogBuilder setPositiveButton(String positiveText,
                DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public CustomDialogBuilder setNegativeButtonResId(int negativeText,
                DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeText);
            this.negativeListener = listener;
            return this;
        }

        public CustomDialogBuilder setNegativeButton(String negativeText,
                DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }


        /**
         * Returns a new dialog on every call. The click handlers read this builder's listener
         * fields at click time, so changing a listener on the builder afterwards also changes what
         * an already created dialog calls.
         */
        public CustomAlertDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomAlertDialog dialog = new CustomAlertDialog(context, R.style.updateDialog);
            // Inflated with no parent, so the root's XML layout params are not applied;
            // setContentView below supplies explicit ones.
            View layout = inflater.inflate(R.layout.dialog_alert, null);
            // A null title, or one StringUtils.isEmpty reports empty, removes the title view with
            // GONE. Buttons and the message below are hidden only when null, so an empty string
            // for those still shows an empty view.
            if(!StringUtils.isEmpty(title)){
                ((TextView) layout.findViewById(R.id.title)).setText(title);
            }else{
                layout.findViewById(R.id.title).setVisibility(View.GONE);
            }

            if (positiveText != null) {
                Button positiveButton = (Button) layout
                        .findViewById(R.id.btn_positive);
                positiveButton.setText(positiveText);
                // The same textSize goes to every shown button; zero leaves each one at its layout
                // size.
                if(textSize!=0) {
                    positiveButton.setTextSize(textSize);
                }
                // The listener runs before dismiss(), so it runs while the dialog is still
                // showing. dismiss() happens whether or not a listener was given.
                layout.findViewById(R.id.btn_positive).setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                if (positiveListener != null) {
                                    positiveListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                                dialog.dismiss();
                            }
                        });
            } else {
                // GONE rather than INVISIBLE, so a missing button takes no room in the layout.
                layout.findViewById(R.id.btn_positive).setVisibility(View.GONE);
            }

            if (negativeText != null) {
                Button positiveButton = (Button) layout
                        .findViewById(R.id.btn_negative);
                positiveButton.setText(negativeText);
                if(textSize!=0) {
                    positiveButton.setTextSize(textSize);
                }
                layout.findViewById(R.id.btn_negative).setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                if (negativeListener != null) {
                                    negativeListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                                dialog.dismiss();
                            }
                        });
            } else {
                layout.findViewById(R.id.btn_negative).setVisibility(View.GONE);
            }

            if (neutralText != null) {
                Button positiveButton = (Button) layout
                        .findViewById(R.id.btn_neutral);
                positiveButton.setText(neutralText);
                if(textSize!=0) {
                    positiveButton.setTextSize(textSize);
                }
                // Made visible explicitly, so the neutral button appears even if the layout
                // declares it hidden; the other two buttons rely on the layout's own visibility.
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                if (neutralListener != null) {
                                    neutralListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEUTRAL);
                                }
                                dialog.dismiss();
                            }
                        });
            } else {
                layout.findViewById(R.id.btn_neutral).setVisibility(View.GONE);
            }

            if (message != null) {
                TextView message1 = (TextView) layout
                        .findViewById(R.id.message);
                message1.setText(message);
                // Applied only when setTextColor gave a non-zero value.
                if(textColor!=0) {
                    message1.setTextColor(textColor);
                }
            } else {
                layout.findViewById(R.id.message).setVisibility(View.GONE);
            }


            dialog.setCancelable(cancelable);
            // The width is the alert_dialog_height dimension converted to pixels, and the height
            // wraps the content. For example, 280dp at density 2.0 gives a 560-pixel-wide dialog.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(new ViewGroup.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.alert_dialog_height),
                    ViewGroup.LayoutParams.WRAP_CONTENT)));
            return dialog;
        }
    }
}
