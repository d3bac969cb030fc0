/*
 * Supplies a new FirebaseMessagingServiceInjectorFactory on each get() call. Each one is built
 * from the app component's appDependencies.
 */
package app.injection;

import supply.Supplier;

public final class FirebaseMessagingServiceInjectorFactoryProvider implements Supplier {

	public final AppComponent component;

	@Override
	public Object get() {
		return new FirebaseMessagingServiceInjectorFactory(component.appDependencies);
	}

	public FirebaseMessagingServiceInjectorFactoryProvider(AppComponent component) {
		this.component = component;
	}

}
