/*
 * Routes a back-button click: with kind 0 the DrawActivity handles it as a system back press
 * through onBackPressed, otherwise the object is a NumberConverterFragment and receives the click
 * directly.
 */
package drawactivity;

import android.view.View;

import com.base.toolslibrary.activity.draw.DrawActivity;

import app.fragments.NumberConverterFragment;

public final class DrawBackClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DrawActivity activity = (DrawActivity) this.activity;
                activity.onBackPressed();
                break;
            default:
                ((NumberConverterFragment) this.activity).onClick(view);
                break;
        }
    }

	/**
	 * Holds a fragment rather than an activity when kind is not 0.
	 */
	public final Object activity;
	public final int kind;

	public DrawBackClickListener(Object activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}
}
