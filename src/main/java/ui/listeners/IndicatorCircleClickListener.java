/*
 * Links a CircleNavigator indicator to the home pager. The listener keeps the hosting activity,
 * and on each circle tap it looks up the pager by R.id.home_view_pager and moves it to the tapped
 * index.
 */
package ui.listeners;

import androidx.viewpager.widget.ViewPager;

import com.jiali.suishoudrawer.R;
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity;

import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/**
 * A tap on a circle of the indicator moves the pager to that page.
 */
public class IndicatorCircleClickListener implements CircleNavigator.OnCircleClickListener {
	public final ToolsMainActivity activity;
	
	public IndicatorCircleClickListener(ToolsMainActivity activity) {
		this.activity = activity;
	}

	public void onClick(int index) {
		((ViewPager) activity.findViewById(R.id.home_view_pager)).setCurrentItem(index);
	}
}
