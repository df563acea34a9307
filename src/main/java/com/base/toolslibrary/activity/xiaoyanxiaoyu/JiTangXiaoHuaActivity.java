/*
 * Loads the quote list once on creation, and one quote at a time when asked. Both requests go
 * through ContentApi, with a JsonResponseCallback wrapping a callback built with this activity.
 * The results land in the two LiveData fields, whose observers are tied to this lifecycle. Tapping
 * the third text asks for quote?index= with the current next value.
 */
package com.base.toolslibrary.activity.xiaoyanxiaoyu;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.jiali.suishoudrawer.R;

import java.util.ArrayList;

import app.binding.TripleTextBinding;
import app.data.JiTang;
import app.data.JiTangItem;
import app.ui.JiTangCallback;
import app.ui.JiTangFinishClickListener;
import app.ui.JiTangListCallback;
import app.ui.JiTangListObserver;
import app.ui.JiTangTextObserver;
import app.ui.JsonResponseCallback;
import base.BaseActivity;

/** 鸡汤: the first quote of the server's list; "换一条" asks for the next one. */
public class JiTangXiaoHuaActivity extends BaseActivity {
    public static final int REQUEST_CODE = 203;
    public TripleTextBinding binding;
    public final MutableLiveData<JiTang> jiTangLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<JiTangItem>> jiTangListLiveData = new MutableLiveData<>();
    /**
     * Incremented after it is used, so the first tap asks for index 1 and the second for 2; it is
     * never reset or bounded here.
     */
    public int next = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jitang);
        binding = new TripleTextBinding(findViewById(R.id.contentRoot), findViewById(R.id.titleTv),
                findViewById(R.id.header), findViewById(R.id.secondaryTv), findViewById(R.id.tertiaryTv));
        binding.titleTv.setText(R.string.title_jitang);
        findViewById(R.id.backIv).setOnClickListener(new JiTangFinishClickListener(this, 0));
        jiTangLiveData.observe(this, new JiTangTextObserver(this));
        jiTangListLiveData.observe(this, new JiTangListObserver(this));
        ContentApi.call(this, "quotes").enqueue(new JsonResponseCallback(new JiTangListCallback(this)));
        binding.tertiaryTv.setOnClickListener(v -> ContentApi.call(this, "quote?index=" + next++)
                .enqueue(new JsonResponseCallback(new JiTangCallback(this))));
    }
}
