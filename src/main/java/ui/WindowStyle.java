/*
 * Static-only helper, with a private constructor that blocks instances; apply turns on a dark
 * status-bar font through ImmersionBar for the given activity.
 */
package ui;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * The status bar style of the screens that host the home tab.
 */
public final class WindowStyle {

    private WindowStyle() {
    }

    public static void apply(FragmentActivity activity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
    }
}
