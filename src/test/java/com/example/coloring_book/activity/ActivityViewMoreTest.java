/*
 * Drives the Activity_View_More category grid against the local server that
 * ColoringTesting.startServer starts before each test. The screen is opened with "cat_id" and
 * "cat_name" extras. Images load asynchronously, so the shared waitFor polls until the grid fills.
 * The tests cover loading the next page when a scroll reaches the end, pull-to-refresh, opening
 * PaintActivity from a tap, and the no-internet dialog shown after disconnect.
 */
package com.example.coloring_book.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static storage.ColoringTesting.disconnect;
import static storage.ColoringTesting.waitFor;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jiali.suishoudrawer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import network.NoInternetDialog;
import storage.ColoringTesting;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityViewMoreTest {
    /**
     * The application context, used to build the screen's intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        // Runs before each test so the server is ready when the activity is built.
        ColoringTesting.startServer();
    }

    private Activity_View_More open(String id, String name) throws Exception {
        Intent intent = new Intent(context, Activity_View_More.class).putExtra("cat_id", id).putExtra("cat_name", name);
        return Robolectric.buildActivity(Activity_View_More.class, intent).setup().get();
    }

    @Test
    public void gridShowsAPageAndScrollingToTheEndLoadsTheNext() throws Exception {
        Activity_View_More activity = open("1", "Animals");
        GridView grid = activity.findViewById(R.id.sub_grid);
        // Category 1's first page holds 20 images.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 20);
        assertEquals("Animals", activity.getSupportActionBar().getTitle());

        // GridView has no public getter for its scroll listener, so reflection reads the one the
        // activity installed; calling it directly stands in for a real scroll.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(grid, "mOnScrollListener");
        scroll.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // A first visible item of 14 plus 6 visible items reaches the total of 20, the end of the
        // grid, which starts loading the next page and shows the progress bar.
        scroll.onScroll(grid, 14, 6, 20);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        // Moves the main looper's clock forward one second and runs what falls due. By then the
        // next page has added 5 items, 25 in all, and the progress bar is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(25, grid.getAdapter().getCount());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void pullToRefreshStops() throws Exception {
        Activity_View_More activity = open("2", "Flowers");
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        refresh.setRefreshing(true);
        // mListener is SwipeRefreshLayout's private listener; calling onRefresh stands in for a
        // pull gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        // Category 2 holds 3 images, and refreshing reloads the same set.
        assertEquals(3, ((GridView) activity.findViewById(R.id.sub_grid)).getAdapter().getCount());
    }

    @Test
    public void tappingAnImageOpensThePaintingScreenWhenThisScreenComesFirst() throws Exception {
        Activity_View_More activity = open("2", "Flowers");
        GridView grid = activity.findViewById(R.id.sub_grid);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        // A click on the first cell, at position 0 with id 0.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The start happens after asynchronous work. peek leaves the intent in place for the get
        // that follows.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaintActivity.class.getName(), intent.getComponent().getClassName());
        // The first image of category 2 is passed by its file name.
        assertEquals("2_1.png", intent.getStringExtra("pos"));
    }

    @Test
    public void noConnectionShowsTheNoInternetDialogAndBackClosesBoth() throws Exception {
        // Disconnecting before the screen opens makes its connectivity check fail during setup.
        disconnect();
        Activity_View_More activity = open("2", "Flowers");
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoInternetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A single back press both dismisses the dialog and finishes the screen.
        activity.onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isFinishing());
    }
}
