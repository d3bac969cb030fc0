/*
 * Supplies a new StateStore on every get call; Holder keeps one shared supplier instance.
 */
package app.view;

import supply.Supplier;

public final class FourthSupplier implements Supplier {
    public static final class Holder {
        public static final FourthSupplier INSTANCE = new FourthSupplier();
    }

    @Override // supply.Supplier
    public final Object get() {
        return new StateStore();
    }
}
