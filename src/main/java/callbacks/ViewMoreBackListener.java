/*
 * Delegates the view-more grid's arrow tap to onBackPressed, so the arrow and system Back always
 * take the same path out of the screen.
 */
package callbacks;

import android.view.View;

import com.example.coloring_book.activity.Activity_View_More;

/** The view-more grid's toolbar arrow: the same as Back. */
public class ViewMoreBackListener implements View.OnClickListener {
    public final Activity_View_More activity;

    public ViewMoreBackListener(Activity_View_More activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
