package app.gallery;

import com.example.coloring_book.model.ModelSubCategory;

import java.util.List;

/**
 * Its b field is passed to gson.c in CategoryAdapter to read a saved image list back. The adapter
 * argument is not used.
 */
public class ImageListTypeToken extends sa.a_2<List<ModelSubCategory.Image>> {
    public ImageListTypeToken(CategoryAdapter categoryAdapter) {
    }
}
