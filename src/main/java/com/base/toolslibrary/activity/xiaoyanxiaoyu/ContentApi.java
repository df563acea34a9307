/*
 * Builds OkHttp calls that are not yet sent for the content server. The base address is read from
 * preferences on every call, with the string resource as the fallback. The path is joined by plain
 * string concatenation, so the separator must come from either the stored address or the path.
 */
package com.base.toolslibrary.activity.xiaoyanxiaoyu;

import android.content.Context;

import com.jiali.suishoudrawer.R;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Calls on the content server, whose address is the setting "address" of the preferences "content_server"
 * (default R.string.content_server).
 */
final class ContentApi {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    static Call call(Context context, String path) {
        String server = context.getSharedPreferences("content_server", Context.MODE_PRIVATE)
                .getString("address", context.getString(R.string.content_server));
        return CLIENT.newCall(new Request.Builder().url(server + path).build());
    }
}
