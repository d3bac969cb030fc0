/*
 * Holds the app component for a related person injector factory, keeping it in a public final
 * field.
 */
package app.injection;

import app.di.component.RelatedPersonInjectorFactory;

public final class RelatedPersonInjectorFactoryImpl extends RelatedPersonInjectorFactory {

	public final AppComponent component;

	public RelatedPersonInjectorFactoryImpl(AppComponent component) {
		this.component = component;
	}

}
