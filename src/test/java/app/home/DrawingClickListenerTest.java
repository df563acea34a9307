package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.base.toolslibrary.activity.draw.DrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawingClickListenerTest {

    @Test
    public void drawingTileOpensTheDrawingBoard() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment home = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(home, "home").commitNow();
        View tile = new View(activity);
        tile.setOnClickListener(new DrawingClickListener(home));
        tile.performClick();
        assertEquals(DrawActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
