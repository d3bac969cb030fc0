/*
 * Each get call returns a new ComponentBoundProvider. It is built from the app component's
 * componentHolder as read at that moment, and nothing is cached.
 */
package app.injection;

import supply.Supplier;

public final class ComponentBoundProviderFactory implements Supplier<Object> {
    public final AppComponent appComponent;

    public ComponentBoundProviderFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new ComponentBoundProvider(this.appComponent.componentHolder);
    }
}
