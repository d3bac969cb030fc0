package app.injection;

import supply.Supplier;

/**
 * Supplies a new ComponentBoundFenbeRaDetailHolder on every get call, bound to the component's
 * self reference.
 */
public final class FenbeRaDetailHolderProvider implements Supplier {
    public final AppComponent component;

    public FenbeRaDetailHolderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ComponentBoundFenbeRaDetailHolder(this.component.self);
    }
}
