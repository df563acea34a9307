/*
 * Gives callers typed handles to an image, a text view and a web view that sit under a
 * constraint-layout root.
 */
package app.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextWebBinding {
    public final ConstraintLayout root;
    public final ImageView imageIv;
    public final TextView textTv;
    public final WebView webView;

    /**
     * Keeps the root, image, text and web views as final fields; the arguments must come in this
     * order because several of them share a type.
     */
    public ImageTextWebBinding(ConstraintLayout root, ImageView imageIv, ConstraintLayout contentLayout,
                                TextView textTv, WebView webView) {
        this.root = root;
        this.imageIv = imageIv;
        this.textTv = textTv;
        this.webView = webView;
    }
}
