/*
 * Supplier whose get() returns a new KjSubcomponentBase, built from the app component's
 * sharedProvider, on every call.
 */
package app.injection;

import supply.Supplier;

public final class FbProvider implements Supplier {
    public final AppComponent component;

    public FbProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new KjSubcomponentBase(component.sharedProvider);
    }
}
