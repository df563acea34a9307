/*
 * Writes each selected page index reported by the ViewPager into the activity's position field, so
 * the field follows the page the pager last reported as selected.
 */
package callbacks;

import androidx.viewpager.widget.ViewPager;

import com.example.coloring_book.activity.ActivityFullscreenCreation;

/** Keeps the full-screen pager's position in step with the page shown. */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ActivityFullscreenCreation activity;

    public PageChangeListener(ActivityFullscreenCreation activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.position = position;
    }
}
