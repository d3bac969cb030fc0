/*
 * Supplies a new FragmentComponentBuilder on each get() call. It is built from the app component
 * and the self reference held by the wrapped ActivityInjectorImpl.
 */
package app.injection;

import supply.Supplier;

public final class FragmentComponentBuilderProvider implements Supplier {

	public final ActivityInjectorImpl provider;

	@Override
	public Object get() {
		return new FragmentComponentBuilder(this.provider.appComponent, this.provider.self);
	}

	public FragmentComponentBuilderProvider(ActivityInjectorImpl provider) {
		this.provider = provider;
	}

}
