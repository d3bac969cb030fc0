/*
 * Holds the app component for a LinkViewInjectorFactory subclass and adds no methods beyond its
 * constructor.
 */
package app.injection;

import app.injection2.LinkViewInjectorFactory;

public final class ServiceSubcomponentBuilder2 extends LinkViewInjectorFactory {
    public final AppComponent component;

    public ServiceSubcomponentBuilder2(AppComponent appComponent) {
        this.component = appComponent;
    }
}
