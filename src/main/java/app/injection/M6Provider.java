/*
 * Supplier whose get() returns a new ComponentHolderA, built from the app component's
 * sharedProvider, on each call.
 */
package app.injection;

import supply.Supplier;

public final class M6Provider implements Supplier {
    public final AppComponent component;

    public M6Provider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ComponentHolderA(component.sharedProvider);
    }
}
