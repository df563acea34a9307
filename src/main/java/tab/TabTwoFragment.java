/*
 * Shows a plain ListView whose rows are the first column of ENTRIES, in order, and starts the
 * activity named in the clicked row by its class name. Rows with a third column also send that
 * fragment class name and the row title as the extras fragment and title.
 */
package tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

/**
 * The tools tab: one entry for each screen that no other screen opens.
 */
public class TabTwoFragment extends Fragment {

    /** Title, activity class, and the fragment a tool page shows (or null). */
    public static final String[][] ENTRIES = {
            {"工具首页", "cn.hzw.doodledemo.ToolsMainActivity"},
            {"助眠声音", "com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity"},
            {"爆闪灯", "com.base.toolslibrary.activity.light.FlashLightActivity"},
            {"彩色灯", "com.base.toolslibrary.activity.light.MultiLightActivity"},
            {"屏幕灯", "com.base.toolslibrary.activity.light.ScreenLightActivity"},
            {"警示灯", "com.base.toolslibrary.activity.light.AlarmLightActivity"},
            {"进制转换", "app.ui.ToolPageActivity", "app.fragments.NumberConverterFragment"},
            {"温度转换", "app.ui.ToolPageActivity", "app.fragments.TemperatureFragment"},
            {"亲戚称呼", "app.ui.ToolPageActivity", "app.fragments.RelationFragment"},
            {"笑话大全", "com.base.toolslibrary.activity.xiaoyanxiaoyu.XiaoHuaDaQuanActivity"},
            {"脑筋急转弯", "com.base.toolslibrary.activity.xiaoyanxiaoyu.NaoJinJiZhuanWanActivity"},
            {"每日鸡汤", "com.base.toolslibrary.activity.xiaoyanxiaoyu.JiTangXiaoHuaActivity"},
            {"星座运势", "com.base.toolslibrary.activity.xiaoyanxiaoyu.XingZuoItemActivity"},
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Titles are copied in ENTRIES order, so a list position is also the ENTRIES index used on
        // click.
        String[] titles = new String[ENTRIES.length];
        for (int i = 0; i < ENTRIES.length; i++) {
            titles[i] = ENTRIES[i][0];
        }
        // The list is built in code, so this tab needs no layout file.
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> {
            String[] entry = ENTRIES[position];
            // setClassName takes this app's package from the context, so each class must be an
            // activity declared in this app; otherwise startActivity throws
            // ActivityNotFoundException.
            Intent intent = new Intent().setClassName(requireContext(), entry[1]);
            // Only three-element rows add extras. For example, the temperature row adds fragment
            // app.fragments.TemperatureFragment and title 温度转换, while the flash light row adds
            // none.
            if (entry.length > 2) {
                intent.putExtra("fragment", entry[2]).putExtra("title", entry[0]);
            }
            startActivity(intent);
        });
        return list;
    }
}
