/*
 * Extends PhoneRingSettingFragmentInjectorFactory and only stores the given app component in a
 * public final field.
 */
package app.injection;

import app.di3.PhoneRingSettingFragmentInjectorFactory;

public final class ComponentBoundProvider extends PhoneRingSettingFragmentInjectorFactory {
    public final AppComponent component;

    public ComponentBoundProvider(AppComponent component) {
        this.component = component;
    }
}
