/*
 * A HorizontalScrollView with only the layout-inflation constructor; it adds no behaviour of its
 * own.
 */
package com.base.toolslibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** The ruler page's horizontal scroller. */
public class MyHorizontalScrollView extends HorizontalScrollView {
    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
