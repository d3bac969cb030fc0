/*
 * Supplier that creates a new ComponentFactoryHolder on each get() call from the parent
 * AppComponent's componentImpl, with nothing cached.
 */
package app.injection;

public final class ComponentFactoryHolderProvider implements supply.Supplier {
    public final AppComponent parentComponent;

    public ComponentFactoryHolderProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public final Object get() {
        return new ComponentFactoryHolder(parentComponent.componentImpl);
    }
}
