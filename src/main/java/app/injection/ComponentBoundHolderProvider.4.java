package app.injection;

import supply.Supplier;

/**
 * Returns a new holder bound to component.self on every get().
 */
public final class ComponentBoundHolderProvider implements Supplier {

    public final AppComponent component;

    public ComponentBoundHolderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new ComponentBoundHolder(component.self);
    }
}
