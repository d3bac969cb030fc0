/*
 * Supplies a new CompanyValviLiaRepository on every get call; Holder keeps one shared supplier
 * instance.
 */
package app.company;

import supply.Supplier;

public final class FirstSupplier implements Supplier {
    public static final class Holder {
        public static final FirstSupplier INSTANCE = new FirstSupplier();
    }

    @Override // supply.Supplier
    public final Object get() {
        return new CompanyValviLiaRepository();
    }
}
