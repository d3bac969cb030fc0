/*
 * Supplier whose get() builds a new SubcomponentBuilder3 from the component and subcomponent held
 * by the wrapped UploadCardActivityInjector.
 */
package app.injection;

import supply.Supplier;

public final class DependentProviderB implements Supplier {
    public final UploadCardActivityInjector delegate;

    public DependentProviderB(UploadCardActivityInjector delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return new SubcomponentBuilder3(delegate.component, delegate.subcomponent);
    }
}
