/*
 * Supplier that creates a new SubcomponentBuilder on every get() from the parent AppComponent's
 * componentImpl.
 */
package app.injection;

public final class SubcomponentBuilderProvider implements supply.Supplier {
    public final AppComponent parentComponent;

    public SubcomponentBuilderProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public final Object get() {
        return new SubcomponentBuilder(parentComponent.componentImpl);
    }
}
