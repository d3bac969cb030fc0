/*
 * Supplier whose get() returns a new ComponentFactoryHolderI, built from the app component's
 * sharedProvider, on each call.
 */
package app.injection;

import supply.Supplier;

public final class YiProvider implements Supplier {
    public final AppComponent component;

    public YiProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ComponentFactoryHolderI(component.sharedProvider);
    }
}
