// Stand-in for Realm's RealmObject base class (not served here). Called members only.
package io.realm;

import java.io.Serializable;

/**
 * Base class of stored model classes. Serializable because the stand-in Realm keeps its objects in
 * a file with Java serialization.
 */
public abstract class RealmObject implements Serializable {
    private static final long serialVersionUID = 1L;
}
