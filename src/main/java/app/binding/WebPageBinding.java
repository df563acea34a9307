/*
 * Gives a web page screen typed access to its constraint-layout root, its title text and its web
 * view.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebPageBinding {
    public final ConstraintLayout root;
    public final TextView titleTv;
    public final WebView webView;

    /**
     * The root, title and web view become fields; the back control comes in as a TextView.
     */
    public WebPageBinding(ConstraintLayout root, TextView titleTv, RelativeLayout headerLayout, TextView backIv, WebView webView) {
        this.root = root;
        this.titleTv = titleTv;
        this.webView = webView;
    }
}
