/*
 * Sends a tap on the full-screen pager's arrow through onBackPressed, so the arrow and system Back
 * share one code path and cannot drift apart.
 */
package callbacks;

import android.view.View;

import com.example.coloring_book.activity.ActivityFullscreenCreation;

/** The full-screen pager's toolbar arrow: the same as Back. */
public class FullscreenBackListener implements View.OnClickListener {
    public final ActivityFullscreenCreation activity;

    public FullscreenBackListener(ActivityFullscreenCreation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
