/*
 * Subclass of SettingChangePasswordInjectorFactory that adds only a public field holding the
 * application component from its constructor.
 */
package app.injection;

import app.di3.SettingChangePasswordInjectorFactory;

public final class ServiceFragmentSubcomponentBuilder extends SettingChangePasswordInjectorFactory {
    public final AppComponent appComponent;

    public ServiceFragmentSubcomponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
