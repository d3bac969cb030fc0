/*
 * Subclass of ApplyStarterPackActivityInjectorFactory that adds no methods and only keeps the
 * AppComponent passed to it.
 */
package app.injection;

import app.injector.ApplyStarterPackActivityInjectorFactory;

public final class SubcomponentBuilderBase2 extends ApplyStarterPackActivityInjectorFactory {
    public final AppComponent component;

    public SubcomponentBuilderBase2(AppComponent appComponent) {
        this.component = appComponent;
    }
}
