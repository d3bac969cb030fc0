/*
 * Fills a SettingScanServiceActivity's fields from the application component. It sets the child
 * injector, a starter pack code store, a LoadCachedProfileUseCase, the user status repository and
 * the account manager. The use case is built from the dispatcher, the preferences store and a
 * starter pack API provider. Each component dependency is null-checked before assignment, so a
 * null stops injection with the fields set before it already in place.
 */
package app.injection;

import java.util.Objects;

import api.client.ApiProvider;
import app.account2.LoadCachedProfileUseCase;
import app.dispatch5.ScreenStateDispatcher;
import app.preferences.AppPreferences;
import app.starterpack.StarterPackCodeProvider;
import app.userstatus.UserStatusRepository;
import dagger.android.AndroidInjector;
import intrinsics.NullChecks;
import net.dorviria.component.myPage.ui.settings.SettingScanServiceActivity;
import net.dorviria.net.account.EightNewAccountManager;

public final class SettingScanServiceActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;

    @Override
    public final void inject(Object obj) {
        SettingScanServiceActivity settingScanServiceActivity = (SettingScanServiceActivity) obj;
        AppComponent appComponent2 = this.appComponent;
        settingScanServiceActivity.androidInjector = AppComponent.injectorFactory(appComponent2);
        NullChecks intrinsics = appComponent2.intrinsicsGuard;
        // The starter pack code store comes from the component's provider and is passed through
        // checkParameterNotNull under the label store before it is assigned.
        StarterPackCodeProvider starterPackCodeProvider = appComponent2.starterPackCodeProvider.get();
        Objects.requireNonNull(intrinsics);
        NullChecks.checkParameterNotNull(starterPackCodeProvider, "store");
        settingScanServiceActivity.starterPackCodeStore = starterPackCodeProvider;
        AppComponent appComponent3 = this.appComponent;
        ScreenStateDispatcher screenStateDispatcher = appComponent3.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        AppPreferences prefsStore = appComponent3.createPrefsStore();
        ApiProvider createStarterPackApiProvider = AppComponent.createStarterPackApiProvider(appComponent3);
        // The generateStarterPackCodeUseCase field receives a LoadCachedProfileUseCase combining
        // the dispatcher, the preferences store and the starter pack API provider.
        settingScanServiceActivity.generateStarterPackCodeUseCase = new LoadCachedProfileUseCase(screenStateDispatcher, prefsStore, createStarterPackApiProvider);
        UserStatusRepository userStatusRepository = this.appComponent.dependencies.getUserStatusRepository();
        Objects.requireNonNull(userStatusRepository, "Cannot return null from a non-@Nullable component method");
        settingScanServiceActivity.userStatusStore = userStatusRepository;
        // The account manager is the last field set, so its null check runs only after every other
        // field is filled.
        EightNewAccountManager accountManager = this.appComponent.dependencies.getAccountManager();
        Objects.requireNonNull(accountManager, "Cannot return null from a non-@Nullable component method");
        settingScanServiceActivity.accountManager = accountManager;
    }

    public SettingScanServiceActivityInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }
}
