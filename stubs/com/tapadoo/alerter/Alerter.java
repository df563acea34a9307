package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Tapadoo Alerter (JitPack only, not served): a banner with a title and a text laid
 * over the top of the activity's window, removed again after three seconds.
 */
public final class Alerter {
    private final Activity activity;
    private final LinearLayout alert;
    private final TextView title, text;

    private Alerter(Activity activity) {
        this.activity = activity;
        alert = new LinearLayout(activity);
        alert.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        alert.setPadding(pad, pad * 2, pad, pad);
        title = new TextView(activity);
        text = new TextView(activity);
        title.setTextColor(Color.WHITE);
        text.setTextColor(Color.WHITE);
        title.setTextSize(18);
        alert.addView(title);
        alert.addView(text);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence value) {
        title.setText(value);
        return this;
    }

    public Alerter setText(CharSequence value) {
        text.setText(value);
        return this;
    }

    public Alerter setBackgroundColorInt(int color) {
        alert.setBackgroundColor(color);
        return this;
    }

    /** Callable from any thread: the banner is added on the activity's UI thread. */
    public void show() {
        // Returns nothing, and the banner has no slide-in animation, icon or swipe-to-dismiss,
        // unlike the library's alert.
        activity.runOnUiThread(() -> {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(alert, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            alert.postDelayed(() -> decor.removeView(alert), 3000);
        });
    }
}
