/*
 * Opens the view-more screen for one category, passing its id and name as cat_id and cat_name from
 * CategoryAdapter's static list.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.example.coloring_book.activity.Activity_View_More;

/** A row's "more": all of that category's images in a grid. */
public class MoreClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public MoreClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, Activity_View_More.class);
        // position is fixed when the listener is built, so it must still index the same category
        // in that shared list.
        intent.putExtra("cat_id", CategoryAdapter.categories.get(position).categoryId);
        intent.putExtra("cat_name", CategoryAdapter.categories.get(position).name);
        adapter.activity.startActivity(intent);
    }
}
