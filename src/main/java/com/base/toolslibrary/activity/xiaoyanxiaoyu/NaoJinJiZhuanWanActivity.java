/*
 * Shows the brain-teaser list. onCreate binds the header, recycler and footer, then registers an
 * observer on naoJinListLiveData against this lifecycle. Last, it fires the single "teasers"
 * request, whose callback gets this activity and so can reach that LiveData.
 */
package com.base.toolslibrary.activity.xiaoyanxiaoyu;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.jiali.suishoudrawer.R;

import java.util.ArrayList;

import app.binding.LinearRecyclerBinding;
import app.data.NaoJinItem;
import app.ui.JsonResponseCallback;
import app.ui.NaoJinFinishClickListener;
import app.ui.NaoJinListCallback;
import app.ui.NaoJinListObserver;
import base.BaseActivity;

/** 脑筋急转弯: brain teasers (question and answer) from the content server. */
public class NaoJinJiZhuanWanActivity extends BaseActivity {
    public static final int REQUEST_CODE = 202;
    public LinearRecyclerBinding binding;
    public final MutableLiveData<ArrayList<NaoJinItem>> naoJinListLiveData = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_naojin_jizhuan_wan);
        binding = new LinearRecyclerBinding(findViewById(R.id.contentRoot), findViewById(R.id.titleTv),
                findViewById(R.id.header), findViewById(R.id.recyclerView), findViewById(R.id.footerTv));
        binding.titleTv.setText(R.string.title_naojin);
        findViewById(R.id.backIv).setOnClickListener(new NaoJinFinishClickListener(this, 0));
        // Registered before the request is sent, so a value set by the response finds an observer
        // waiting; LiveData also hands the latest value to an observer again when it becomes
        // active.
        naoJinListLiveData.observe(this, new NaoJinListObserver(this));
        ContentApi.call(this, "teasers").enqueue(new JsonResponseCallback(new NaoJinListCallback(this)));
    }
}
