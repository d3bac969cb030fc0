/*
 * Supplier that creates a new ComponentFactoryHolder on each get call from the component field of
 * the stored application component.
 */
package app.injection;

import supply.Supplier;

public final class ComponentFactoryHolderProviderFactory implements Supplier {
    public final AppComponent appComponent;

    public ComponentFactoryHolderProviderFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new ComponentFactoryHolder(appComponent.component);
    }
}
