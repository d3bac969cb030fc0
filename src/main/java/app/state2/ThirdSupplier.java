/*
 * Supplies a new TalneNixStatusesRepositoryImpl on every get call; Holder keeps one shared
 * supplier instance.
 */
package app.state2;

import supply.Supplier;

public final class ThirdSupplier implements Supplier {
    public static final class Holder {
        public static final ThirdSupplier INSTANCE = new ThirdSupplier();
    }

    @Override // supply.Supplier
    public final Object get() {
        return new TalneNixStatusesRepositoryImpl();
    }
}
