/*
 * Supplies a new TakeMemoDraftPhotoSubcomponentFactory on each get call, from the component's
 * parentComponent and selfComponent in that order.
 */
package app.injection;

import supply.Supplier;

public final class TakeMemoDraftPhotoSubcomponentFactoryProvider implements Supplier {
    public final QuickFenbeRaListActivityComponent component;

    public TakeMemoDraftPhotoSubcomponentFactoryProvider(QuickFenbeRaListActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new TakeMemoDraftPhotoSubcomponentFactory(this.component.parentComponent, this.component.selfComponent);
    }
}
