/*
 * Supplier whose get builds a new ComponentBuilderHolder on every call, passing component.self
 * from the stored AppComponent.
 */
package app.injection;

public final class ComponentBuilderHolderProvider implements supply.Supplier {
    public final AppComponent component;

    public ComponentBuilderHolderProvider(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object get() {
        return new ComponentBuilderHolder(component.self);
    }
}
