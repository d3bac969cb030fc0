/*
 * Supplies an object chosen by a numeric id; each get call builds a new instance, and only id 2 is
 * handled.
 */
package app.di.providers;

import java.util.Objects;

import app.di.AppDependencies;
import supply.Supplier;
import useroption.InMemoryBitmapCache;

/**
 * Supplier keyed by id like the others; id 2 is the app-wide in-memory bitmap cache.
 */
public final class ActivityStoreModule implements Supplier {
    public final int id;

    public final Object dependency;

    public ActivityStoreModule(Object dependency, int id) {
        this.id = id;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 2:
                {
                    // The dependency must be a non-null AppDependencies even though the cache does
                    // not use it: null throws NullPointerException.
                    Objects.requireNonNull((AppDependencies) dependency);
                    return new InMemoryBitmapCache();
                }
            default:
                // Any other id fails with an AssertionError carrying the id.
                throw new AssertionError(id);
        }
    }
}
