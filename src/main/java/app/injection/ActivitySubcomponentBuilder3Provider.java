/*
 * Supplier that creates a new ActivitySubcomponentBuilder3 on every get() call, passing it the
 * parent AppComponent's componentImpl.
 */
package app.injection;

public final class ActivitySubcomponentBuilder3Provider implements supply.Supplier {
    public final AppComponent parentComponent;

    public ActivitySubcomponentBuilder3Provider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public final Object get() {
        return new ActivitySubcomponentBuilder3(parentComponent.componentImpl);
    }
}
