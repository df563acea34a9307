/*
 * Pages through saved images in a ViewPager: each page inflates pager_item, Glide loads the file
 * at that position's path into the page's ImageView scaled to fit inside it, and the page is added
 * to the container here and removed in destroyItem. The item list is taken from
 * WallpaperSavedListActivity.photoItems when the adapter is created.
 */
package wallpaper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import cn.hzw.doodledemo.saved.ui.WallpaperSavedListActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.jiali.suishoudrawer.R;

import java.io.File;
import java.util.ArrayList;

import model.PhotoItem;

public class WallpaperPagerAdapter extends PagerAdapter {


    public Context context;
    /**
     * Holds the list reference from construction; if photoItems is later assigned a new list, this
     * adapter keeps the old one.
     */
    public ArrayList<PhotoItem> items =WallpaperSavedListActivity.photoItems;
    public LayoutInflater inflater;

    public WallpaperPagerAdapter(Context context) {
        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object is the page returned by instantiateItem, so pager_item's root must be a
        // LinearLayout or this cast and the one in destroyItem fail.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = inflater.inflate(R.layout.pager_item, container, false);

        ImageView imageView = itemView.findViewById(R.id.getimageview);
        String fileName=items.get(position).path;
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RequestManager requestManager = Glide.with(context);
        RequestBuilder<Drawable> request = requestManager.asDrawable().load(new File(fileName));
        RequestBuilder<Drawable> scaledRequest = request.centerInside();
        scaledRequest.into(imageView);
        container.addView(itemView);


        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
