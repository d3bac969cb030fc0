package app.injection;

import supply.Supplier;

/**
 * Each call returns a new ComponentBoundHolder over the shared componentHolder.
 */
public final class ComponentBoundHolderProvider implements Supplier<Object> {
    public final AppComponent appComponent;

    public ComponentBoundHolderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new ComponentBoundHolder(this.appComponent.componentHolder);
    }
}
