/*
 * Keeps the AppComponent given at construction for a SecurityFragmentInjectorFactory subclass;
 * nothing else is added.
 */
package app.injection;

import app.di3.SecurityFragmentInjectorFactory;

public final class SecurityFragmentInjectorFactoryImpl extends SecurityFragmentInjectorFactory {
    public final AppComponent component;

    public SecurityFragmentInjectorFactoryImpl(AppComponent appComponent) {
        component = appComponent;
    }
}
