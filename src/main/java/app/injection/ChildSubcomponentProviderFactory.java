/*
 * Supplier that returns a new ChildSubcomponentBuilder on each get, built from the application
 * component's component field.
 */
package app.injection;

import supply.Supplier;

public final class ChildSubcomponentProviderFactory implements Supplier {
    public final AppComponent appComponent;

    public ChildSubcomponentProviderFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new ChildSubcomponentBuilder(appComponent.component);
    }
}
