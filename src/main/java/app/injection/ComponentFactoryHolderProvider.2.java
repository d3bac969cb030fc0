package app.injection;

import supply.Supplier;

/**
 * Supplier that returns a new holder on each get call, never a cached one.
 */
public final class ComponentFactoryHolderProvider implements Supplier {

	public final AppComponent component;

	@Override
	public Object get() {
		return new ComponentFactoryHolder(component.appDependencies);
	}

	public ComponentFactoryHolderProvider(AppComponent component) {
		this.component = component;
	}

}
