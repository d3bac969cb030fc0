/*
 * Extends SearchPersonActivityInjector and only stores the supplied AppComponent in a final field.
 */
package app.injection;

import app.search.di.SearchPersonActivityInjector;

public final class ServiceSubcomponentBuilder extends SearchPersonActivityInjector {
    public final AppComponent component;

    public ServiceSubcomponentBuilder(AppComponent appComponent) {
        this.component = appComponent;
    }
}
