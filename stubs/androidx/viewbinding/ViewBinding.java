/* Stand-in for androidx.viewbinding.ViewBinding (viewbinding, not served): PermissionX's dialog bindings implement it. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
