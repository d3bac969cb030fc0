/*
 * Singleton ValueSupplier returning FlagProviderB's current value, read again on every get() call.
 */
package app.measurement.internal;

import shared.FlagProviderB;

public final class ServiceFlagSupplierB implements ValueSupplier {
    public static final ServiceFlagSupplierB INSTANCE = new ServiceFlagSupplierB();

    @Override
    public final Object get() {
        FlagKey flagKey = ServiceFlags.KEY;
        return FlagProviderB.INSTANCE.get().getValue();
    }
}
