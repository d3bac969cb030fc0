/*
 * Holds the app component and an ActivityInjectionComponent for a premium welcome dialog fragment
 * injector factory, keeping both in public final fields.
 */
package app.injection;

import app.injection.builders.PremiumWelcomeDialogFragmentInjectorFactory;

public final class PremiumWelcomeDialogFragmentInjectorFactoryImpl extends PremiumWelcomeDialogFragmentInjectorFactory {

	public final AppComponent component;

	public final ActivityInjectionComponent holder;

	public PremiumWelcomeDialogFragmentInjectorFactoryImpl(AppComponent component, ActivityInjectionComponent holder) {
		this.component = component;
		this.holder = holder;
	}

}
