/*
 * Exposes a constraint-layout root and the web view inside it as final fields.
 */
package app.binding;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebContentBinding {
    public final ConstraintLayout root;
    public final WebView webView;

    public WebContentBinding(ConstraintLayout root, ToolsHeaderBinding headerBinding, WebView webView) {
        this.root = root;
        this.webView = webView;
    }
}
