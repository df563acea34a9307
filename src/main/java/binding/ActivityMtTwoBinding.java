/*
 * Holds the four views of activity_mt_two as final fields set once by the constructor. It looks
 * nothing up itself, so whoever builds it supplies the root layout, the Lottie add-scan button,
 * the content frame and the bottom navigation.
 */
package binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.hzw.doodledemo.MyBottomNavView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of activity_mt_two.
 */
public final class ActivityMtTwoBinding {
    public final ConstraintLayout rootView;
    public final LottieAnimationView fabAddScan;
    public final FrameLayout mainContentLayout;
    public final MyBottomNavView navView;

    public ActivityMtTwoBinding(ConstraintLayout rootView, LottieAnimationView fabAddScan,
                                FrameLayout mainContentLayout, MyBottomNavView navView) {
        this.rootView = rootView;
        this.fabAddScan = fabAddScan;
        this.mainContentLayout = mainContentLayout;
        this.navView = navView;
    }
}
