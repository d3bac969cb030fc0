/*
 * Extends ZaldaVikSettingFragmentInjectorFactory and only stores the given app component in a
 * public final field.
 */
package app.injection;

import app.di3.ZaldaVikSettingFragmentInjectorFactory;

public final class ServiceBoundComponentBuilder extends ZaldaVikSettingFragmentInjectorFactory {
    public final AppComponent component;

    public ServiceBoundComponentBuilder(AppComponent component) {
        this.component = component;
    }
}
