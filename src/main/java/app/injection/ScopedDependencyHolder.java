/*
 * Extends NewsFragmentInjectorFactory and holds the app component and an
 * ActivityInjectorComponent4 scope in public final fields; it has no methods.
 */
package app.injection;

import app.news.injector.NewsFragmentInjectorFactory;

public final class ScopedDependencyHolder extends NewsFragmentInjectorFactory {
    public final AppComponent component;
    public final ActivityInjectorComponent4 scope;

    public ScopedDependencyHolder(AppComponent component, ActivityInjectorComponent4 scope) {
        this.component = component;
        this.scope = scope;
    }
}
