/*
 * Supplies a new ScoutMessageSettingFragmentInjectorFactory, built from the app component's
 * componentRef, on every get call; nothing is cached between calls.
 */
package app.injection;

import supply.Supplier;

public final class AdapterDependencyProvider implements Supplier {
    public final AppComponent component;

    public AdapterDependencyProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ScoutMessageSettingFragmentInjectorFactory(this.component.componentRef);
    }
}
