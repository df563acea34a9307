/*
 * Routes the toolbar arrow tap to the activity's onBackPressed, so the arrow runs exactly the same
 * handling as the system Back.
 */
package callbacks;

import android.view.View;

import com.example.coloring_book.activity.CreationActivity;

/** My creations's toolbar arrow: the same as Back. */
public class CreationBackListener implements View.OnClickListener {
    public final CreationActivity activity;

    public CreationBackListener(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
