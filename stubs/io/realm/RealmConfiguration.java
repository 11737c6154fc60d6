// Stand-in for Realm's RealmConfiguration (not served here): names the store's file. Called members only.
package io.realm;

import java.io.File;

/** Which file a Realm keeps its objects in. Made by Realm.init for the app's files dir. */
public class RealmConfiguration {
    static final String DEFAULT_REALM_NAME = "default.realm";

    private final File file;

    RealmConfiguration(File file) {
        this.file = file;
    }

    /** The absolute path of the store's file. */
    public String getPath() {
        return file.getAbsolutePath();
    }

    File getFile() {
        return file;
    }
}
