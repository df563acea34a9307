package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.Brirofen.coloringbook.CategoriesActi;
import com.example.coloring_book.activity.CreationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColoringTilesTest {

    private String open(View.OnClickListener listener, FragmentActivity activity) {
        View tile = new View(activity);
        tile.setOnClickListener(listener);
        tile.performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void colouringAndHistoryTilesOpenTheCategoriesAndMyCreations() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment home = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(home, "home").commitNow();
        assertEquals(CategoriesActi.class.getName(), open(new ColoringClickListener(home), activity));
        assertEquals(CreationActivity.class.getName(), open(new WorksClickListener(home), activity));
    }
}
