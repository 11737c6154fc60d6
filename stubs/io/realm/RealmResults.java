// Stand-in for Realm's RealmResults (not served here): a list of the stored objects themselves. Called members only.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * What a query found, in store order. The elements are the stored objects, so changing them
 * changes the store (saved at the next commit).
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private static final long serialVersionUID = 1L;

    private final transient Realm realm;

    RealmResults(Realm realm, Collection<E> found) {
        super(found);
        this.realm = realm;
    }

    /** Removes these objects from the store and empties this list; true if there were any. */
    public boolean deleteAllFromRealm() {
        if (isEmpty()) {
            return false;
        }
        realm.remove(this);
        clear();
        return true;
    }
}
