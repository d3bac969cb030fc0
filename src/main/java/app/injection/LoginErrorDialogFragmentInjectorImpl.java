/*
 * Holds the app component for a login error dialog fragment injector, keeping it in a public final
 * field.
 */
package app.injection;

import app.injector2.LoginErrorDialogFragmentInjector;

public final class LoginErrorDialogFragmentInjectorImpl extends LoginErrorDialogFragmentInjector {

	public final AppComponent component;

	public LoginErrorDialogFragmentInjectorImpl(AppComponent component) {
		this.component = component;
	}

}
