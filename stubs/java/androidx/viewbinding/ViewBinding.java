// Stand-in for androidx.viewbinding:viewbinding (no registry serves it), written for this project:
// only the member that the checked-in binding classes in com.pelbera.databinding use.
package androidx.viewbinding;

import android.view.View;

/**
 * A class that holds the views of one inflated layout.
 */
public interface ViewBinding {

    /**
     * Returns the outermost view of the bound layout.
     */
    View getRoot();
}
