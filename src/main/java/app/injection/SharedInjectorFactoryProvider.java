/*
 * Supplies a new SharedInjectorFactory on each get() call, built over the sharedComponent of the
 * held AppComponent.
 */
package app.injection;

import supply.Supplier;

public final class SharedInjectorFactoryProvider implements Supplier {
    public final AppComponent appComponent;

    @Override
    public final Object get() {
        return new SharedInjectorFactory(appComponent.sharedComponent);
    }

    public SharedInjectorFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
