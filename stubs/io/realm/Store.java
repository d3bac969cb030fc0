// Stand-in for Realm (io.realm:realm-android-library), whose native engine (librealm-jni.so) does not
// load here. One Store per realm file: the app's own model objects in memory, one table per model
// class, with the write lock, the change notices and the reflection over the models' Java fields
// that the other stand-in classes share.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class Store {
    private static final Map<String, Store> STORES = new HashMap<>();
    /** Each managed object and the store that holds it. */
    static final Map<Object, Store> MANAGED = Collections.synchronizedMap(new IdentityHashMap<>());
    static final Set<Object> DELETED = Collections.newSetFromMap(Collections.synchronizedMap(new IdentityHashMap<>()));
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, List<Field>> IGNORED = new ConcurrentHashMap<>();

    private final Map<Class<?>, List<Object>> tables = new ConcurrentHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    /** Each managed object's lists, by field: Realm's list of a managed object stays the same list. */
    private final Map<Object, Map<Field, RealmList<Object>>> lists = Collections.synchronizedMap(new IdentityHashMap<>());
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    /** Counts the commits; results read again after each. */
    volatile long version;

    /** The store of a configuration, made (and given its initial data) on first use. */
    static Store open(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.get(configuration.path);
            if (store == null) {
                store = new Store();
                STORES.put(configuration.path, store);
                if (configuration.initialData != null) {
                    new Realm(store).executeTransaction(configuration.initialData);
                }
            }
            return store;
        }
    }

    static boolean drop(RealmConfiguration configuration) {
        synchronized (STORES) {
            return STORES.remove(configuration.path) != null;
        }
    }

    static void dropAll() {
        synchronized (STORES) {
            STORES.clear();
        }
    }

    // ---- transactions

    // ---- what the main thread sees: as Realm's, its view moves on when its looper runs after another
    // thread's commit (a list's adapter reads the content its last change notice told of)

    /** The version the main thread sees. */
    volatile long mainVersion;
    /** A managed list's content before each commit of another thread that the main thread has not seen yet. */
    private final Map<RealmList<?>, List<Object[]>> mainPending = Collections.synchronizedMap(new IdentityHashMap<>());
    /** The managed lists' content when another thread's transaction began: what the main thread sees until it is committed. */
    private volatile Map<RealmList<?>, List<?>> before;
    /** The tables' content when another thread's transaction began: what the main thread's queries read until it ends. */
    private volatile Map<Class<?>, List<Object>> tablesBefore;

    long seenVersion() {
        return Looper.getMainLooper().isCurrentThread() ? mainVersion : version;
    }

    /** The content of a managed list that this thread sees: on the main thread, before the commits it has not seen. */
    List<?> seen(RealmList<?> list) {
        Looper main = Looper.getMainLooper();
        if ((mainPending.isEmpty() && before == null) || main == null || !main.isCurrentThread()) {
            return list.items;
        }
        List<Object[]> pending = mainPending.get(list);
        if (pending != null) {
            return (List<?>) pending.get(0)[1];
        }
        Map<RealmList<?>, List<?>> open = before;
        List<?> committed = open == null ? null : open.get(list);
        return committed == null ? list.items : committed;
    }

    /** The objects of a model class that this thread's queries read: on the main thread, none of another thread's open transaction. */
    List<Object> seenTable(Class<?> type) {
        if (!Looper.getMainLooper().isCurrentThread()) {
            return table(type);
        }
        synchronized (tables) {
            Map<Class<?>, List<Object>> open = tablesBefore;
            return open == null ? new ArrayList<>(table(type)) : open.getOrDefault(type, Collections.emptyList());
        }
    }

    private boolean mainPosted;

    /**
     * One event on the main looper brings the main thread's view up to the last commit and tells its
     * listeners, as Realm's notifier does (none reads content the others have not been told of).
     */
    void postMain() {
        synchronized (mainPending) {
            if (mainPosted) {
                return;
            }
            mainPosted = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (mainPending) {
                mainPosted = false;
            }
            catchUpMain();
        });
    }

    private void catchUpMain() {
        refreshMain(version);
        for (Registration registration : registrations) {
            if (registration.handler.getLooper() == Looper.getMainLooper() && registrations.contains(registration)) {
                registration.deliver();
            }
        }
    }

    /** The main thread has seen the commits up to that version. */
    private void refreshMain(long seen) {
        mainVersion = Math.max(mainVersion, seen);
        synchronized (mainPending) {
            mainPending.values().forEach(pending -> pending.removeIf(stage -> (long) stage[0] <= seen));
            mainPending.values().removeIf(List::isEmpty);
        }
    }

    /** The object's own list whose field another thread's open transaction has set to this list, read on the main thread. */
    @SuppressWarnings("unchecked")
    static <E> RealmList<E> replaced(RealmList<E> list) {
        Looper main = Looper.getMainLooper();
        if (main == null || !main.isCurrentThread()) {
            return null;
        }
        List<Store> stores;
        synchronized (STORES) {
            stores = new ArrayList<>(STORES.values());
        }
        for (Store store : stores) {
            if (store.before == null) {
                continue;
            }
            synchronized (store.lists) {
                for (Map.Entry<Object, Map<Field, RealmList<Object>>> object : store.lists.entrySet()) {
                    for (Map.Entry<Field, RealmList<Object>> own : object.getValue().entrySet()) {
                        if (get(own.getKey(), object.getKey()) == list) {
                            return (RealmList<E>) own.getValue();
                        }
                    }
                }
            }
        }
        return null;
    }

    /** Waits for the other threads' open transactions to end. */
    static void awaitCommits() {
        List<Store> stores;
        synchronized (STORES) {
            stores = new ArrayList<>(STORES.values());
        }
        for (Store store : stores) {
            try {
                if (!store.writeLock.isHeldByCurrentThread() && store.writeLock.tryLock(30, java.util.concurrent.TimeUnit.SECONDS)) {
                    store.writeLock.unlock();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    void begin() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        boolean main = Looper.getMainLooper().isCurrentThread();
        if (main && mainVersion < version) {
            // a write transaction brings the thread's view up to date, and its listeners are told first
            catchUpMain();
        }
        writeLock.lock();
        if (main) {
            refreshMain(version);
        } else {
            Map<RealmList<?>, List<?>> content = new IdentityHashMap<>();
            synchronized (lists) {
                lists.values().forEach(fields -> fields.values().forEach(list -> content.put(list, new ArrayList<>(list.items))));
            }
            before = content;
            Map<Class<?>, List<Object>> rows = new HashMap<>();
            synchronized (tables) {
                tables.forEach((type, table) -> rows.put(type, new ArrayList<>(table)));
                tablesBefore = rows;
            }
        }
    }

    void commit() {
        try {
            adoptLinked();
            version++;
            if (before != null) {
                final long committed = version;
                before.forEach((list, content) -> {
                    if (!content.equals(list.items)) {
                        mainPending.computeIfAbsent(list, l -> new ArrayList<>()).add(new Object[] {committed, content});
                    }
                });
                before = null;
                tablesBefore = null;
                postMain();
            } else {
                mainVersion = version;
            }
        } finally {
            writeLock.unlock();
        }
        for (Registration registration : registrations) {
            registration.post();
        }
    }

    void cancel() {
        before = null;
        tablesBefore = null;
        writeLock.unlock();
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- tables

    List<Object> table(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>());
    }

    /** Puts an unmanaged object (and the unmanaged ones it links) into the store; update decides an existing key. */
    Object copy(Object object, boolean update, Map<Object, Object> done) {
        if (object == null || MANAGED.containsKey(object)) {
            return object;
        }
        Object copied = done.get(object);
        if (copied != null) {
            return copied;
        }
        Class<?> type = object.getClass();
        Field key = primaryKey(type);
        Object target = key == null ? null : find(type, key, get(key, object));
        if (target != null && !update) {
            throw new IllegalArgumentException("Primary key value already exists: " + get(key, object));
        }
        boolean created = target == null;
        if (created) {
            target = newInstance(type);
        }
        done.put(object, target);
        for (Field field : fields(type)) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = copy(value, update, done);
            } else if (value instanceof RealmList) {
                List<Object> elements = new ArrayList<>();
                for (Object element : ((RealmList<?>) value).toArray()) {
                    elements.add(element instanceof RealmModel ? copy(element, update, done) : element);
                }
                Object existing = created ? null : get(field, target);
                @SuppressWarnings("unchecked")
                RealmList<Object> list = existing instanceof RealmList ? (RealmList<Object>) existing : new RealmList<>();
                list.items.clear();
                list.items.addAll(elements);
                list.store = this;
                value = list;
            }
            set(field, target, value);
            if (value instanceof RealmList) {
                own(target, field, value);
            }
        }
        if (created) {
            add(target);
        }
        return target;
    }

    void add(Object object) {
        table(object.getClass()).add(object);
        MANAGED.put(object, this);
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmList) {
                ((RealmList<?>) value).store = this;
                own(object, field, value);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void own(Object object, Field field, Object list) {
        lists.computeIfAbsent(object, o -> new HashMap<>()).putIfAbsent(field, (RealmList<Object>) list);
    }

    Object find(Class<?> type, Field key, Object value) {
        for (Object object : table(type)) {
            if (RealmQuery.same(get(key, object), value)) {
                return object;
            }
        }
        return null;
    }

    /** Removes the objects, and every link and list entry that points at them, as Realm does. */
    void delete(Collection<?> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(objects);
        for (Object object : gone) {
            table(object.getClass()).removeIf(o -> o == object);
            MANAGED.remove(object);
            lists.remove(object);
            DELETED.add(object);
        }
        for (List<Object> table : tables.values()) {
            for (Object object : table) {
                for (Field field : fields(object.getClass())) {
                    Object value = get(field, object);
                    if (value instanceof RealmModel && gone.contains(value)) {
                        set(field, object, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).items.removeIf(gone::contains);
                    }
                }
            }
        }
    }

    void deleteAll() {
        List<Object> all = new ArrayList<>();
        for (List<Object> table : tables.values()) {
            all.addAll(table);
        }
        delete(all);
    }

    /**
     * At commit: unmanaged objects that a managed one now links or lists (set or added during the
     * transaction) are put into the store, as Realm does when they are set.
     */
    private void adoptLinked() {
        Map<Object, Object> done = new IdentityHashMap<>();
        boolean more = true;
        while (more) {
            more = false;
            for (List<Object> table : new ArrayList<>(tables.values())) {
                for (Object object : table) {
                    for (Field field : fields(object.getClass())) {
                        Object value = get(field, object);
                        if (value instanceof RealmModel && !MANAGED.containsKey(value)) {
                            set(field, object, copy(value, true, done));
                            more = true;
                        } else if (value instanceof RealmList) {
                            @SuppressWarnings("unchecked")
                            RealmList<Object> list = (RealmList<Object>) value;
                            // A list set on a managed object fills the object's own list, as Realm's does.
                            RealmList<Object> own = lists.computeIfAbsent(object, o -> new HashMap<>()).putIfAbsent(field, list);
                            if (own != null && own != list) {
                                List<Object> elements = new ArrayList<>(list.items);
                                own.items.clear();
                                own.items.addAll(elements);
                                set(field, object, own);
                                list.own = own;
                                list = own;
                            }
                            list.store = this;
                            for (int i = 0; i < list.items.size(); i++) {
                                Object element = list.items.get(i);
                                if (element instanceof RealmModel && !MANAGED.containsKey(element)) {
                                    list.items.set(i, copy(element, true, done));
                                    more = true;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** An unmanaged deep copy, as copyFromRealm gives. */
    static Object detach(Object object, Map<Object, Object> done) {
        if (!(object instanceof RealmModel)) {
            return object;
        }
        Object copied = done.get(object);
        if (copied != null) {
            return copied;
        }
        Object target = newInstance(object.getClass());
        done.put(object, target);
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : ((RealmList<?>) value).toArray()) {
                    list.items.add(detach(element, done));
                }
                value = list;
            } else {
                value = detach(value, done);
            }
            set(field, target, value);
        }
        return target;
    }

    // ---- the models' fields

    /** The stored fields: all instance fields but transient, @Ignore and @LinkingObjects ones. */
    static List<Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = t; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class) || field.isAnnotationPresent(LinkingObjects.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        });
    }

    /**
     * A stored object as a read hands it out. Realm's reads give a new object each time, so no value that
     * an earlier read set in an @Ignore field is seen again: here they are set back to a new object's.
     */
    static <E> E read(E object) {
        if (!(object instanceof RealmModel)) {
            return object;
        }
        List<Field> ignored = IGNORED.computeIfAbsent(object.getClass(), t -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = t; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Ignore.class) && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
        Object fresh = ignored.isEmpty() ? null : newInstance(object.getClass());
        for (Field field : ignored) {
            set(field, object, get(field, fresh));
        }
        return object;
    }

    static Field primaryKey(Class<?> type) {
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** A field of the model by its Java name, backlinks (@LinkingObjects) too; Realm's error otherwise. */
    static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + type.getSimpleName() + "'.");
    }

    /** The model class a link, list or backlink field leads to; null for a value field. */
    static Class<?> target(Field field) {
        if (RealmModel.class.isAssignableFrom(field.getType())) {
            return field.getType();
        }
        if (List.class.isAssignableFrom(field.getType()) && field.getGenericType() instanceof ParameterizedType) {
            Object argument = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            if (argument instanceof Class && RealmModel.class.isAssignableFrom((Class<?>) argument)) {
                return (Class<?>) argument;
            }
        }
        return null;
    }

    /** The values a field holds in an object: a list's elements, a backlink's sources. */
    void values(Field field, Object object, List<Object> out) {
        LinkingObjects backlink = field.getAnnotation(LinkingObjects.class);
        if (backlink != null) {
            Class<?> source = target(field);
            Field link = field(source, backlink.value());
            for (Object candidate : seenTable(source)) {
                Object value = get(link, candidate);
                // one read of a list's content (toArray): another thread's commit may come between a size() and a get()
                if (value == object || value instanceof List && Arrays.stream(((List<?>) value).toArray()).anyMatch(e -> e == object)) {
                    out.add(candidate);
                }
            }
            return;
        }
        Object value = get(field, object);
        if (value instanceof RealmList) {
            out.addAll((RealmList<?>) value);
        } else {
            out.add(value);
        }
    }

    /** Realm's order: nulls first, then the values' own order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable) a).compareTo(b);
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A model needs a constructor without arguments: " + type.getName(), e);
        }
    }

    /**
     * What a listener compares: a model's stored values (lists as their elements), or the value. As Realm
     * does, a change of a linked or listed object, up to four links deep, is a change of the object too.
     */
    static Object snapshot(Object object) {
        return snapshot(object, 4);
    }

    private static Object snapshot(Object object, int depth) {
        if (!(object instanceof RealmModel) || depth < 0) {
            return object;
        }
        List<Field> fields = fields(object.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            Object value = get(fields.get(i), object);
            if (value instanceof RealmList) {
                Object[] items = ((RealmList<?>) value).toArray();
                for (int j = 0; j < items.length; j++) {
                    items[j] = snapshot(items[j], depth - 1);
                }
                value = items;
            }
            values[i] = snapshot(value, depth - 1);
        }
        return values;
    }

    // ---- change notices

    /** A listener, heard on the looper of the thread that added it after each commit. */
    abstract static class Registration {
        final Store store;
        final Realm owner;
        final Object listener;
        final Handler handler;
        private boolean pending;

        Registration(Store store, Realm owner, Object listener) {
            Looper looper = Looper.myLooper();
            if (looper == null) {
                throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
            }
            this.store = store;
            this.owner = owner;
            this.listener = listener;
            this.handler = new Handler(looper);
        }

        final synchronized void post() {
            if (handler.getLooper() == Looper.getMainLooper()) {
                store.postMain();
                return;
            }
            if (pending) {
                return;
            }
            pending = true;
            handler.post(() -> {
                synchronized (this) {
                    pending = false;
                }
                if (store.registrations.contains(this)) {
                    deliver();
                }
            });
        }

        void postNow(Runnable runnable) {
            handler.post(() -> {
                if (store.registrations.contains(this)) {
                    runnable.run();
                }
            });
        }

        abstract Object subject();

        abstract void deliver();
    }

    void register(Registration registration) {
        registrations.add(registration);
        if (Looper.getMainLooper().isCurrentThread() && mainVersion < version) {
            // added on a view behind the last commit: heard when the looper brings the view up to date
            postMain();
        }
    }

    void unregister(Object subject, Object listener) {
        registrations.removeIf(r -> r.subject() == subject && r.listener == listener);
    }

    void unregisterAll(Realm owner) {
        registrations.removeIf(r -> r.owner == owner);
    }

    /** Realm's OrderedCollectionChangeSet between two states of a collection. */
    static final class ChangeSet implements OrderedCollectionChangeSet {
        static final Range[] NONE = new Range[0];
        private final State state;
        private final Range[] deletions;
        private final Range[] insertions;
        private final Range[] changes;

        ChangeSet(State state, Range[] deletions, Range[] insertions, Range[] changes) {
            this.state = state;
            this.deletions = deletions;
            this.insertions = insertions;
            this.changes = changes;
        }

        @Override
        public State getState() {
            return state;
        }

        @Override
        public Range[] getDeletionRanges() {
            return deletions;
        }

        @Override
        public Range[] getInsertionRanges() {
            return insertions;
        }

        @Override
        public Range[] getChangeRanges() {
            return changes;
        }

        /** A change set here never carries an error. */
        @Override
        public Throwable getError() {
            return null;
        }

        /** Null when nothing changed. Objects that moved are given as deleted and inserted again. */
        static ChangeSet between(List<?> before, List<Object> beforeValues, List<?> after, List<Object> afterValues) {
            List<Integer> deleted = new ArrayList<>();
            List<Integer> inserted = new ArrayList<>();
            List<Integer> changed = new ArrayList<>();
            List<Object> keptBefore = new ArrayList<>();
            List<Object> keptAfter = new ArrayList<>();
            for (int i = 0; i < before.size(); i++) {
                if (indexOf(after, before.get(i)) < 0) {
                    deleted.add(i);
                } else {
                    keptBefore.add(before.get(i));
                }
            }
            for (int i = 0; i < after.size(); i++) {
                int old = indexOf(before, after.get(i));
                if (old < 0) {
                    inserted.add(i);
                } else {
                    keptAfter.add(after.get(i));
                    if (!Arrays.deepEquals(new Object[]{beforeValues.get(old)}, new Object[]{afterValues.get(i)})) {
                        changed.add(i);
                    }
                }
            }
            if (!sameOrder(keptBefore, keptAfter)) {
                deleted.clear();
                inserted.clear();
                changed.clear();
                for (int i = 0; i < before.size(); i++) deleted.add(i);
                for (int i = 0; i < after.size(); i++) inserted.add(i);
            }
            if (deleted.isEmpty() && inserted.isEmpty() && changed.isEmpty()) {
                return null;
            }
            return new ChangeSet(State.UPDATE, ranges(deleted), ranges(inserted), ranges(changed));
        }

        private static int indexOf(List<?> list, Object object) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == object || !(object instanceof RealmModel) && java.util.Objects.equals(list.get(i), object)) {
                    return i;
                }
            }
            return -1;
        }

        private static boolean sameOrder(List<Object> a, List<Object> b) {
            if (a.size() != b.size()) {
                return false;
            }
            for (int i = 0; i < a.size(); i++) {
                if (a.get(i) != b.get(i) && (a.get(i) instanceof RealmModel || !java.util.Objects.equals(a.get(i), b.get(i)))) {
                    return false;
                }
            }
            return true;
        }

        private static Range[] ranges(List<Integer> indices) {
            List<Range> ranges = new ArrayList<>();
            int start = -1;
            int length = 0;
            for (int index : indices) {
                if (start >= 0 && index == start + length) {
                    length++;
                } else {
                    if (start >= 0) ranges.add(new Range(start, length));
                    start = index;
                    length = 1;
                }
            }
            if (start >= 0) ranges.add(new Range(start, length));
            return ranges.toArray(NONE);
        }
    }

    /** A RealmResults' or RealmList's listener: told the ranges deleted, inserted and changed. */
    static final class CollectionRegistration extends Registration {
        private final List<?> collection;
        private List<Object> items;
        private List<Object> values;
        /** An asynchronous query's first notice is still to come: it tells of the content then. */
        private boolean initialPending;

        CollectionRegistration(Store store, Realm owner, List<?> collection, Object listener) {
            super(store, owner, listener);
            this.collection = collection;
            remember();
        }

        private List<Object> remember() {
            List<Object> previous = values;
            items = new ArrayList<>(collection);
            values = new ArrayList<>();
            for (Object item : items) {
                values.add(snapshot(item));
            }
            return previous;
        }

        @Override
        Object subject() {
            return collection;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        void deliver() {
            if (initialPending) {
                remember();
                return;
            }
            List<Object> before = items;
            List<Object> beforeValues = remember();
            ChangeSet changes = ChangeSet.between(before, beforeValues, items, values);
            if (changes != null) {
                ((OrderedRealmCollectionChangeListener) listener).onChange(collection, changes);
            }
        }

        /** Realm's first notice of an asynchronous query, once it is loaded. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        void initial() {
            initialPending = true;
            postNow(() -> {
                initialPending = false;
                remember();
                ((OrderedRealmCollectionChangeListener) listener).onChange(collection,
                        new ChangeSet(OrderedCollectionChangeSet.State.INITIAL, ChangeSet.NONE, ChangeSet.NONE, ChangeSet.NONE));
            });
        }
    }
}
