/*
 * Supplier that builds a new ActivityInjectorFactory on each get() call, from the appComponent and
 * self fields of the FriendCardDetailComponent it holds.
 */
package app.injection;

import supply.Supplier;

public final class ActivityInjectorFactoryProvider implements Supplier {
    public final FriendCardDetailComponent module;

    @Override
    public final Object get() {
        FriendCardDetailComponent component = this.module;
        return new ActivityInjectorFactory(component.appComponent, component.self);
    }

    public ActivityInjectorFactoryProvider(FriendCardDetailComponent component) {
        this.module = component;
    }
}
