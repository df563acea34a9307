/*
 * Error callback for CategoryAdapter's images request; it keeps no state and ignores every
 * failure.
 */
package app.gallery;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ImageErrorListener implements Response.ErrorListener {
    public ImageErrorListener(CategoryAdapter categoryAdapter) {

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
