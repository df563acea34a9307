/*
 * Opens WallpaperViewSavedActivity for the tapped image, passing type 0, the item position and its
 * path under the extras "type", "Position" and "Vplay", with a fade transition. Both branches
 * launch the same intent; even positions also keep it in the adapter's intent field.
 */
package wallpaper;

import android.content.Intent;
import android.view.View;

import cn.hzw.doodledemo.saved.ui.WallpaperViewSavedActivity;

import com.jiali.suishoudrawer.R;

public class WallpaperItemClickListener implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final int position;

    public WallpaperItemClickListener(WallpaperAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (position%2==0){
            adapter.intent = new Intent(adapter.activity, WallpaperViewSavedActivity.class);
            adapter.intent.putExtra("type",0);
            adapter.intent.putExtra("Position",position);
            // The path is read from the adapter's shared item list at click time, so the list must
            // still hold this position.
            adapter.intent.putExtra("Vplay",adapter.items.get(position).path);
            adapter.activity.startActivity(adapter.intent);
            adapter.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }else{
            Intent intent = new Intent(adapter.activity, WallpaperViewSavedActivity.class);
            intent.putExtra("type",0);
            intent.putExtra("Position",position);
            intent.putExtra("Vplay",adapter.items.get(position).path);
            adapter.activity.startActivity(intent);
            adapter.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
