/*
 * Shows the horoscope of one sign. The name from the intent extra "name" is URL-encoded into the
 * horoscope query, which is sent once. The response callback gets this activity, and the observer
 * on peiDuiLiveData is registered before the request so that it is ready for the result.
 */
package com.base.toolslibrary.activity.xiaoyanxiaoyu;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.jiali.suishoudrawer.R;

import app.binding.MultiViewBinding;
import app.data.XingZuoPeiDui;
import app.ui.JsonResponseCallback;
import app.ui.XingZuoYunShiCallback;
import app.ui.XingZuoYunShiFinishClickListener;
import app.ui.XingZuoYunShiObserver;
import base.BaseActivity;

/** The horoscope of the sign in the extra "name". */
public class XingZuoYunShiActivity extends BaseActivity {
    public static final int REQUEST_CODE = 205;
    public MultiViewBinding binding;
    public final MutableLiveData<XingZuoPeiDui> peiDuiLiveData = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xingzuo_yunshi);
        binding = new MultiViewBinding(findViewById(R.id.contentRoot), findViewById(R.id.titleTv),
                findViewById(R.id.header), findViewById(R.id.subtitleTv), findViewById(R.id.contentTv),
                findViewById(R.id.detailTv), findViewById(R.id.footerTv));
        ((TextView) binding.self).setText(R.string.title_yunshi);
        findViewById(R.id.backIv).setOnClickListener(new XingZuoYunShiFinishClickListener(this, 0));
        peiDuiLiveData.observe(this, new XingZuoYunShiObserver(this));
        // With no extra the name is null; Uri.encode returns null for null, so the query would end
        // in the text "null".
        String name = getIntent().getStringExtra("name");
        // Encoding keeps Chinese sign names and reserved characters such as & or # from breaking
        // the query string.
        ContentApi.call(this, "horoscope?name=" + Uri.encode(name))
                .enqueue(new JsonResponseCallback(new XingZuoYunShiCallback(this)));
    }
}
