/*
 * Supplies a new BroadcastBindingHolder on each get call, built from the app component's self
 * field at call time.
 */
package app.injection;

import supply.Supplier;

public final class BroadcastBindingHolderProvider implements Supplier {

    public final AppComponent component;

    public BroadcastBindingHolderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        return new BroadcastBindingHolder(this.component.self);
    }
}
