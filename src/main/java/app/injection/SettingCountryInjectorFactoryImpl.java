/*
 * Keeps the AppComponent given at construction for a SettingCountryInjectorFactory subclass;
 * nothing else is added.
 */
package app.injection;

import app.di3.SettingCountryInjectorFactory;

public final class SettingCountryInjectorFactoryImpl extends SettingCountryInjectorFactory {
    public final AppComponent component;

    public SettingCountryInjectorFactoryImpl(AppComponent appComponent) {
        component = appComponent;
    }
}
