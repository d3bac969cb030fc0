/*
 * Each get() returns a new ScopedDependencyHolder built from the held ActivityInjectorComponent4's
 * appComponent and self fields, which are read at call time.
 */
package app.injection;

import supply.Supplier;

public final class NewsFragmentInjectorFactory implements Supplier {
    public final ActivityInjectorComponent4 component;

    @Override
    public final Object get() {
        ActivityInjectorComponent4 c = component;
        return new ScopedDependencyHolder(c.appComponent, c.self);
    }

    public NewsFragmentInjectorFactory(ActivityInjectorComponent4 component) {
        this.component = component;
    }
}
