/*
 * Keeps the tv_title text in ToolsMainActivity in step with the ViewPager. Each selected page from
 * 0 to 6 sets its own string resource, and the scroll callbacks do nothing.
 */
package ui.listeners;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jiali.suishoudrawer.R;
import com.branevan.sleepsound.bsapps.ui.activity.ToolsMainActivity;

public class ToolsPageChangeListener implements ViewPager.OnPageChangeListener {
	public final ToolsMainActivity activity;
	
	public ToolsPageChangeListener(ToolsMainActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Left empty because the interface requires it. Only page selection changes the title.
	 */
	public void onPageScrollStateChanged(int state) {
	}
	
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	public void onPageSelected(int position) {
		// Each case looks up tv_title again and sets one string: 0 rain, 1 nature, 2 and 3 the two
		// animal strings, 4 city, 5 home and 6 relax.
		switch (position) {
			case 0:
				TextView textView = activity.findViewById(R.id.tv_title);
				// Throws with the message tv_title if the activity layout has no such view.
				kotlin.jvm.internal.Intrinsics.checkNotNull(textView , "tv_title");
				textView .setText(activity.getResources().getString(R.string.str_rain));
				return;
			case 1:
				textView = activity.findViewById(R.id.tv_title);
				kotlin.jvm.internal.Intrinsics.checkNotNull(textView , "tv_title");
				textView .setText(activity.getResources().getString(R.string.str_nature));
				return;
			case 2:
				textView = activity.findViewById(R.id.tv_title);
				kotlin.jvm.internal.Intrinsics.checkNotNull(textView , "tv_title");
				textView .setText(activity.getResources().getString(R.string.str_animal_01));
				return;
			case 3:
				textView = activity.findViewById(R.id.tv_title);
				kotlin.jvm.internal.Intrinsics.checkNotNull(textView , "tv_title");
				textView .setText(activity.getResources().getString(R.string.str_animal_02));
				return;
			case 4:
				textView = activity.findViewById(R.id.tv_title);
				kotlin.jvm.internal.Intrinsics.checkNotNull(textView , "tv_title");
				textView .setText(activity.getResources().getString(R.string.str_city));
				return;
			case 5:
				textView = activity.findViewById(R.id.tv_title);
				kotlin.jvm.internal.Intrinsics.checkNotNull(textView , "tv_title");
				textView .setText(activity.getResources().getString(R.string.str_home));
				return;
			case 6:
				textView = activity.findViewById(R.id.tv_title);
				kotlin.jvm.internal.Intrinsics.checkNotNull(textView , "tv_title");
				textView .setText(activity.getResources().getString(R.string.str_relax));
				return;
			// Positions outside 0 to 6 leave the title as it was.
			default:
				return;
		}
	}
}
