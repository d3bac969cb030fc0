/*
 * Supplier that returns a new ComponentHolderD on each get, built from the parent and self fields
 * of the stored ActivityInjectionComponent.
 */
package app.injection;

import supply.Supplier;

public final class ComponentHolderDProviderFactory implements Supplier {
    public final ActivityInjectionComponent component;

    public ComponentHolderDProviderFactory(ActivityInjectionComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new ComponentHolderD(component.parent, component.self);
    }
}
