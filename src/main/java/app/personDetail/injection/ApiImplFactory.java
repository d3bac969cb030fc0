/*
 * Supplies the PersonDetailNavigator bound for the activity component. get() takes an instance
 * from implProvider, checks that the component and that instance are non-null, and returns the
 * instance unchanged.
 */
package app.personDetail.injection;

import java.util.Objects;

import activitymodule.ActivityComponent;
import persondetail.PersonDetailNavigator;

public final class ApiImplFactory implements dagger.internal.Factory {
    public final ActivityComponent component;
    public final javax.inject.Provider<PersonDetailNavigator> implProvider;

    public ApiImplFactory(ActivityComponent component,
                          javax.inject.Provider<PersonDetailNavigator> implProvider) {
        this.component = component;
        this.implProvider = implProvider;
    }

    @Override
    public final Object get() {
        ActivityComponent provider = this.component;
        PersonDetailNavigator impl = implProvider.get();

        // The component only has to be non-null here. A null component or a null navigator throws
        // at this point instead of being handed on as null.
        Objects.requireNonNull(provider);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impl, "impl");

        return impl;
    }
}
