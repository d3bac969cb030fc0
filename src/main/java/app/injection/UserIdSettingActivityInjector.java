/*
 * Fills a UserIdSettingActivity with its android injector, a ChangeEmailUseCase built from a
 * screen dispatcher, the component's API provider and the account manager, and a second dispatcher
 * lookup stored as useCaseDispatcher. Each base lookup is null-checked, so a missing binding
 * throws NullPointerException and leaves later fields unset.
 */
package app.injection;

import dagger.android.AndroidInjector;

import java.util.Objects;

import api.client.ApiProvider;
import app.dispatch5.ScreenStateDispatcher;
import net.dorviria.common.domain.usecase.setting.ChangeEmailUseCase;
import net.dorviria.component.myPage.ui.settings.UserIdSettingActivity;
import net.dorviria.net.account.EightNewAccountManager;

public final class UserIdSettingActivityInjector implements AndroidInjector {
    public final AppComponent component;

    public UserIdSettingActivityInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        UserIdSettingActivity userIdSettingActivity = (UserIdSettingActivity) obj;
        userIdSettingActivity.androidInjector = AppComponent.injectorFactory(this.component);
        ScreenStateDispatcher screenStateDispatcher = this.component.baseComponent.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider provideApiProvider = AppComponent.provideApiProvider(this.component);
        EightNewAccountManager accountManager = this.component.baseComponent.getAccountManager();
        Objects.requireNonNull(accountManager, "Cannot return null from a non-@Nullable component method");
        userIdSettingActivity.changeEmailUseCase = new ChangeEmailUseCase(screenStateDispatcher, provideApiProvider, accountManager);
        // The dispatcher is looked up again for the useCaseDispatcher field; whether it is the
        // same object as the use case's depends on what the base component returns.
        ScreenStateDispatcher screenStateDispatcher2 = this.component.baseComponent.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher2, "Cannot return null from a non-@Nullable component method");
        userIdSettingActivity.useCaseDispatcher = screenStateDispatcher2;
    }
}
