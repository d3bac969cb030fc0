/*
 * A Set whose every operation goes through field s to a b_2, which in turn forwards each call to
 * its own HashSet. HashSet rules therefore hold throughout: duplicates are rejected, with add
 * returning false; one null element is allowed; iteration order is not defined. Iterators come
 * straight from the HashSet, so removing through them changes the set, and changing the set during
 * iteration fails fast with ConcurrentModificationException. Nothing is persisted; the elements
 * live only in memory.
 */
package io.realm;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Set that delegates all operations to an in-memory {@link HashSet}.
 *
 * @param <E> the element type
 */
public final class h1_2 <E> implements Set<E>, RealmCollection <E> {
    /**
     * Every h1_2 method forwards to this delegate.
     */
    public final b_2<E> s;

    /**
     * Each instance starts empty, with its own backing set.
     */
    public h1_2() {
        s = new b_2<>();
    }

    @Override
    public final Object[] toArray() {
        return s.toArray();
    }

    @Override
    public final <T> T[] toArray(T[] ts) {
        return s.toArray(ts);
    }

    @Override
    public final boolean add(E obj) {
        return s.add(obj);
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        return s.addAll(collection);
    }

    @Override
    public final void clear() {
        s.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return s.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        return s.containsAll(collection);
    }

    @Override
    public final boolean isEmpty() {
        return s.isEmpty();
    }

    @Override
    public final Iterator<E> iterator() {
        return s.iterator();
    }

    @Override
    public final boolean remove(Object obj) {
        return s.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        return s.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        return s.retainAll(collection);
    }

    @Override
    public final int size() {
        return s.size();
    }

    /**
     * An empty abstract base that only declares Set and RealmCollection for b_2.
     */
    public abstract static class a_2 <E> implements Set<E>, RealmCollection<E> {

    }

    public static final class b_2 <E> extends a_2<E> {
        /**
         * Holds the elements; every b_2 method forwards to it.
         */
        public final HashSet<E> s;

        public b_2() {
            s = new HashSet<E>();
        }

        @Override
        public final Object[] toArray() {
            return s.toArray();
        }

        @Override
        public final <T> T[] toArray(T[] ts) {
            return s.toArray(ts);
        }

        @Override
        public final boolean add(E obj) {
            return s.add(obj);
        }

        @Override
        public final boolean addAll(Collection<? extends E> collection) {
            return s.addAll(collection);
        }

        @Override
        public final void clear() {
            s.clear();
        }

        @Override
        public final boolean contains(Object obj) {
            return s.contains(obj);
        }

        @Override
        public final boolean containsAll(Collection<?> collection) {
            return s.containsAll(collection);
        }

        @Override
        public final boolean isEmpty() {
            return s.isEmpty();
        }

        @Override
        public final Iterator<E> iterator() {
            return s.iterator();
        }

        @Override
        public final boolean remove(Object obj) {
            return s.remove(obj);
        }

        @Override
        public final boolean removeAll(Collection<?> collection) {
            return s.removeAll(collection);
        }

        @Override
        public final boolean retainAll(Collection<?> collection) {
            return s.retainAll(collection);
        }

        @Override
        public final int size() {
            return s.size();
        }
    }
}
