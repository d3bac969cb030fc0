/*
 * Subclass of SettingsInjectorFactory that only stores the given AppComponent in a field.
 */
package app.injection;

import app.di3.SettingsInjectorFactory;

public final class ComponentBoundSettingsHolder extends SettingsInjectorFactory {
    public final AppComponent appComponent;

    public ComponentBoundSettingsHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
