/*
 * Supplier that returns a new ProviderBindingHolder on each get call, built from the context
 * stored in the captured AppComponent.
 */
package app.injection;

import supply.Supplier;

public final class ProviderBindingHolderProvider implements Supplier {
    public final AppComponent component;

    public ProviderBindingHolderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ProviderBindingHolder(this.component.context);
    }
}
