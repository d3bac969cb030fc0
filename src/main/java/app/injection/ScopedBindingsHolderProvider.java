/*
 * A supplier whose get builds a new ScopedBindingsHolder from the held
 * UploadCardActivityInjector's application component and its self field, both read at call time.
 */
package app.injection;

import supply.Supplier;

public final class ScopedBindingsHolderProvider implements Supplier {
    public final UploadCardActivityInjector holder;

    @Override
    public final Object get() {
        UploadCardActivityInjector uploadCardActivityInjector = this.holder;
        return new ScopedBindingsHolder(uploadCardActivityInjector.appComponent, uploadCardActivityInjector.self);
    }

    public ScopedBindingsHolderProvider(UploadCardActivityInjector uploadCardActivityInjector) {
        this.holder = uploadCardActivityInjector;
    }
}
