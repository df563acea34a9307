/*
 * Drives the joke list, brain-teaser list, quote screen, zodiac grid and horoscope screen under
 * Robolectric against a local HTTP server that ContentServer starts before each test. startServer
 * writes that server's base address into the "content_server" preferences before any activity is
 * built, so every screen fetches from it. Answers come back asynchronously, so await sleeps and
 * idles the main looper until the expected text or rows appear. Each screen test checks the first
 * row or text it shows and that the back icon finishes the activity. The last test calls the three
 * response callbacks directly with hand-built OkHttp responses.
 */
package com.base.toolslibrary.activity.xiaoyanxiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jiali.suishoudrawer.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.ui.JsonResponseCallback;
import app.ui.JsonResultListener;
import app.ui.StringResponseCallback;
import app.ui.TextResponseCallback;
import contentserver.ContentServer;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
    /**
     * Set to null by the stopped-server test so that stopServer does not stop it a second time.
     */
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // a free port, so that parallel runs do not collide; the app's setting points at it
        server = ContentServer.start(0);
        // Port 0 lets the OS choose the port, so the real port is read back from the bound server;
        // the address ends in "/" so the screens can append their paths to it.
        RuntimeEnvironment.getApplication().getSharedPreferences("content_server", 0).edit()
                .putString("address", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
    }

    @After
    public void stopServer() {
        // The null check covers the test that has already stopped and cleared the server, and a
        // start that threw.
        if (server != null) server.stop(0);
    }

    /** Runs the main looper until the answer from the server has been shown (or 5 s passed). */
    private static void await(BooleanSupplier shown) throws InterruptedException {
        // 250 rounds of at least 20 ms each give the 5 s limit.
        await(shown, 250);
    }

    /**
     * The condition is checked before each round, so a condition that already holds returns at
     * once. Running out of rounds does not fail; the caller's assertions report it. With a
     * supplier that is always false it simply runs a fixed time: 50 rounds is about 1 s.
     */
    private static void await(BooleanSupplier shown, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !shown.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Runs the tasks that were posted to the main thread, such as the UI update queued by
            // a network callback.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // first wait until the list has children.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void assertBackCloses(Activity activity) {
        // isFinishing only turns true once the click handler has called finish().
        activity.findViewById(R.id.backIv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void jokesShowTheServersJokes() throws Exception {
        XiaoHuaDaQuanActivity activity = Robolectric.setupActivity(XiaoHuaDaQuanActivity.class);
        RecyclerView list = activity.binding.recyclerView;
        // Both the adapter and at least one laid-out row are needed before rowText can read
        // position 0.
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // 12 is the number of jokes the local server returns.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("老师问：“你为什么上课睡觉？”学生答：“因为下课要玩。”", rowText(list, 0, R.id.neirong_tv));
        assertEquals("笑话大全", activity.binding.titleTv.getText().toString());
        assertBackCloses(activity);
    }

    @Test
    public void teasersShowQuestionAndAnswer() throws Exception {
        NaoJinJiZhuanWanActivity activity = Robolectric.setupActivity(NaoJinJiZhuanWanActivity.class);
        RecyclerView list = activity.binding.recyclerView;
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals("问题：什么东西越洗越脏？", rowText(list, 0, R.id.wenti_tv));
        assertEquals("答案：水", rowText(list, 0, R.id.daan_tv));
        assertBackCloses(activity);
    }

    @Test
    public void quoteShowsTheFirstQuoteThenTheNextOnRequest() throws Exception {
        JiTangXiaoHuaActivity activity = Robolectric.setupActivity(JiTangXiaoHuaActivity.class);
        TextView quote = activity.binding.secondaryTv;
        // A non-empty quote means the first response has been shown.
        await(() -> quote.length() > 0);
        assertEquals("每一个不曾起舞的日子，都是对生命的辜负。", quote.getText().toString());
        // tertiaryTv asks for the next quote. The wait ends once the text no longer starts with
        // the first quote's opening.
        activity.binding.tertiaryTv.performClick();
        await(() -> !quote.getText().toString().startsWith("每一个"));
        assertEquals("慢慢来，比较快。", quote.getText().toString());
        assertBackCloses(activity);
    }

    @Test
    public void zodiacGridOpensTheTappedSignsHoroscope() throws Exception {
        XingZuoItemActivity grid = Robolectric.setupActivity(XingZuoItemActivity.class);
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        // One idle is enough here: the test reads the grid without waiting on the server.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, list.getAdapter().getItemCount());
        // Position 6 is the seventh sign in the grid.
        assertEquals("天秤", rowText(list, 6, R.id.name_tv));
        list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.head_iv).performClick();
        // getNextStartedActivity returns the intent passed to startActivity without launching
        // anything, so the screen is built by hand below.
        Intent opened = shadowOf(grid).getNextStartedActivity();
        assertEquals(XingZuoYunShiActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("天秤", opened.getStringExtra("name"));

        // Built from that same intent so the horoscope screen reads the "name" extra the grid put
        // in.
        XingZuoYunShiActivity sign = Robolectric.buildActivity(XingZuoYunShiActivity.class, opened).setup().get();
        // Despite their names, these binding fields are the screen's text views, hence the casts.
        TextView title = (TextView) sign.binding.factoryProvider;
        await(() -> title.length() > 0);
        assertEquals("天秤座", title.getText().toString());
        assertEquals("人缘不错，适合与朋友聚会。", ((TextView) sign.binding.instanceFactory).getText().toString());
        assertEquals("最佳配对：水瓶座", ((TextView) sign.binding.delegatingProvider).getText().toString());
        assertBackCloses(sign);
        // Each screen finishes on its own back click.
        assertBackCloses(grid);
    }

    @Test
    public void unknownSignOrStoppedServerLeavesTheScreenEmpty() throws Exception {
        // A name that is not a zodiac sign.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), XingZuoYunShiActivity.class).putExtra("name", "猫");
        XingZuoYunShiActivity sign = Robolectric.buildActivity(XingZuoYunShiActivity.class, unknown).setup().get();
        // About 1 s of looper turns gives any answer time to arrive; the assertions then check
        // that nothing was shown.
        await(() -> false, 50);
        assertEquals("", ((TextView) sign.binding.factoryProvider).getText().toString());
        // peiDuiLiveData is never set for an unknown sign.
        assertNull(sign.peiDuiLiveData.getValue());

        // With the server down, the joke request fails and no adapter is ever attached. Clearing
        // the field keeps stopServer from stopping the server again.
        server.stop(0);
        server = null;
        XiaoHuaDaQuanActivity jokes = Robolectric.setupActivity(XiaoHuaDaQuanActivity.class);
        await(() -> false, 50);
        assertNull(jokes.binding.recyclerView.getAdapter());
    }

    @Test
    public void responseAdaptersPassTheBodyOrReportItsAbsence() throws Exception {
        StringBuilder seen = new StringBuilder();
        JsonResultListener listener = new JsonResultListener() {
            @Override
            public void onFailure(int code, Throwable th) {
                seen.append(code).append(' ').append(th.getMessage());
            }

            @Override
            public void onSuccess(String body) {
                seen.append(body);
            }
        };
        // This request is never sent; Response.Builder only needs a request to build a response.
        Request request = new Request.Builder().url("http://127.0.0.1/").build();
        Call call = new OkHttpClient().newCall(request);
        // The builder is reused, and each onResponse call below swaps in a new body.
        Response.Builder response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK");
        // All three callbacks are expected to behave the same way, so one loop checks them all.
        for (Callback callback : new Callback[] {new JsonResponseCallback(listener),
                new StringResponseCallback(listener), new TextResponseCallback(listener)}) {
            seen.setLength(0);
            // A null media type still yields a body whose string is passed on unchanged to
            // onSuccess.
            callback.onResponse(call, response.body(ResponseBody.create(null, "{\"a\":1}")).build());
            assertEquals("{\"a\":1}", seen.toString());
            seen.setLength(0);
            // A response without a body is reported to onFailure as code -1 with the message
            // "response is null".
            callback.onResponse(call, response.body(null).build());
            assertEquals("-1 response is null", seen.toString());
        }
    }
}
