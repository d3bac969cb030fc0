/*
 * Keeps a set of Disposables that can be disposed together, safe to use from several threads. A
 * volatile flag gives a quick check outside the lock, and the monitor on this guards the set. Once
 * disposed, the container stays disposed, and add then disposes the incoming item instead of
 * storing it. remove probes the open-addressing set directly, and dispose releases every member
 * outside the lock.
 */
package disposable;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.OpenHashSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * The set is null until the first add when the empty constructor is used, and it is set back
     * to null by dispose. It is only read or written while holding this.
     */
    public OpenHashSet<Disposable> resources;

    public volatile boolean disposed;

    /**
     * Leaves the set unallocated, so an unused container costs no table.
     */
    public CompositeDisposable() {
    }

    @Override
    public boolean remove(Disposable d) {
        Objects.requireNonNull(d, "disposable is null");
        // This quick check avoids taking the lock once disposed; the check inside the lock covers
        // a dispose that races in between.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            final OpenHashSet<Disposable> set = resources;
            if (set != null) {
                Disposable[] keys = set.keys;
                int mask = set.mask;
                // The hash is mixed and then masked to find the home slot. For example, with a
                // table of 16 slots the mask is 15, so a mixed hash of 37 starts at slot 5.
                int pos = OpenHashSet.mix(d.hashCode()) & mask;
                Object current = keys[pos];
                if (current != null) {
                    if (current.equals(d)) {
                        set.removeEntry(pos, keys, mask);
                        return true;
                    }
                    // linear probing until the entry or an empty slot is found
                    for (;;) {
                        // The mask wraps the probe around, so with mask 15 slot 15 is followed by
                        // slot 0. The first null slot proves the item is absent.
                        pos = (pos + 1) & mask;
                        current = keys[pos];
                        if (current == null) {
                            return false;
                        }
                        if (current.equals(d)) {
                            set.removeEntry(pos, keys, mask);
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    @Override
    public boolean add(Disposable d) {
        Objects.requireNonNull(d, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = resources;
                    if (set == null) {
                        // The first add creates a 16-slot set.
                        set = new OpenHashSet<Disposable>(16);
                        resources = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // An item offered to a disposed container is disposed at once, and false tells the caller
        // it was not kept.
        d.dispose();
        return false;
    }

    @Override
    public boolean removeAndDispose(Disposable d) {
        // The item is disposed only if it was found, so an item that was never added is left
        // alone.
        if (remove(d)) {
            ((Disposable) d).dispose();
            return true;
        }
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        final OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the set is detached under the lock, so later add calls see the
            // container as disposed. The members are then disposed after the lock is released.
            disposed = true;
            set = resources;
            resources = null;
        }

        if (set == null) {
            return;
        }

        List<Throwable> errors = null;
        // The keys array includes empty slots, and the instanceof test skips those nulls.
        for (Object o : set.keys) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown immediately; any other error is collected, so
                    // every remaining member is still disposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }

        if (errors != null) {
            if (errors.size() == 1) {
                // A single error is rethrown on its own, with wrapOrThrow applied to it, while two
                // or more are combined in a CompositeException.
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    public CompositeDisposable(Disposable... resources) {
        // The capacity is the array length plus one. A null element throws, leaving the elements
        // before it in the set.
        this.resources = new OpenHashSet<Disposable>(resources.length + 1);
        for (Disposable d : resources) {
            Objects.requireNonNull(d, "A Disposable in the disposables array is null");
            this.resources.add(d);
        }
    }

}
