/*
 * Supplies the BooleanStateModule.BooleanValueAdapter bound by the module. get() takes it from
 * implProvider, checks the module and the adapter for null, and returns the adapter unchanged.
 */
package app.personDetail.injection;

import java.util.Objects;

public final class StateImplFactory implements dagger.internal.Factory {
    public final BooleanStateModule module;
    public final javax.inject.Provider<BooleanStateModule.BooleanValueAdapter> implProvider;

    public StateImplFactory(BooleanStateModule module,
                            javax.inject.Provider<BooleanStateModule.BooleanValueAdapter> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public final Object get() {
        BooleanStateModule module = this.module;
        BooleanStateModule.BooleanValueAdapter impl = implProvider.get();

        // The module is only checked for null here. A null module or a null adapter throws here
        // instead of reaching the caller as null.
        Objects.requireNonNull(module);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impl, "impl");

        return impl;
    }
}
