/*
 * Supplies a new ServiceComponentBuilder on each get() call. Each one is built from the app
 * component's appDependencies.
 */
package app.injection;

import supply.Supplier;

public final class ServiceComponentBuilderProvider implements Supplier {

	public final AppComponent component;

	@Override
	public Object get() {
		return new ServiceComponentBuilder(component.appDependencies);
	}

	public ServiceComponentBuilderProvider(AppComponent component) {
		this.component = component;
	}

}
