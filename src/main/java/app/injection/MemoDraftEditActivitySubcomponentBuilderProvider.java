/*
 * Supplies a new MemoDraftEditActivitySubcomponentBuilder on each get call, built from the self
 * field of the stored AppComponent.
 */
package app.injection;

import supply.Supplier;

public final class MemoDraftEditActivitySubcomponentBuilderProvider implements Supplier {
    public final AppComponent appComponent;

    public MemoDraftEditActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new MemoDraftEditActivitySubcomponentBuilder(this.appComponent.self);
    }
}
