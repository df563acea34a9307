/*
 * Lists the twelve signs in a three-column grid. onCreate pairs the NAMES and IMAGES arrays by
 * index into ZodiacItem objects, then hands them, along with this activity, to ZodiacAdapter.
 */
package com.base.toolslibrary.activity.xiaoyanxiaoyu;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jiali.suishoudrawer.R;

import java.util.ArrayList;
import java.util.List;

import app.quiz.ZodiacAdapter;
import app.ui.XingZuoItemFinishClickListener;
import base.BaseActivity;
import model.ZodiacItem;

/** 星座运势: the twelve signs; tapping one opens its horoscope. */
public class XingZuoItemActivity extends BaseActivity {
    public static final int REQUEST_CODE = 204;
    /**
     * NAMES and IMAGES are parallel: entry i of one belongs with entry i of the other, so both
     * must keep the same order. IMAGES must be at least as long as NAMES, or the loop throws an
     * index error.
     */
    static final String[] NAMES = {"白羊", "金牛", "双子", "巨蟹", "狮子", "处女", "天秤", "天蝎", "射手", "摩羯", "水瓶", "双鱼"};
    static final int[] IMAGES = {R.drawable.xz_baiyang, R.drawable.xz_jinniu, R.drawable.xz_shuangzi,
            R.drawable.xz_juxie, R.drawable.xz_shizi, R.drawable.xz_chunv, R.drawable.xz_tiancheng,
            R.drawable.xz_tianxie, R.drawable.xz_sheshou, R.drawable.xz_mojie, R.drawable.xz_shuiping,
            R.drawable.xz_shuangyu};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xingzuo_item);
        ((TextView) findViewById(R.id.titleTv)).setText(R.string.title_xingzuo);
        findViewById(R.id.backIv).setOnClickListener(new XingZuoItemFinishClickListener(this, 0));
        List<ZodiacItem> items = new ArrayList<>();
        // Bounded by NAMES.length, so adding a name without an image breaks the pairing.
        for (int i = 0; i < NAMES.length; i++) {
            items.add(new ZodiacItem(NAMES[i], IMAGES[i]));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Three columns lay the twelve signs out as four full rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new ZodiacAdapter(this, items));
    }
}
