// Stand-in for Realm's @PrimaryKey annotation (not served here). Called members only.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field that identifies a stored object: Realm.insertOrUpdate updates the stored object
 * with the same key instead of adding another. FIELD only, so that Kotlin puts it on the backing
 * field of a constructor property.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
