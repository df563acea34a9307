package app.gallery;

import com.example.coloring_book.activity.Activity_View_More;
import com.example.coloring_book.model.ModelSubCategory;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Its getType() is passed to gson.fromJson in CategoryAdapter to read a saved image list back. The adapter
 * argument is not used.
 */
public class ImageListTypeToken extends TypeToken<List<ModelSubCategory.Image>> {
    public ImageListTypeToken(CategoryAdapter categoryAdapter) {
    }

    public ImageListTypeToken(Activity_View_More activity) {
    }
}
