/* Stand-in for androidx.viewbinding.ViewBindings (viewbinding, not served): PermissionX's dialog bindings look up their views with it. */
package androidx.viewbinding;

import android.view.View;

public class ViewBindings {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // Can match rootView itself, unlike the library, which searches only its children.
        return rootView.findViewById(id);
    }
}
