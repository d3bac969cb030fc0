/*
 * Supplies a new SubcomponentBuilderB on each get() call. Each one is built from the app
 * component's appDependencies.
 */
package app.injection;

import supply.Supplier;

public final class SubcomponentBuilderBProvider implements Supplier {

	public final AppComponent component;

	@Override
	public Object get() {
		return new SubcomponentBuilderB(component.appDependencies);
	}

	public SubcomponentBuilderBProvider(AppComponent component) {
		this.component = component;
	}

}
