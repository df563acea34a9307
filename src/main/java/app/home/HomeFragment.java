/*
 * Builds the home screen and handles the image-editing round trip. onCreateView inflates the
 * layout, starts the banner carousel and hands this fragment to each tile's click listener.
 * onActivityResult chains two steps. A result for request code 100, the code
 * ImageChooserPermissionCallback gives the image picker, starts DoodleActivity on the first chosen
 * path with request code 101. A result for 101 reports where the edited image was saved or that
 * editing failed.
 */
package app.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.hzw.doodle.DoodleActivity;
import cn.hzw.doodle.DoodleParams;

import com.jiali.suishoudrawer.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import ui.WindowStyle;

import java.util.ArrayList;

/**
 * Home screen. Each tile listener keeps this fragment and reaches the activity through getActivity().
 */
public class HomeFragment extends Fragment {
    public View rootView;
    public Banner banner;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Declared before the branches so the saved-path and error cases share the single show()
        // call at the end of the 101 branch.
        Toast toast;
        super.onActivityResult(requestCode, resultCode, intent);
        // 100: 选图返回，打开涂鸦编辑
        if (requestCode == 100) {
            // A result without data, or with no entries in select_result, ends here without
            // opening the editor.
            if (intent == null) {
                return;
            }
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("select_result");
            if (stringArrayListExtra == null || stringArrayListExtra.size() <= 0) {

                return;
            }

            // Only the first path is used; the picker is started in single-selection mode.
            Log.d("Doodle", stringArrayListExtra.get(0));
            DoodleParams params = new DoodleParams();

            params.mIsFullScreen = true;
            params.mImagePath = stringArrayListExtra.get(0);
            // A 6px brush in opaque red.
            params.mPaintUnitSize = 6.0f;
            params.mPaintColor = Color.RED;
            params.mSupportScaleItem = true;
            // Request code 101 sends the editor's result to the second branch below.
            DoodleActivity.startActivityForResult(getActivity(), params, 101);
        // 101: 涂鸦编辑返回
        } else if (requestCode == 101) {
            if (intent == null) {
                return;
            }
            // On RESULT_OK the saved path is shown in a toast, and an empty path
            // shows nothing.
            if (resultCode == Activity.RESULT_OK) {
                String stringExtra = intent.getStringExtra("key_image_path");
                if (!TextUtils.isEmpty(stringExtra)) {
                    toast = Toast.makeText(getActivity(), "图片保存到: " + stringExtra, Toast.LENGTH_SHORT);
                } else {
                    return;
                }
            } else if (resultCode != DoodleActivity.RESULT_ERROR) {
                return;
            } else {
                toast = Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }


    @Override
    public View onCreateView(final LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = layoutInflater.inflate(R.layout.fragment_suishou_huaba, viewGroup, false);


        WindowStyle.apply(getActivity());
        ImageView gentu_Iv = rootView.findViewById(R.id.gentu_Iv);
        gentu_Iv.setOnClickListener(new GentuClickListener(this));

        ImageView xingzhuang_Iv = rootView.findViewById(R.id.xingzhuang_Iv);
        xingzhuang_Iv.setOnClickListener(new XingzhuangClickListener(this));

        // 轮播图
        banner = rootView.findViewById(R.id.bn_banner);
        // Raw list of drawable resource ids; the add order is the slide order, four slides in all.
        ArrayList arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(R.mipmap.ic_main_home_banner01));
        arrayList.add(Integer.valueOf(R.mipmap.ic_main_home_banner02));
        arrayList.add(Integer.valueOf(R.mipmap.ic_main_home_banner03));
        arrayList.add(Integer.valueOf(R.mipmap.ic_main_home_banner04));
        // setAdapter returns the banner, which lets the circle indicator be set in the same chain;
        // the adapter also receives this fragment.
        banner.setAdapter(new HomeBannerAdapter(this, arrayList)).setIndicator(new CircleIndicator(getActivity()));

        // 我的作品 点击
        LinearLayout wodezuopin = rootView.findViewById(R.id.wode_zuopin);
        wodezuopin.setOnClickListener(new MyWorksClickListener(this));


        //填色
        LinearLayout huapu = rootView.findViewById(R.id.ll_coloring);
        huapu.setOnClickListener(new ColoringClickListener(this));
        LinearLayout lishi = rootView.findViewById(R.id.ll_works);
        lishi.setOnClickListener(new WorksClickListener(this));
        //画图
       LinearLayout ll_drawing =  rootView.findViewById(R.id.ll_drawing);
        ll_drawing.setOnClickListener(new DrawingClickListener(this));

        LinearLayout ll_live_drawing =  rootView.findViewById(R.id.ll_live_drawing);
        ll_live_drawing.setOnClickListener(new LiveDrawingClickListener(this));

        LinearLayout ll_image_choose =  rootView.findViewById(R.id.ll_image_choose);
        ll_image_choose.setOnClickListener(new ImageChooseClickListener(this));

        return rootView;
    }
}
