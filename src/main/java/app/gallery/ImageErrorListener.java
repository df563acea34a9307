package app.gallery;

import f3.r_2;
import f3.v_2;

/**
 * Error callback for the per-category image request. Every error is ignored and nothing is shown.
 */
public class ImageErrorListener implements r_2.a_2 {
    public ImageErrorListener(CategoryAdapter categoryAdapter) {

    }

    @Override
    public void a(v_2 volleyError) {
    }
}
