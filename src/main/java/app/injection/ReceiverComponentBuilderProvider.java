/*
 * Supplier that returns a new ReceiverComponentBuilder on each get(), built from the
 * AppComponent's self field, with nothing cached.
 */
package app.injection;

import supply.Supplier;

public final class ReceiverComponentBuilderProvider implements Supplier {
    public final AppComponent component;

    @Override
    public final Object get() {
        return new ReceiverComponentBuilder(this.component.self);
    }

    public ReceiverComponentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }
}
