/*
 * Supplies a new FriendCardDetailMenuFragmentInjectorFactory on each get() call. It is built from
 * the app component and the self reference held by the wrapped FriendCardDetailComponent.
 */
package app.injection;

import supply.Supplier;

public final class FriendCardDetailMenuFragmentInjectorFactoryProvider implements Supplier {

	public final FriendCardDetailComponent provider;

	@Override
	public Object get() {
		return new FriendCardDetailMenuFragmentInjectorFactory(this.provider.appComponent, this.provider.self);
	}

	public FriendCardDetailMenuFragmentInjectorFactoryProvider(FriendCardDetailComponent provider) {
		this.provider = provider;
	}

}
