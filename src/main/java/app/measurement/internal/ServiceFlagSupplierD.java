/*
 * Singleton ValueSupplier returning FlagProviderD's current value, read again on every get() call.
 */
package app.measurement.internal;

import shared.FlagProviderD;

public final class ServiceFlagSupplierD implements ValueSupplier {
    public static final ServiceFlagSupplierD INSTANCE = new ServiceFlagSupplierD();

    @Override
    public final Object get() {
        FlagKey flagKey = ServiceFlags.KEY;
        return FlagProviderD.INSTANCE.get().getValue();
    }
}
