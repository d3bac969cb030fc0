/*
 * Each get call returns a new ScopedComponentHolder. It is built from the appComponent and self
 * references, read from the held ActivityInjectorComponent3 at call time.
 */
package app.injection;

import supply.Supplier;

public final class ScopedComponentHolderProvider implements Supplier<Object> {
    public final ActivityInjectorComponent3 holder;

    public ScopedComponentHolderProvider(ActivityInjectorComponent3 activityInjectorComponent3) {
        this.holder = activityInjectorComponent3;
    }

    @Override // supply.Supplier
    public final Object get() {
        ActivityInjectorComponent3 holder = this.holder;
        return new ScopedComponentHolder(holder.appComponent, holder.self);
    }
}
