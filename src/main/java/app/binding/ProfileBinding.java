/*
 * Typed handle for a profile screen with a Lottie animation, a title, a content area, a
 * description and a version label; the views are passed in once and never reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class ProfileBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView lottieView;
    public final TextView titleTv;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView descriptionTv;
    public final TextView versionTv;

    /**
     * Of the fifteen views passed in, the root, animation, title, content layout, description and
     * version become fields; many arguments share a type, so the argument order must match this
     * signature exactly.
     */
    public ProfileBinding(ConstraintLayout root, LottieAnimationView lottieView, TextView titleTv,
                          RelativeLayout headerLayout, AppCompatImageView backIv, ConstraintLayout contentLayout,
                          AppCompatImageView menuIv, View lineView, AppCompatImageView nicknameEditIv,
                          AppCompatImageView mottoEditIv, ConstraintLayout footerLayout, TextView footerTv,
                          AppCompatTextView descriptionTv, TextView versionTv, AppCompatImageView aboutUsIv) {
        this.root = root;
        this.lottieView = lottieView;
        this.titleTv = titleTv;
        this.contentLayout = contentLayout;
        this.descriptionTv = descriptionTv;
        this.versionTv = versionTv;
    }
}
