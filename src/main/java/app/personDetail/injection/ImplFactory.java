/*
 * Supplies the PersonDetailNavigator bound for the friend card holder. get() takes the instance
 * from implProvider, requires both the holder and that instance to be non-null, and returns the
 * instance as it is.
 */
package app.personDetail.injection;

import java.util.Objects;

import persondetail.PersonDetailNavigator;

public final class ImplFactory implements dagger.internal.Factory {
    public final FriendCardDetailHolder module;
    public final javax.inject.Provider<PersonDetailNavigator> implProvider;

    public ImplFactory(FriendCardDetailHolder module, javax.inject.Provider<PersonDetailNavigator> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public final Object get() {
        FriendCardDetailHolder mod = module;
        PersonDetailNavigator impl = implProvider.get();

        // The holder is not used beyond this check. A null holder or a null navigator throws here
        // instead of producing a null binding.
        Objects.requireNonNull(mod);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impl, "impl");

        return impl;
    }
}
