/*
 * One shared, stateless instance serves as the Volley error callback wherever a failure needs no
 * handling, as in SubCategoryAdapter.
 */
package app.gallery;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shared error callback that ignores every error.
 */
public final class EmptyErrorListener implements Response.ErrorListener {
    public static final EmptyErrorListener INSTANCE = new EmptyErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
