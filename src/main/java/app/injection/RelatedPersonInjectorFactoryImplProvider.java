/*
 * Supplies a new RelatedPersonInjectorFactoryImpl on each get() call. It is constructed from the
 * component's appDependencies rather than from the component itself.
 */
package app.injection;

import supply.Supplier;

public final class RelatedPersonInjectorFactoryImplProvider implements Supplier {

	public final AppComponent component;

	@Override
	public Object get() {
		return new RelatedPersonInjectorFactoryImpl(component.appDependencies);
	}

	public RelatedPersonInjectorFactoryImplProvider(AppComponent component) {
		this.component = component;
	}

}
