/*
 * Subclass of ScaleUserIconImageActivityInjector that adds no methods and only keeps the
 * AppComponent passed to it.
 */
package app.injection;

import app.injector2.ScaleUserIconImageActivityInjector;

public final class ComponentSubcomponentFactory extends ScaleUserIconImageActivityInjector {
    public final AppComponent component;

    public ComponentSubcomponentFactory(AppComponent appComponent) {
        this.component = appComponent;
    }
}
