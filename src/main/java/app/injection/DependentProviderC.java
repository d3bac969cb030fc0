/*
 * Supplier<Object> whose get() builds a new PhoneMenuFragmentInjectorFactory from the wrapped
 * FriendCardDetailComponent's component and subcomponent.
 */
package app.injection;

import supply.Supplier;

public final class DependentProviderC implements Supplier<Object> {
    public final FriendCardDetailComponent delegate;

    public DependentProviderC(FriendCardDetailComponent delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return new PhoneMenuFragmentInjectorFactory(delegate.component, delegate.subcomponent);
    }
}
