/*
 * Supplier whose get() returns a new SettingsHolder, built from the app component's
 * sharedProvider, on every call.
 */
package app.injection;

import supply.Supplier;

public final class RlProvider implements Supplier {
    public final AppComponent component;

    public RlProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new SettingsHolder(component.sharedProvider);
    }
}
