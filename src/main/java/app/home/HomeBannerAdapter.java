/*
 * Feeds the home banner with drawable resource ids. Each page sets its id on the holder's image
 * view, and position and size go unused.
 */
package app.home;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * The home banner's pages: one image resource each.
 */
public final class HomeBannerAdapter extends BannerImageAdapter<Integer> {
    public final HomeFragment fragment;

    public HomeBannerAdapter(HomeFragment fragment, List<Integer> images) {
        super(images);
        this.fragment = fragment;
    }

    @Override
    public void onBindView(BannerImageHolder holder, Integer image, int position, int size) {
        holder.imageView.setImageResource(image);
    }
}
