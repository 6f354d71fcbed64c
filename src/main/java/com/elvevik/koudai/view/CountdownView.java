/*
 * Shows either a countdown in hours, minutes and seconds for an item or its start time. bind
 * stores the CountdownInfo and type and renders the remaining time. For types other than 3 with
 * time left, it posts message 0 one second later to a CountdownHandler built on this view.
 * countdown, running, handler and updateTime have package visibility. onDetachedFromWindow removes
 * the pending message and sets running to false.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.model.CountdownInfo;
import com.elvevik.koudai.util.StringFormatUtil;

import java.text.NumberFormat;

public class CountdownView extends FrameLayout {
    private View countdownLayout;

    private TextView startTimeText;

    private TextView hourText;

    private TextView minuteText;

    private TextView secondText;

    /**
     * Set by bind; null until the first bind.
     */
    CountdownInfo countdown;

    private int type;

    /**
     * Starts true; only onDetachedFromWindow changes it, to false.
     */
    boolean running = true;

    Handler handler = new CountdownHandler(this);

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.kd_baby_detail_countdown, this);

        startTimeText = (TextView) layout.findViewById(R.id.start_time);

        countdownLayout = layout.findViewById(R.id.countdown_layout);
        hourText = (TextView) countdownLayout.findViewById(R.id.hour);
        minuteText = (TextView) countdownLayout.findViewById(R.id.minute);
        secondText = (TextView) countdownLayout.findViewById(R.id.second);
    }

    /**
     * Pads to exactly digit places without grouping, so 5 with two digits gives 05; larger values
     * keep only the low digits, so 123 with two digits gives 23.
     */
    private static String formatNumber(int value, int digit) {
        NumberFormat numFormat = NumberFormat.getInstance();
        numFormat.setGroupingUsed(false);// 取消千分位
        numFormat.setMaximumIntegerDigits(digit);// 整数的位数
        numFormat.setMinimumIntegerDigits(digit);// 设置最小位数
        return numFormat.format(value);// 格式化
    }

    final void updateTime(long secondsUntilFinished) {
        // Negative time is shown as zero, that is 000:00:00.
        long sec = Math.max(secondsUntilFinished, 0);

        // Worked: 3725 seconds gives hour 1 as 001, minute 2 as 02 and second 5 as 05.
        hourText.setText(formatHour(sec));
        minuteText.setText(formatMinute(sec));
        secondText.setText(formatSecond(sec));
    }

    private String formatHour(long sec) {
        int hour = (int) (sec / 3600);
        return formatNumber(hour, 3);
    }

    private String formatMinute(long sec) {
        int remainder = (int) (sec % 3600);
        int minute = remainder / 60;
        return formatNumber(minute, 2);
    }

    private String formatSecond(long sec) {
        // Taking the hour remainder first does not change the result, since sec % 3600 % 60 equals
        // sec % 60.
        int remainder = (int) (sec % 3600);
        int second = remainder % 60;
        return formatNumber(second, 2);
    }

    public void bind(CountdownInfo countdown, int type) {
        this.countdown = countdown;
        this.type = type;

        // countdown is read here before any null check, so bind needs a non-null countdown.
        long milllis = countdown.getRemainingMillis();
        // Milliseconds become whole seconds by truncation, so 1999 ms shows as 1 second.
        this.updateTime(milllis / 1000);

        // 进行中的商品，显示倒计时
        if (type != 3 && this.countdown != null && milllis > 0) {
            // The first tick comes one second after bind; the countdown layout replaces the start
            // time text.
            handler.sendEmptyMessageDelayed(0, 1000);

            startTimeText.setVisibility(View.GONE);
            countdownLayout.setVisibility(View.VISIBLE);
        }
        else {
            // Ended items or type 3 show the start time, passed as the string form of its value
            // through StringFormatUtil.format.
            startTimeText.setText(StringFormatUtil.format(String.valueOf(countdown.getStartTime())));
            startTimeText.setVisibility(View.VISIBLE);
            countdownLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Removing the message on detach stops ticks to a view that is no longer shown.
        handler.removeMessages(0);
        running = false;
    }

}
