/*
 * Injects SettingChangePasswordActivity with a child injector and a use case that changes the
 * password, both taken from the app component.
 */
package app.injection;

import java.util.Objects;

import app.account.settings.PasswordValidator;
import app.account2.ChangePasswordUseCase;
import dagger.android.AndroidInjector;
import net.dorviria.component.myPage.ui.settings.SettingChangePasswordActivity;

public final class SettingChangePasswordActivityInjector implements AndroidInjector {

	public final AppComponent component;

	public SettingChangePasswordActivityInjector(AppComponent component) {
		this.component = component;
	}

	@Override
	public void inject(Object object) {
		final SettingChangePasswordActivity instance = (SettingChangePasswordActivity) object;
		instance.androidInjector = AppComponent.injectorFactory(component);
		// A new ChangePasswordUseCase is built per inject call. It gets the core dispatcher, the
		// password-specific API provider and a new PasswordValidator.
		instance.updatePasswordUseCase = new ChangePasswordUseCase(
				Objects.requireNonNull(component.coreComponent.getUseCaseDispatcher(), "Cannot return null from a non-@Nullable component method"),
				AppComponent.provideApiProviderForPassword(component),
				new PasswordValidator()
		);
	}

}
