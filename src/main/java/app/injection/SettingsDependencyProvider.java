/*
 * Supplies a new SettingsSubcomponentFactory, built from the app component's componentRef, on
 * every get call; nothing is cached.
 */
package app.injection;

import supply.Supplier;

public final class SettingsDependencyProvider implements Supplier {
    public final AppComponent component;

    public SettingsDependencyProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new SettingsSubcomponentFactory(this.component.componentRef);
    }
}
