/*
 * Supplies a new InMemoryCareerInitialView on every get call; Holder keeps one shared supplier
 * instance.
 */
package app.welrinor.data;

import supply.Supplier;

public final class SecondSupplier implements Supplier {
    public static final class Holder {
        public static final SecondSupplier INSTANCE = new SecondSupplier();
    }

    @Override // supply.Supplier
    public final Object get() {
        return new InMemoryCareerInitialView();
    }
}
