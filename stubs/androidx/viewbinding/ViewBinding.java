// Stand-in for AndroidX ViewBinding's runtime interface (not served here). Called members only.
package androidx.viewbinding;

import android.view.View;

/** What every generated binding class implements: the root view of its layout. */
public interface ViewBinding {
    View getRoot();
}
