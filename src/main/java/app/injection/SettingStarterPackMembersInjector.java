/*
 * Field injector for SettingStarterPackActivity. inject casts the target and sets androidInjector.
 * It then assigns the starter pack code store, a LoadCachedProfileUseCase built for
 * generateStarterPackCodeUseCase, and the user status repository. The module, the store, the
 * dispatcher and the repository each pass a null check before use.
 */
package app.injection;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.dispatch5.ScreenStateDispatcher;
import modules.StarterPackModule;
import net.dorviria.component.myPage.ui.settings.SettingStarterPackActivity;
import starterpack.StarterPackCodeStore;
import app.account2.LoadCachedProfileUseCase;
import app.userstatus.UserStatusRepository;

public final class SettingStarterPackMembersInjector implements AndroidInjector {
    public final AppComponent component;

    @Override
    public final void inject(Object obj) {
        // Injecting any other type throws ClassCastException before any field is set.
        SettingStarterPackActivity settingStarterPackActivity = (SettingStarterPackActivity) obj;
        settingStarterPackActivity.androidInjector = AppComponent.injectorFactory(this.component);
        // The module is read only so that it can be null-checked. Its static checkNotNull is then
        // given the provider's store with the label "store" before the store is assigned.
        StarterPackModule starterPackModule = this.component.starterPackModule;
        StarterPackCodeStore starterPackCodeStore = this.component.starterPackCodeStoreProvider.get();
        // This check has no message, unlike the core-component checks, so a null module gives a
        // plain NullPointerException.
        Objects.requireNonNull(starterPackModule);
        StarterPackModule.checkNotNull(starterPackCodeStore, "store");
        settingStarterPackActivity.starterPackCodeStore = starterPackCodeStore;
        ScreenStateDispatcher dispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        // The use case combines a dispatcher, createPrefsStore() and starterPackApi. Neither of
        // the last two is null-checked here.
        settingStarterPackActivity.generateStarterPackCodeUseCase = new LoadCachedProfileUseCase(dispatcher, this.component.createPrefsStore(), AppComponent.starterPackApi(this.component));
        UserStatusRepository userStatusRepository = this.component.coreComponent.userStatusRepository();
        // A null repository throws after the store and the use case are already assigned.
        Objects.requireNonNull(userStatusRepository, "Cannot return null from a non-@Nullable component method");
        settingStarterPackActivity.userStatusStore = userStatusRepository;
    }

    public SettingStarterPackMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }
}
