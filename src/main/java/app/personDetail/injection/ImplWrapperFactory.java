/*
 * Supplies the WrapperImpl bound for the activity component. get() takes an instance from
 * implProvider, confirms that the component and the instance are non-null, and returns that same
 * instance without wrapping or changing it.
 */
package app.personDetail.injection;

import java.util.Objects;

import activitymodule.ActivityComponent;
import wrapper.WrapperImpl;

public final class ImplWrapperFactory implements dagger.internal.Factory {
    public final ActivityComponent component;
    public final javax.inject.Provider<WrapperImpl> implProvider;

    public ImplWrapperFactory(ActivityComponent component,
                              javax.inject.Provider<WrapperImpl> implProvider) {
        this.component = component;
        this.implProvider = implProvider;
    }

    @Override
    public final Object get() {
        ActivityComponent comp = this.component;
        WrapperImpl impl = implProvider.get();

        // The component only has to be non-null. A null component or a null WrapperImpl from the
        // provider throws here, before any value is returned.
        Objects.requireNonNull(comp);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impl, "impl");

        return impl;
    }
}
