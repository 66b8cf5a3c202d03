// Stand-in for androidx.viewbinding:viewbinding (no registry serves it), written for this project:
// only the helper that the checked-in binding classes in com.pelbera.databinding call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lookups used by the binding classes' bind() methods.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Finds the view with the given id among the descendants of rootView (the root itself is not
     * matched). Returns null when rootView is not a ViewGroup or no descendant has that id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
