/*
 * Singleton ValueSupplier whose long value is narrowed to int, so values beyond int range wrap;
 * for example 2^32 + 5 becomes 5.
 */
package app.measurement.internal;

import shared.FlagProviderC;

public final class ServiceFlagSupplierC implements ValueSupplier {
    public static final ServiceFlagSupplierC INSTANCE = new ServiceFlagSupplierC();

    @Override
    public final Object get() {
        FlagKey flagKey = ServiceFlags.KEY;
        return (int)FlagProviderC.INSTANCE.get().getLongValue();
    }
}
