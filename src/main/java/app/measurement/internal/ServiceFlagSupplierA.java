/*
 * Singleton ValueSupplier returning the value FlagProviderA currently holds, read again on every
 * get() call.
 */
package app.measurement.internal;

import shared.FlagProviderA;

public final class ServiceFlagSupplierA implements ValueSupplier {
    public static final ServiceFlagSupplierA INSTANCE = new ServiceFlagSupplierA();

    @Override
    public final Object get() {
        FlagKey flagKey = ServiceFlags.KEY;
        return FlagProviderA.INSTANCE.get().get();
    }
}
