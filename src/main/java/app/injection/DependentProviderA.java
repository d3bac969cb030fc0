/*
 * Supplier whose get() builds a new PersonDetailEditExchangeDateFragmentInjectorFactory from the
 * component and subcomponent held by the wrapped FriendCardDetailComponent.
 */
package app.injection;

import supply.Supplier;

public final class DependentProviderA implements Supplier {
    public final FriendCardDetailComponent delegate;

    public DependentProviderA(FriendCardDetailComponent delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return new PersonDetailEditExchangeDateFragmentInjectorFactory(delegate.component, delegate.subcomponent);
    }
}
