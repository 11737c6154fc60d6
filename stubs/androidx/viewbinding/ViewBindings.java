// Stand-in for AndroidX ViewBinding's ViewBindings helper (not served here). Called members only.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** The lookup that generated binding classes use to find views below a root view. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Looks for the view with this id among the children of rootView and their descendants
     * (rootView itself is not matched). Returns null when rootView is not a ViewGroup or nothing
     * has the id.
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
