/*
 * Subclasses UserIdSettingInjectorFactory and only stores the app component it is given in a
 * public final field.
 */
package app.injection;

import app.di3.UserIdSettingInjectorFactory;

public final class ScopedComponentBase extends UserIdSettingInjectorFactory {
    public final AppComponent appComponent;

    public ScopedComponentBase(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
