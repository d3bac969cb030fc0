/*
 * Supplier whose get() builds a new ScoutMessageSettingFragmentSubcomponentModule on every call,
 * passing it the app component's sharedProvider.
 */
package app.injection;

import supply.Supplier;

public final class AiProvider implements Supplier {
    public final AppComponent component;

    public AiProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ScoutMessageSettingFragmentSubcomponentModule(component.sharedProvider);
    }
}
