/*
 * A View subclass with only the inflation constructor; it draws nothing of its own.
 */
package com.base.toolslibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The ruler page's scale. */
public class RuleView extends View {
    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
