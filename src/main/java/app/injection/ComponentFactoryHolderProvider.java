package app.injection;

/**
 * Each get returns a new holder wrapping the parent's componentImpl.
 */
public final class ComponentFactoryHolderProvider implements gd.a_2 {
    public final AppComponent parentComponent;

    public ComponentFactoryHolderProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public final Object get() {
        return new ComponentFactoryHolder(parentComponent.componentImpl);
    }
}
