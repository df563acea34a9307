/*
 * Main menu screen: onCreate sets the layout, runs StartupHelper.init, and attaches click
 * listeners to a settings button and several tiles. Most tiles ask for the storage permissions
 * through PermissionX (two also ask for the camera), each with its own explain, settings and
 * result callbacks, and hand the outcome to a result callback built with this activity. The
 * free-drawing tile opens DoodleGuideActivity with no permission request. The settings button
 * fills in the policy URLs on PolicyUrls before opening SettSetActivity. onActivityResult opens
 * the doodle editor on the first image of a selection (request 100) under request 101, then
 * reports the saved path or an error by toast.
 */
package cn.hzw.doodledemo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import base.BaseActivity;

import cn.hzw.doodle.DoodleActivity;
import cn.hzw.doodle.DoodleParams;
import cn.hzw.doodledemo.guide.DoodleGuideActivity;

import com.cln.setting.SettSetActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.jiali.suishoudrawer.R;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;

import listeners.ColoringExplainCallback;
import listeners.ColoringRequestCallback;
import listeners.ColoringSettingsCallback;
import listeners.DrawingBookExplainCallback;
import listeners.DrawingBookRequestCallback;
import listeners.DrawingBookSettingsCallback;
import listeners.OpenExplainCallback;
import listeners.OpenRequestCallback;
import listeners.OpenSettingsCallback;
import listeners.YihuaOneExplainCallback;
import listeners.YihuaOneRequestCallback;
import listeners.YihuaOneSettingsCallback;
import listeners.YihuaTwoExplainCallback;
import listeners.YihuaTwoRequestCallback;
import listeners.YihuaTwoSettingsCallback;

import settings.PolicyUrls;

import startup.StartupHelper;

public class ToolsMainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_t);
        StartupHelper.init(ToolsMainActivity.this);

        // findViewById results are used directly, so each listed id must exist in activity_m_t or
        // onCreate throws a NullPointerException.
        findViewById(R.id.btn_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*隐私政策和用户协议的地址*/
                PolicyUrls.PRIVACY_URL = "http://docs.example/apps/agreement/privacy.html";
                PolicyUrls.USER_AGREEMENT_URL = "http://docs.example/apps/agreement/user.html";

                // The intent is built from the application context but started from the activity.
                Intent settingsIntent = new Intent(getApplicationContext(), SettSetActivity.class);
                startActivity(settingsIntent);
            }
        });

        ((LinearLayout) findViewById(R.id.kaiqi_ll)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //缩放的视图执行动画
                v.startAnimation(AnimationUtils.loadAnimation(ToolsMainActivity.this, R.anim.view_push));
                // Storage read and write are requested together; the explain and settings
                // callbacks are shared singletons, while the result callback is a new object per
                // click that holds this activity.
                PermissionBuilder request = PermissionX.init(ToolsMainActivity.this)
                        .permissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE);
                // The flag and both callbacks are fields, so they must be set before request, which
                // takes only the result callback.
                request.explainReasonBeforeRequest = true;
                request.explainReasonCallback = OpenExplainCallback.INSTANCE;
                request.forwardToSettingsCallback = OpenSettingsCallback.INSTANCE;
                // Inside this anonymous class, this is the click listener, so the activity is named.
                request.request(new OpenRequestCallback(ToolsMainActivity.this));
            }
        });

        //我的画本
        ((ImageView) findViewById(R.id.wode_huaben_iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exceptions raised while building or sending the request are logged under a fixed
                // tag rather than thrown, so a failing request leaves the screen as it is.
                try {
                    PermissionBuilder request = PermissionX.init(ToolsMainActivity.this)
                            .permissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE);
                    // Same setup as the tile above: reasons are explained before the request, with
                    // drawing-book callbacks in each slot.
                    request.explainReasonBeforeRequest = true;
                    request.explainReasonCallback = DrawingBookExplainCallback.INSTANCE;
                    request.forwardToSettingsCallback = DrawingBookSettingsCallback.INSTANCE;
                    request.request(new DrawingBookRequestCallback(ToolsMainActivity.this));
                } catch (Exception e) {
                    Log.i("Photos to Collage", e.getMessage());
                }
            }

        });

        //快速填色
        ((ImageView) findViewById(R.id.kuaisu_tianse_iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //缩放的视图执行动画
                v.startAnimation(AnimationUtils.loadAnimation(ToolsMainActivity.this, R.anim.view_push));
                PermissionBuilder request = PermissionX.init(ToolsMainActivity.this)
                        .permissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE);
                request.explainReasonBeforeRequest = true;
                request.explainReasonCallback = ColoringExplainCallback.INSTANCE;
                request.forwardToSettingsCallback = ColoringSettingsCallback.INSTANCE;
                request.request(new ColoringRequestCallback(ToolsMainActivity.this));
            }
        });
        ((ImageView) findViewById(R.id.ziyouhua_iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No permission is requested for this tile; the guide screen opens right away.
                startActivity(new Intent(ToolsMainActivity.this, DoodleGuideActivity.class));
            }
        });

        ((ImageView) findViewById(R.id.yihua_one)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // These two tiles add the camera to the storage permissions, three in total.
                    PermissionBuilder request = PermissionX.init(ToolsMainActivity.this)
                            .permissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA);
                    request.explainReasonBeforeRequest = true;
                    request.explainReasonCallback = YihuaOneExplainCallback.INSTANCE;
                    request.forwardToSettingsCallback = YihuaOneSettingsCallback.INSTANCE;
                    // Unlike the other result callbacks, this one also takes a second argument, 0.
                    request.request(new YihuaOneRequestCallback(ToolsMainActivity.this, 0));
                } catch (Exception e) { Log.i("Photos to Collage",e.getMessage());}
            }
        });
        ((ImageView) findViewById(R.id.yihua_two)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PermissionBuilder request = PermissionX.init(ToolsMainActivity.this)
                            .permissions(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA);
                    request.explainReasonBeforeRequest = true;
                    request.explainReasonCallback = YihuaTwoExplainCallback.INSTANCE;
                    request.forwardToSettingsCallback = YihuaTwoSettingsCallback.INSTANCE;
                    request.request(new YihuaTwoRequestCallback(ToolsMainActivity.this));
                } catch (Exception e) {
                    Log.i("Photos to Collage", e.getMessage());
                }
            }
        });


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only codes 100 and 101 are handled: 100 carries the image-selector result, and 101 the
        // result of the editor that case 100 starts.
        switch (requestCode) {
            case 100:
                if (data == null) {
                    return;
                }
                // Only the first path is used; a missing or empty selection leaves the case with
                // nothing started.
                ArrayList<String> selectResult = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                if (selectResult != null && selectResult.size() > 0) {
                    String imgPath = selectResult.get(0);
                    Log.d("Doodle", imgPath);
                    // Editor settings: full screen, red paint, a paint unit size of 6 and scalable
                    // items.
                    DoodleParams doodleParams = new DoodleParams();
                    doodleParams.mIsFullScreen = true;
                    doodleParams.mImagePath = imgPath;
                    doodleParams.mPaintUnitSize = 6.0f;
                    doodleParams.mPaintColor = Color.RED;
                    doodleParams.mSupportScaleItem = true;
                    // Starting the editor with request code 101 routes its result to the second
                    // case below.
                    DoodleActivity.startActivityForResult(ToolsMainActivity.this, doodleParams, 101);
                }
                break;
            case 101:
                if (data == null) {
                    return;
                }
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        String path = data.getStringExtra(DoodleActivity.KEY_IMAGE_PATH);
                        // A null or empty path returns before any toast.
                        if (TextUtils.isEmpty(path)) {
                            return;
                        }
                        Toast.makeText(ToolsMainActivity.this, "图片保存到: " + path, Toast.LENGTH_SHORT).show();
                        break;
                    // error result of the doodle screen
                    case DoodleActivity.RESULT_ERROR:
                        // The error toast uses the application context, while the success toast
                        // uses the activity.
                        Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
                        break;
                    // Other result codes, such as a cancel, show nothing.
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
