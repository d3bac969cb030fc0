/*
 * Supplies ComponentBoundVHolder objects built from the app component and self reference of a
 * wrapped UploadCardActivityInjector.
 */
package app.injection;

import supply.Supplier;

public final class SecondCurrentFragmentSubcomponent implements Supplier {
    public final UploadCardActivityInjector injector;

    public SecondCurrentFragmentSubcomponent(UploadCardActivityInjector injector) {
        this.injector = injector;
    }

    /**
     * Builds a new holder on every call and reads the injector's fields at call time instead of
     * caching them.
     */
    @Override
    public final Object get() {
        return new ComponentBoundVHolder(injector.appComponent, injector.self);
    }
}
