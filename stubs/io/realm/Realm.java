// Stand-in for Realm's JVM runtime (not served here): a small file-kept object store. Called members only.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.realm.annotations.PrimaryKey;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A store of model objects kept in one file. Every Realm opened on the same file shares one
 * in-memory list of objects, read from the file the first time that file is opened, so objects
 * found through one Realm are the same objects another Realm sees. The whole list is written back
 * to the file at each commitTransaction.
 */
public class Realm implements Closeable {
    /** The files dir given to the last init; a different one (a new app run) starts over. */
    private static File filesDir;
    private static RealmConfiguration defaultConfiguration;
    /** The stores by absolute file path. */
    private static final Map<String, List<RealmObject>> stores = new HashMap<>();

    private final RealmConfiguration configuration;
    private final List<RealmObject> objects;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration, List<RealmObject> objects) {
        this.configuration = configuration;
        this.objects = objects;
    }

    /** A body of writes, run by executeTransactionAsync. */
    public interface Transaction {
        void execute(Realm realm);

        /** Told, on the main looper, that the writes were committed. */
        interface OnSuccess {
            void onSuccess();
        }
    }

    /**
     * Records the app's files dir and, the first time that dir is seen, makes the default
     * configuration point at default.realm in it.
     */
    public static synchronized void init(Context context) {
        File dir = context.getFilesDir();
        if (!dir.equals(filesDir)) {
            filesDir = dir;
            stores.clear();
            defaultConfiguration = new RealmConfiguration(new File(dir, RealmConfiguration.DEFAULT_REALM_NAME));
        }
    }

    /** Null until init has run. */
    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** A Realm over the default configuration's file. */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before Realm.getDefaultInstance()");
        }
        List<RealmObject> store = stores.get(defaultConfiguration.getPath());
        if (store == null) {
            File file = defaultConfiguration.getFile();
            store = file.exists() ? load(file) : new ArrayList<>();
            stores.put(defaultConfiguration.getPath(), store);
        }
        return new Realm(defaultConfiguration, store);
    }

    /** True when the store holds no objects of any class. */
    public boolean isEmpty() {
        return objects.isEmpty();
    }

    /** Removes every stored object of every class. */
    public void deleteAll() {
        objects.clear();
    }

    /** Nothing to release: the store stays in memory for the other Realms on its file. */
    @Override
    public void close() {
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    /** Ends the transaction and writes the store to its file. */
    public void commitTransaction() {
        inTransaction = false;
        save();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Stores a copy of the object (its lists copied too); the object passed stays unmanaged. */
    public void insert(RealmObject object) {
        objects.add(copyOf(object));
    }

    /**
     * When the object's class has a @PrimaryKey field and a stored object of that class has the
     * same key, copies the object's values into that stored object (its lists keep their identity
     * and get the new contents); otherwise stores a copy, as insert does.
     */
    public void insertOrUpdate(RealmObject object) {
        Field key = primaryKeyOf(object.getClass());
        if (key != null) {
            Object id = read(key, object);
            for (RealmObject stored : objects) {
                if (stored.getClass() == object.getClass() && Objects.equals(read(key, stored), id)) {
                    copyValues(object, stored, true);
                    return;
                }
            }
        }
        objects.add(copyOf(object));
    }

    /** Detached copies of the objects, lists copied too: changing them leaves the store as it is. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(copyOf(object));
        }
        return copies;
    }

    /**
     * Runs the transaction at once with a Realm on the same store, commits (writing the file), then
     * posts onSuccess to the main looper.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        Realm realm = new Realm(configuration, objects);
        realm.beginTransaction();
        transaction.execute(realm);
        realm.commitTransaction();
        if (onSuccess != null) {
            new Handler(Looper.getMainLooper()).post(onSuccess::onSuccess);
        }
    }

    List<RealmObject> objects() {
        return objects;
    }

    /** Removes these exact objects (by identity) from the store. */
    void remove(List<? extends RealmObject> doomed) {
        Set<Object> set = Collections.newSetFromMap(new IdentityHashMap<>());
        set.addAll(doomed);
        objects.removeIf(set::contains);
    }

    private void save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(configuration.getFile()))) {
            out.writeObject(new ArrayList<>(objects));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<RealmObject> load(File file) {
        try (InputStream fileIn = new FileInputStream(file);
             ObjectInputStream in = new ObjectInputStream(fileIn) {
                 // Model classes come from the loader that loaded this class (Robolectric's, in tests).
                 @Override
                 protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                     try {
                         return Class.forName(desc.getName(), false, Realm.class.getClassLoader());
                     } catch (ClassNotFoundException e) {
                         return super.resolveClass(desc);
                     }
                 }
             }) {
            return (List<RealmObject>) in.readObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // --- reflection over model fields ---

    /** The instance fields of a model class and its superclasses below RealmObject. */
    static List<Field> fieldsOf(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fieldsOf(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' not found in " + clazz.getName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKeyOf(Class<?> clazz) {
        for (Field f : fieldsOf(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    /** A new object of the same class with the same values; each list is a new RealmList. */
    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copyOf(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            copyValues(object, copy, false);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    /**
     * Copies every field of from into to. A list value is first copied into a new RealmList (so
     * from and to never share a list, even when from is to); with inPlace, a list already in to is
     * cleared and refilled rather than replaced.
     */
    @SuppressWarnings("unchecked")
    private static void copyValues(RealmObject from, RealmObject to, boolean inPlace) {
        try {
            for (Field f : fieldsOf(from.getClass())) {
                Object value = f.get(from);
                if (value instanceof List) {
                    RealmList<Object> snapshot = new RealmList<>();
                    snapshot.addAll((List<Object>) value);
                    Object current = f.get(to);
                    if (inPlace && current instanceof List) {
                        List<Object> target = (List<Object>) current;
                        target.clear();
                        target.addAll(snapshot);
                    } else {
                        f.set(to, snapshot);
                    }
                } else {
                    f.set(to, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
