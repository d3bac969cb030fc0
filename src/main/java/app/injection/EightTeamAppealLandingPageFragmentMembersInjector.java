/*
 * Injects one premium-promotion landing fragment. Its androidInjector comes from the subcomponent
 * given at construction, while the action logger and two use cases are built from the app
 * component. The first use case reloads the premium promotion through a dispatcher, the promotion
 * API and a transition handler. The second updates a flag through a second dispatcher and a flag
 * store over preferences. Each dispatcher is fetched and null-checked before it is used, so a null
 * aborts inject with the later fields unset.
 */
package app.injection;

import java.util.Objects;

import app.core.module.StoreModule;
import app.company4.FlagSettingLoader;
import app.mapping2.ReloadPremiumPromotionUseCase;
import app.preferences.AppPreferences;
import api.client.ApiProvider;
import app.dispatch5.ScreenStateDispatcher;
import eightteam.EightTeamFlagStore;
import transition.TransitionHandler;
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealLandingPageFragment;

public final class EightTeamAppealLandingPageFragmentMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;
    public final AppInjectorComponent subcomponent;

    public EightTeamAppealLandingPageFragmentMembersInjector(AppComponent appComponent, AppInjectorComponent appInjectorComponent) {
        this.component = appComponent;
        this.subcomponent = appInjectorComponent;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        EightTeamAppealLandingPageFragment eightteamappeallandingpagefragment = (EightTeamAppealLandingPageFragment) obj;
        // Unlike the activity injectors, this takes its androidInjector from the passed
        // subcomponent rather than from AppComponent.injectorFactory.
        eightteamappeallandingpagefragment.androidInjector = this.subcomponent.buildAndroidInjector();
        eightteamappeallandingpagefragment.actionLogger = AppComponent.actionLogger(this.component);
        ScreenStateDispatcher dispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider apiProvider = AppComponent.premiumPromotionApi(this.component);
        TransitionHandler transitionHandler = AppComponent.transitionHandler(this.component);
        eightteamappeallandingpagefragment.reloadPremiumPromotionUseCase = new ReloadPremiumPromotionUseCase(dispatcher, apiProvider, transitionHandler);
        // The dispatcher is fetched again for the flag use case instead of reusing the one given
        // to the reload use case.
        ScreenStateDispatcher flagDispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(flagDispatcher, "Cannot return null from a non-@Nullable component method");
        AppComponent appComponent = this.component;
        StoreModule storeModule = appComponent.storeModule;
        AppPreferences createPrefsStore = appComponent.createPrefsStore();
        // The flag store wraps the preferences from createPrefsStore, which are passed on without
        // a null check.
        EightTeamFlagStore eightTeamFlagStore = new EightTeamFlagStore(createPrefsStore);
        // the module is only null-checked; the store is built here directly
        Objects.requireNonNull(storeModule);
        eightteamappeallandingpagefragment.updateAbleToInquireEightTeamFlagUseCase = new FlagSettingLoader(flagDispatcher, eightTeamFlagStore);
    }
}
