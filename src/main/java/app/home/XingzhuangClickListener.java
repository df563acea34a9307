/*
 * Click listener that starts DoodleGuideActivity from the held fragment's host activity.
 * requireActivity throws IllegalStateException when the fragment is detached, so a tap must arrive
 * while the fragment is attached.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import cn.hzw.doodledemo.guide.DoodleGuideActivity;

/**
 * Home tile xingzhuang_Iv (shapes): opens the doodle guide, which leads into the editor.
 */
public class XingzhuangClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public XingzhuangClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.requireActivity(), DoodleGuideActivity.class));
    }
}
