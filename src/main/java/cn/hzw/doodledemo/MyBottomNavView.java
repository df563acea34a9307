/*
 * Offers only the Context and AttributeSet constructor, the one that layout inflation calls, so
 * the view is meant to be declared in XML.
 */
package cn.hzw.doodledemo;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The bottom navigation of ScanMenuActivity.
 */
public class MyBottomNavView extends BottomNavigationView {

    public MyBottomNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
