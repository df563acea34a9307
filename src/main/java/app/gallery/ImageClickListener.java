/*
 * Handles the download icon of one ImageAdapter cell by saving that image for offline use. After a
 * path check on the name, it adds the image's category to the JSON list under the category
 * preference, if that category is known and not yet listed. It then appends the image to the JSON
 * list keyed by its category id. Finally it fetches the bitmaps from imageBaseUrl and uploadsUrl
 * into the initial and current directories and rebinds the adapter.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.example.coloring_book.model.ModelCategory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.example.coloring_book.model.ModelSubCategory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageClickListener implements View.OnClickListener {
  public final ImageAdapter adapter;
  public final int position;

  public ImageClickListener(ImageAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // Shown before any check, so it appears even when the path check then stops the click.
    Toast.makeText(adapter.context, "正在创建数据，请勿重复点击", Toast.LENGTH_LONG).show();
    String image_name = adapter.images.get(position).image;
    // The resolved name must lie inside both directories, or nothing is saved.
    if (!isInsideDir(storage.CreationStorage.getInitialDir(adapter.context), image_name)
            || !isInsideDir(storage.CreationStorage.getCurrentDir(adapter.context), image_name)) {
      return;
    }
    String str_cat = adapter.prefs.getString("category", null);
    Gson gson = new Gson();

    String category_id = adapter.images.get(position).categoryId;
    List<ModelCategory.Category> catModelList = new ArrayList<>();

    if (str_cat != null) {
      catModelList = (List<ModelCategory.Category>) gson.fromJson(str_cat, new TypeToken<List<ModelCategory.Category>>() {
      }.getType());
    }

    // Known categories come from CategoryAdapter's static list; when the id is absent there, only
    // this category step is skipped.
    if (CategoryAdapter.findCategory(category_id) != null) {
      ModelCategory.Category category = CategoryAdapter.findCategory(category_id);
      boolean is_exist = false;

      for (ModelCategory.Category cat :
              catModelList) {
        if (cat.categoryId.equals(category_id)) {
          is_exist = true;
          break;
        }
      }

      if (!is_exist) {
        catModelList.add(category);
        utils.NetworkUtils.savePreference("category", gson.toJson(catModelList), adapter.context);
      }
    }

    List<ModelSubCategory.Image> img_list = new ArrayList<>();
    String categories = adapter.prefs.getString(category_id, null);
    if (categories != null) {
      img_list = (List<ModelSubCategory.Image>) gson.fromJson(categories, new TypeToken<List<ModelSubCategory.Image>>() {
      }.getType());
    }
    // Unlike the category list, there is no duplicate check here, so a second tap on the same
    // image appends it again.
    img_list.add(adapter.images.get(position));

    String file_name = adapter.images.get(position).image;
    // downloadBitmap returns each bitmap directly, so the click waits for both fetches before
    // anything is saved.
    Bitmap initial = storage.CreationStorage.downloadBitmap(storage.CreationStorage.imageBaseUrl + file_name);
    Bitmap current = storage.CreationStorage.downloadBitmap(storage.CreationStorage.uploadsUrl + file_name);

    storage.CreationStorage.saveBitmap(file_name, storage.CreationStorage.getInitialDir(adapter.context), initial);
    storage.CreationStorage.saveBitmap(file_name, storage.CreationStorage.getCurrentDir(adapter.context), current);
    utils.NetworkUtils.savePreference(category_id, gson.toJson(img_list), adapter.context);
    adapter.notifyDataSetChanged();
  }

  /**
   * Resolves both paths canonically and requires the target to lie strictly below the base. With
   * base /data/init, the name a.png gives /data/init/a.png and passes. The name ../a.png gives
   * /data/a.png and fails, and an empty name resolves to the base itself and fails.
   */
  private static boolean isInsideDir(Object dir, String name) {
    if (name == null) {
      return false;
    }
    try {
      File base = new File(String.valueOf(dir)).getCanonicalFile();
      File target = new File(base, name).getCanonicalFile();
      return target.getPath().startsWith(base.getPath() + File.separator);
    } catch (IOException e) {
      return false;
    }
  }
}
