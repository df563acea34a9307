package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.hzw.doodledemo.draw.DrawingListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GentuClickListenerTest {

    @Test
    public void traceTileOpensTheDrawingLessons() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment home = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(home, "home").commitNow();
        View tile = new View(activity);
        tile.setOnClickListener(new GentuClickListener(home));
        tile.performClick();
        assertEquals(DrawingListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
