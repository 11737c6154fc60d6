// Stand-in for Realm's RealmList (not served here): a plain list. Called members only.
package io.realm;

import java.util.ArrayList;

/** A list field of a stored object; the stand-in Realm copies it whenever it copies the object. */
public class RealmList<E> extends ArrayList<E> {
    private static final long serialVersionUID = 1L;

    public RealmList() {
    }
}
