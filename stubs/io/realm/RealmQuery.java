// Stand-in for Realm (io.realm:realm-android-library), whose native engine (librealm-jni.so) does not
// load here. A query over one model class of the in-memory store: conditions name the models' Java
// fields (a dotted path goes through links, lists and backlinks, and holds when any value reached
// does), joined by AND, with or() and groups; a name that is no field fails as Realm's does.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final Store store;
    private final Class<E> clazz;
    /** Each open group: its terms OR'ed, each term the conditions AND'ed. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private Field[] sortPath;
    private Sort sortOrder;
    private long limit = -1;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.store = realm.store;
        this.clazz = clazz;
        groups.push(newGroup());
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static Predicate<Object> any(List<List<Predicate<Object>>> group) {
        return object -> group.stream().anyMatch(term -> term.stream().allMatch(p -> p.test(object)));
    }

    private RealmQuery<E> add(Predicate<Object> predicate) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(predicate);
        return this;
    }

    private Field[] path(String fieldName) {
        String[] names = fieldName.split("\\.");
        Field[] path = new Field[names.length];
        Class<?> type = clazz;
        for (int i = 0; i < names.length; i++) {
            if (type == null) {
                throw new IllegalArgumentException("Invalid query: '" + names[i - 1] + "' in '" + fieldName + "' is no link.");
            }
            path[i] = Store.field(type, names[i]);
            type = Store.target(path[i]);
        }
        return path;
    }

    /** The values the path reaches from an object. */
    private List<Object> values(Field[] path, Object object) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        for (Field field : path) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    next.add(null);
                } else {
                    store.values(field, o, next);
                }
            }
            current = next;
        }
        return current;
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        Field[] path = path(fieldName);
        return add(object -> values(path, object).stream().anyMatch(test));
    }

    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a.equals(b);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return condition(fieldName, v -> v instanceof String && ((String) v).startsWith(value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return condition(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return condition(fieldName, v -> v != null);
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        return add(any(groups.pop()));
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortPath = path(fieldName);
        this.sortOrder = sortOrder;
        return this;
    }

    /**
     * Any value is accepted here: a negative limit means no limit and zero gives no objects,
     * unlike Realm, which throws IllegalArgumentException for a limit below one.
     */
    public RealmQuery<E> limit(long limit) {
        this.limit = limit;
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<E> evaluate() {
        Predicate<Object> matches = any(groups.getLast());
        List<E> found = new ArrayList<>();
        for (Object object : store.seenTable(clazz)) {
            if (matches.test(object)) {
                found.add((E) object);
            }
        }
        if (sortPath != null) {
            Comparator<E> order = Comparator.comparing(o -> {
                List<Object> values = values(sortPath, o);
                return values.isEmpty() ? null : values.get(0);
            }, Store::compare);
            found.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        if (limit >= 0 && found.size() > limit) {
            found = new ArrayList<>(found.subList(0, (int) limit));
        }
        return found;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, store, this::evaluate, false);
    }

    /** Read at once here; a listener added to it hears the INITIAL notice Realm gives when it loads. */
    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(realm, store, this::evaluate, true);
    }

    public E findFirst() {
        List<E> found = evaluate();
        return found.isEmpty() ? null : Store.read(found.get(0));
    }

    public long count() {
        return evaluate().size();
    }
}
