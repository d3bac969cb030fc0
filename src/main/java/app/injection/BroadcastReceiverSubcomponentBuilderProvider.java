/*
 * Supplier that builds a new BroadcastReceiverSubcomponentBuilder on each get call, using the
 * context held by the captured AppComponent.
 */
package app.injection;

import supply.Supplier;

public final class BroadcastReceiverSubcomponentBuilderProvider implements Supplier {
    public final AppComponent component;

    public BroadcastReceiverSubcomponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new BroadcastReceiverSubcomponentBuilder(this.component.context);
    }
}
