package app.injection;

import supply.Supplier;

/**
 * Supplier that builds a new ScopedComponentBase for each get call from the app component
 * reference.
 */
public final class EntryDependencyProvider implements Supplier {
    public final AppComponent component;

    public EntryDependencyProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ScopedComponentBase(this.component.componentRef);
    }
}
