/*
 * Grows the visible list by one page taken from the full list, then refreshes the adapter and
 * hides the progress bar; it touches views, so it must run on the main thread.
 */
package callbacks;

import android.view.View;

import com.example.coloring_book.activity.Activity_View_More;

import storage.CreationStorage;

/** Adds the next page of the category's images to the grid. */
public class LoadMoreTask implements Runnable {
    public final Activity_View_More activity;

    public LoadMoreTask(Activity_View_More activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // images must stay a prefix of allImages. end is capped, so with 40 of 45 shown only the
        // last 5 are added, and once all are shown subList is empty and nothing is added.
        int end = Math.min(activity.images.size() + CreationStorage.PAGE_SIZE, activity.allImages.size());
        activity.images.addAll(activity.allImages.subList(activity.images.size(), end));
        activity.subImageAdapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
    }
}
