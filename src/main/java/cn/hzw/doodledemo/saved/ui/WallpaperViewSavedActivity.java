/*
 * Shows saved wallpapers full screen in a ViewPager, with a floating menu that sets the current
 * one as the device wallpaper or deletes it. The start page comes from the "Position" extra, and
 * page scrolling keeps the position field on the page the actions use. Both actions read the file
 * path from WallpaperSavedListActivity.photoItems at that index. Deleting removes the file, then
 * the list entry, then the matching MediaStore row, and closes the screen. Tapping the menu
 * background layout also closes the screen.
 */
package cn.hzw.doodledemo.saved.ui;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.jiali.suishoudrawer.R;

import java.io.File;
import java.io.IOException;

import wallpaper.WallpaperPagerAdapter;

public class WallpaperViewSavedActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * This indexes WallpaperSavedListActivity.photoItems, the list the pager shows. It starts from
     * the "Position" extra and follows the pager as it scrolls.
     */
    public int position;

    public ViewPager viewPager;
    public FloatingActionButton setAsButton,deleteButton;
    public FloatingActionMenu fabMenu;
    public LinearLayout menuLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_view_saved);

        fabMenu = (FloatingActionMenu) findViewById(R.id.material_design_android_floating_action_menu);
        setAsButton = (FloatingActionButton) findViewById(R.id.setas);
        deleteButton = (FloatingActionButton) findViewById(R.id.delete);
        menuLayout = (LinearLayout) findViewById(R.id.menu);

        setAsButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        menuLayout.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();

        // Without extras the pager gets no adapter, viewPager stays null and position stays 0.
        if (bundle != null) {

            position = bundle.getInt("Position");

            Log.d("Position get in Images", ""+position);

            viewPager = (ViewPager) findViewById(R.id.view_pager);
            WallpaperPagerAdapter adapter = new WallpaperPagerAdapter(this);
            viewPager.setAdapter(adapter);
            // The pager opens on the tapped index, and position already holds that index from the
            // extra, so both actions work before any swipe.
            viewPager.setCurrentItem(position);
            viewPager.addOnPageChangeListener(this);
        }

        fabMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap on an open menu closes it with animation, and a tap on a closed menu does
                // nothing.
                if (fabMenu.isOpened()) {
                    fabMenu.close(true);
                }
            }
        });
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int pageNum, float positionOffset, int positionOffsetPixels) {
        // pageNum is the leftmost page on screen during a scroll. For example, swiping from page 3
        // to page 4 reports 3 while moving, then 4 with offset 0 once the pager settles. So
        // position matches the shown page only once scrolling stops.
        position = pageNum;
    }

    @Override
    public void onPageSelected(int selectedPage) {
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Called right after super.onBackPressed, so the closing screen uses fade_in and fade_out
        // instead of the default transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.setas) {

            // The menu is closed before the action so it does not stay open over the result.
            fabMenu.close(true);

            Bitmap bitmap = null;

            try {

                String path = WallpaperSavedListActivity.photoItems.get(position).path;

                // decodeFile loads the image at full size and returns null when the file cannot be
                // decoded.
                bitmap = BitmapFactory.decodeFile(path);

                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());

                // setBitmap can throw IOException, which the catch below reports with an "Error!"
                // toast.
                wallpaperManager.setBitmap(bitmap);

                Toast.makeText(WallpaperViewSavedActivity.this, "设置成功!", Toast.LENGTH_SHORT).show();

            } catch ( IOException e) {

                Toast.makeText(WallpaperViewSavedActivity.this, "Error!", Toast.LENGTH_SHORT).show();
            }


        }else if (id == R.id.delete){

            fabMenu.close(true);

            String path = WallpaperSavedListActivity.photoItems.get(position).path;
            Uri fileUri = Uri.parse(path);

            File file = new File(fileUri.getPath());

            // When the file is missing, or when deleting it fails, the list, the pager and
            // MediaStore are all left as they were.
            if (file.exists()) {
                if (file.delete()) {

                    // The entry leaves the shared list only after the file is gone, which keeps
                    // the list and the disk in step; the pager is told, as ViewPager requires.
                    WallpaperSavedListActivity.photoItems.remove(position);
                    viewPager.getAdapter().notifyDataSetChanged();

                    // finish only schedules closing, so the toast and the MediaStore cleanup below
                    // still run.
                    finish();

                    Toast.makeText(WallpaperViewSavedActivity.this, R.string.Image_Deleted_Successfully, Toast.LENGTH_SHORT).show();

                    // The MediaStore row is found by matching its DATA column to the absolute form
                    // of the raw path string, then deleted by its _ID, so the media index drops
                    // the removed file.
                    File deletedFile = new File(path);
                    String[] projection = {MediaStore.Images.Media._ID };
                    String[] selectionArgs = new String[]{ deletedFile.getAbsolutePath() };
                    String whereClause = MediaStore.Images.Media.DATA + " = ?";
                    ContentResolver contentResolver = getContentResolver();
                    Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, whereClause, selectionArgs, null);
                    // Only the first matching row is deleted; with no match, nothing is removed
                    // from MediaStore.
                    if (cursor.moveToFirst()) {
                        long mediaId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                        Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId);
                        contentResolver.delete(deleteUri, null, null);
                    }
                    cursor.close();

                } else {
                    System.out.println("file not Deleted :" + fileUri.getPath());
                }
            }
        }else if (id == R.id.menu){
            // Tapping the menu background layout closes the viewer.
            finish();
        }
    }
}
