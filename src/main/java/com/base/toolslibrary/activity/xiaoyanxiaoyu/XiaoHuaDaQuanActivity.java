/*
 * Shows the joke list. It binds the title, header, recycler and footer views, observes
 * xiaoHuaListLiveData for this lifecycle, and sends one "jokes" request whose JSON callback gets
 * this activity. Nothing repeats the request, so each creation loads the list once.
 */
package com.base.toolslibrary.activity.xiaoyanxiaoyu;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.jiali.suishoudrawer.R;

import java.util.ArrayList;

import app.binding.RecyclerFooterBinding;
import app.data.XiaoHuaItem;
import app.ui.JsonResponseCallback;
import app.ui.XiaoHuaFinishClickListener;
import app.ui.XiaoHuaListCallback;
import app.ui.XiaoHuaListObserver;
import base.BaseActivity;

/** 笑话大全: the joke list from the content server. */
public class XiaoHuaDaQuanActivity extends BaseActivity {
    public static final int REQUEST_CODE = 201;
    public RecyclerFooterBinding binding;
    public final MutableLiveData<ArrayList<XiaoHuaItem>> xiaoHuaListLiveData = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaohua_daquan);
        binding = new RecyclerFooterBinding(findViewById(R.id.contentRoot), findViewById(R.id.titleTv),
                findViewById(R.id.header), findViewById(R.id.recyclerView), findViewById(R.id.footerTv));
        binding.titleTv.setText(R.string.title_xiaohua);
        findViewById(R.id.backIv).setOnClickListener(new XiaoHuaFinishClickListener(this, 0));
        xiaoHuaListLiveData.observe(this, new XiaoHuaListObserver(this));
        // enqueue runs the request off the main thread, and the response arrives on an OkHttp
        // worker thread rather than on the UI thread.
        ContentApi.call(this, "jokes").enqueue(new JsonResponseCallback(new XiaoHuaListCallback(this)));
    }
}
