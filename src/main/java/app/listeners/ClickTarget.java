/*
 * Single-method click contract taking the tapped View; it does not extend View.OnClickListener.
 */
package app.listeners;

import android.view.View;

public interface ClickTarget {
    void onClick(View view);
}
