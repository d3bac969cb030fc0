/*
 * Wires a PreLoginActivity with the use cases it needs to register or sign in, sync, save the
 * current version, clear app state and update onboarding progress. The constructor builds one
 * ProviderFactory, and every inject call reuses it for the AllSync it builds. Every other
 * dependency is created or looked up again on each inject. inject builds the SignInAndSyncUseCase
 * graph from the bottom up, then assigns the simpler use cases, the logger, the push service and
 * the intent resolver. A missing core service throws NullPointerException and leaves the activity
 * only partly injected.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import api.client.ApiProvider;
import api.client.ProfileApi;
import api.client.RegistrationApi;
import app.account.AuthRetryTask;
import app.account.PasswordLoginUseCase;
import app.account.SignInAndSyncUseCase;
import app.account.SyncTask;
import app.account3.ContextReadUseCase;
import app.action3.AppsFlyerIdTask;
import app.action3.OnboardingStepHandler;
import app.actionlog.ActionLogger;
import com.android.volley.toolbox.DiskBasedCache;
import app.company.vp.CompanyDataSource;
import app.contacts2.SharedPreferencesFlag;
import app.core.module.UseCaseModule;
import app.database.DatabaseProvider;
import app.deeplink.NetworkClient;
import app.dispatch.SendFriendCardsUseCase;
import app.dispatch5.ScreenStateDispatcher;
import app.domain.usecase.StatusLoader;
import app.environment.EnvironmentConfig;
import app.helper.ExceptionHelper;
import app.mapping2.RemoteFetchUseCase;
import app.model5.RealmProvider;
import app.navigation3.ChatCallbacks;
import app.navigation3.NavigationIntents;
import app.net.ProviderFactory;
import onboarding.state.OnBoardingStepStore;
import app.preferences.AppPreferences;
import app.service.ServiceRunningStatusRepository;
import app.sqlite.PhotoDataStore;
import usecase.PostSmartDeviceUseCase;
import app.view.PushMessagingService;
import app.view.ReleaseFeatureGate;
import career.cards.TaltaTiaStore;
import dagger.android.AndroidInjector;
import home.card.DisplayFlag;
import net.dorviria.common.utils.AllSync;
import net.dorviria.component.onboarding.ui.PreLoginActivity;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.session.SessionManager;
import net.dorviria.net.account.EightNewAccountManager;
import scan.DateSlot;
import scan.MemoDraftSlot;
import scan.MemoDraftStore;

public final class PreLoginActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;

    /**
     * Built once in the constructor and handed to every AllSync built by inject. The field is
     * public and not final, so replacing it changes what later inject calls pass.
     */
    public ProviderFactory providerFactory;

    public PreLoginActivityInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Runs only once per injector. It receives the app component's context provider, second
        // provider and third provider, in that order.
        providerFactory = ProviderFactory.createApiClient(appComponent.contextProvider, appComponent.secondProvider, appComponent.thirdProvider);
    }

    /**
     * Builds a fresh PostSmartDeviceUseCase from the dispatcher and context. inject calls it
     * twice, so the sign-in use case and the password login use case each get their own instance.
     */
    public final PostSmartDeviceUseCase createPostSmartDeviceUseCase() {
        ScreenStateDispatcher screenStateDispatcher = this.appComponent.coreComponent.dispatcher();
        // Throws NullPointerException with this message if the core component returns no
        // dispatcher. Every core lookup in this class is guarded the same way.
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        Context context = this.appComponent.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        return new PostSmartDeviceUseCase(screenStateDispatcher, context);
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object o) {
        // The cast throws ClassCastException for a different type before any field is assigned.
        PreLoginActivity preLoginActivity = (PreLoginActivity) o;
        preLoginActivity.androidInjector = AppComponent.injectorFactory(this.appComponent);
        // This dispatcher and context2 become the first two arguments of the SignInAndSyncUseCase
        // built at the end. Later dispatcher lookups feed the nested use cases instead.
        ScreenStateDispatcher screenStateDispatcher = this.appComponent.coreComponent.dispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        Context context2 = this.appComponent.coreComponent.getContext();
        Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable component method");
        AppComponent appComponent = this.appComponent;
        // Builds a RegistrationApi client from the app component's retrofit, a new retrofit
        // builder and an API client. The ProfileApi client below is made the same way but
        // separately.
        ApiProvider createApi = ExceptionHelper.createApi(appComponent.retrofit, appComponent.createRetrofitBuilder(), RegistrationApi.class, appComponent.createApiClient());
        EnvironmentConfig environmentConfig = this.appComponent.coreComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        PersonDao personDao2 = this.appComponent.coreComponent.personDao();
        Objects.requireNonNull(personDao2, "Cannot return null from a non-@Nullable component method");
        PushMessagingService pushMessagingService3 = this.appComponent.coreComponent.pushMessagingService();
        Objects.requireNonNull(pushMessagingService3, "Cannot return null from a non-@Nullable component method");
        // This logger goes into SignInAndSyncUseCase. The activity's own actionLogger field gets a
        // separate createActionLogger call near the end of inject.
        ActionLogger createActionLogger = AppComponent.createActionLogger(this.appComponent);
        ScreenStateDispatcher screenStateDispatcher2 = this.appComponent.coreComponent.dispatcher();
        Objects.requireNonNull(screenStateDispatcher2, "Cannot return null from a non-@Nullable component method");
        AppComponent appComponent2 = this.appComponent;
        // The ProfileApi client is used only by the id task built next, together with its own
        // dispatcher and context.
        ApiProvider createApi2 = ExceptionHelper.createApi(appComponent2.retrofit, appComponent2.createRetrofitBuilder(), ProfileApi.class, appComponent2.createApiClient());
        Context context3 = this.appComponent.coreComponent.getContext();
        Objects.requireNonNull(context3, "Cannot return null from a non-@Nullable component method");
        AppsFlyerIdTask appsFlyerIdTask2 = new AppsFlyerIdTask(screenStateDispatcher2, createApi2, context3);
        PostSmartDeviceUseCase createPostSmartDeviceUseCase = createPostSmartDeviceUseCase();
        ScreenStateDispatcher screenStateDispatcher3 = this.appComponent.coreComponent.dispatcher();
        Objects.requireNonNull(screenStateDispatcher3, "Cannot return null from a non-@Nullable component method");
        Context context4 = this.appComponent.coreComponent.getContext();
        Objects.requireNonNull(context4, "Cannot return null from a non-@Nullable component method");
        // From here to the PasswordLoginUseCase constructor, every value is fetched again for that
        // use case rather than shared with the outer sign-in use case.
        ApiProvider createPrimaryApiClient = AppComponent.createPrimaryApiClient(this.appComponent);
        EightNewAccountManager accountManager = this.appComponent.coreComponent.accountManager();
        Objects.requireNonNull(accountManager, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig2 = this.appComponent.coreComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig2, "Cannot return null from a non-@Nullable component method");
        AppPreferences createPrefsStore = this.appComponent.createPrefsStore();
        PostSmartDeviceUseCase createPostSmartDeviceUseCase2 = createPostSmartDeviceUseCase();
        // The session manager comes from a provider on the app component, and unlike the core
        // component lookups it is not null-checked here.
        SessionManager sessionManager2 = this.appComponent.sessionManagerProvider.get();
        PushMessagingService pushMessagingService4 = this.appComponent.coreComponent.pushMessagingService();
        Objects.requireNonNull(pushMessagingService4, "Cannot return null from a non-@Nullable component method");
        DisplayFlag createDisplayFlag = AppComponent.createDisplayFlag(this.appComponent);
        PasswordLoginUseCase passwordLoginUseCase = new PasswordLoginUseCase(screenStateDispatcher3, context4, createPrimaryApiClient, accountManager, environmentConfig2, createPrefsStore, createPostSmartDeviceUseCase2, sessionManager2, pushMessagingService4, createDisplayFlag);
        // This preferences store is for SignInAndSyncUseCase. Starting with context5, the values
        // fetched here feed AllSync.
        AppPreferences createPrefsStore2 = this.appComponent.createPrefsStore();
        Context context5 = this.appComponent.coreComponent.getContext();
        Objects.requireNonNull(context5, "Cannot return null from a non-@Nullable component method");
        PersonDao personDao3 = this.appComponent.coreComponent.personDao();
        Objects.requireNonNull(personDao3, "Cannot return null from a non-@Nullable component method");
        DatabaseProvider databaseProvider = this.appComponent.coreComponent.databaseProvider();
        Objects.requireNonNull(databaseProvider, "Cannot return null from a non-@Nullable component method");
        AppComponent appComponent3 = this.appComponent;
        UseCaseModule useCaseModule = appComponent3.useCaseModule;
        // The shared preferences flag goes through UseCaseModule.checkNotNullParameter under the
        // name impl before becoming AllSync's fourth argument. The module reference itself is only
        // null-checked.
        SharedPreferencesFlag sharedPreferencesFlag = appComponent3.sharedPreferencesFlagProvider.get();
        Objects.requireNonNull(useCaseModule);
        UseCaseModule.checkNotNullParameter(sharedPreferencesFlag, "impl");
        // Holds the core component's disk cache, which fills AllSync's fifth parameter.
        DiskBasedCache accountProvider = this.appComponent.coreComponent.diskCache();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ReleaseFeatureGate releaseFeatureGate = this.appComponent.coreComponent.releaseFeatureGate();
        Objects.requireNonNull(releaseFeatureGate, "Cannot return null from a non-@Nullable component method");
        ScreenStateDispatcher screenStateDispatcher4 = this.appComponent.coreComponent.dispatcher();
        Objects.requireNonNull(screenStateDispatcher4, "Cannot return null from a non-@Nullable component method");
        ApiProvider createMainApiClient = AppComponent.createMainApiClient(this.appComponent);
        Context context6 = this.appComponent.coreComponent.getContext();
        Objects.requireNonNull(context6, "Cannot return null from a non-@Nullable component method");
        // This use case gets the main API client, which is a different factory call from the
        // primary and secondary clients used elsewhere in this graph.
        ContextReadUseCase contextReadUseCase = new ContextReadUseCase(screenStateDispatcher4, createMainApiClient, context6);
        ScreenStateDispatcher screenStateDispatcher5 = this.appComponent.coreComponent.dispatcher();
        Objects.requireNonNull(screenStateDispatcher5, "Cannot return null from a non-@Nullable component method");
        PhotoDataStore photoDataStore = this.appComponent.coreComponent.photoDataStore();
        Objects.requireNonNull(photoDataStore, "Cannot return null from a non-@Nullable component method");
        Context context7 = this.appComponent.coreComponent.getContext();
        Objects.requireNonNull(context7, "Cannot return null from a non-@Nullable component method");
        // The date slot, memo draft slot and memo draft store come from app component factories.
        // Together with the photo store and context7 they make up SendFriendCardsUseCase,
        // AllSync's eighth argument.
        DateSlot createDateSlot = AppComponent.createDateSlot(this.appComponent);
        MemoDraftSlot createMemoDraftSlot = AppComponent.createMemoDraftSlot(this.appComponent);
        MemoDraftStore createMemoDraftStore = AppComponent.createMemoDraftStore(this.appComponent);
        SendFriendCardsUseCase sendFriendCardsUseCase = new SendFriendCardsUseCase(screenStateDispatcher5, photoDataStore, context7, createDateSlot, createMemoDraftSlot, createMemoDraftStore);
        NetworkClient networkClient = this.appComponent.coreComponent.networkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        // This is the one value in the AllSync graph read from a field of this injector, not from
        // the app component. It is the same object on every inject call.
        ProviderFactory providerFactory2 = this.providerFactory;
        ServiceRunningStatusRepository createWorkerFactory = this.appComponent.createWorkerFactory();
        ChatCallbacks chatCallbacks = this.appComponent.coreComponent.chatCallbacks();
        Objects.requireNonNull(chatCallbacks, "Cannot return null from a non-@Nullable component method");
        CompanyDataSource createProfileService = this.appComponent.createProfileService();
        AppPreferences createPrefsStore3 = this.appComponent.createPrefsStore();
        ScreenStateDispatcher screenStateDispatcher6 = this.appComponent.coreComponent.dispatcher();
        Objects.requireNonNull(screenStateDispatcher6, "Cannot return null from a non-@Nullable component method");
        RealmProvider realmProvider = this.appComponent.coreComponent.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        // StatusLoader wraps a RemoteFetchUseCase built from the realm provider, this store and
        // the secondary API client, and becomes AllSync's fifteenth argument.
        TaltaTiaStore createTaltaTiaStore = AppComponent.createTaltaTiaStore(this.appComponent);
        ApiProvider createSecondaryApiClient = AppComponent.createSecondaryApiClient(this.appComponent);
        RemoteFetchUseCase remoteFetchUseCase = new RemoteFetchUseCase(realmProvider, createTaltaTiaStore, createSecondaryApiClient);
        StatusLoader statusLoader = new StatusLoader(screenStateDispatcher6, remoteFetchUseCase);
        EightNewAccountManager accountManager2 = this.appComponent.coreComponent.accountManager();
        Objects.requireNonNull(accountManager2, "Cannot return null from a non-@Nullable component method");
        // AllSync takes sixteen dependencies, all built or looked up since context5. It is then
        // passed as the twelfth argument of the sign-in use case.
        AllSync allSync = new AllSync(context5, personDao3, databaseProvider, sharedPreferencesFlag, accountProvider, releaseFeatureGate, contextReadUseCase, sendFriendCardsUseCase, networkClient, providerFactory2, createWorkerFactory, chatCallbacks, createProfileService, createPrefsStore3, statusLoader, accountManager2);
        DisplayFlag createDisplayFlag2 = AppComponent.createDisplayFlag(this.appComponent);
        // The outer use case combines the values fetched first (dispatcher, context, registration
        // API, config, person DAO, push service, logger) with the id task, a post-device use case,
        // password login, a preferences store, AllSync and a second display flag. It is assigned
        // first, so a failure further down still leaves registerUserUseCase set.
        SignInAndSyncUseCase signInAndSyncUseCase = new SignInAndSyncUseCase(screenStateDispatcher, context2, createApi, environmentConfig, personDao2, pushMessagingService3, createActionLogger, appsFlyerIdTask2, createPostSmartDeviceUseCase, passwordLoginUseCase, createPrefsStore2, allSync, createDisplayFlag2);
        preLoginActivity.registerUserUseCase = signInAndSyncUseCase;

        ScreenStateDispatcher screenStateDispatcher7 = this.appComponent.coreComponent.dispatcher();
        Objects.requireNonNull(screenStateDispatcher7, "Cannot return null from a non-@Nullable component method");
        Context context8 = this.appComponent.coreComponent.getContext();
        Objects.requireNonNull(context8, "Cannot return null from a non-@Nullable component method");
        AppPreferences createPrefsStore4 = this.appComponent.createPrefsStore();
        // SyncTask gets its own dispatcher, context and preferences store and is assigned as
        // saveCurrentVersionUseCase.
        SyncTask syncTask = new SyncTask(screenStateDispatcher7, context8, createPrefsStore4);
        preLoginActivity.saveCurrentVersionUseCase = syncTask;

        ScreenStateDispatcher screenStateDispatcher8 = this.appComponent.coreComponent.dispatcher();
        Objects.requireNonNull(screenStateDispatcher8, "Cannot return null from a non-@Nullable component method");
        Context context9 = this.appComponent.coreComponent.getContext();
        Objects.requireNonNull(context9, "Cannot return null from a non-@Nullable component method");
        RealmProvider realmProvider2 = this.appComponent.coreComponent.realmProvider();
        Objects.requireNonNull(realmProvider2, "Cannot return null from a non-@Nullable component method");
        // AuthRetryTask, built from a dispatcher, context and realm provider, is what the activity
        // receives as appStateClearUseCase.
        AuthRetryTask authRetryTask = new AuthRetryTask(screenStateDispatcher8, context9, realmProvider2);
        preLoginActivity.appStateClearUseCase = authRetryTask;

        // This is a separate createActionLogger call from the one whose result was given to the
        // sign-in use case.
        ActionLogger actionLogger2 = AppComponent.createActionLogger(this.appComponent);
        preLoginActivity.actionLogger = actionLogger2;

        PushMessagingService pushMessagingService6 = this.appComponent.coreComponent.pushMessagingService();
        Objects.requireNonNull(pushMessagingService6, "Cannot return null from a non-@Nullable component method");
        preLoginActivity.airshipUtil = pushMessagingService6;

        NavigationIntents navigationIntents = this.appComponent.coreComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        preLoginActivity.activityIntentResolver = navigationIntents;

        ScreenStateDispatcher screenStateDispatcher9 = this.appComponent.coreComponent.dispatcher();
        Objects.requireNonNull(screenStateDispatcher9, "Cannot return null from a non-@Nullable component method");
        AppComponent appComponent4 = this.appComponent;
        // The onboarding module is only null-checked. The handler is built directly from a
        // dispatcher and a step store wrapping a fresh preferences store.
        UseCaseModule onboardingModule = appComponent4.onboardingModule;
        AppPreferences createPrefsStore5 = appComponent4.createPrefsStore();
        OnBoardingStepStore onBoardingStepStore = new OnBoardingStepStore(createPrefsStore5);
        Objects.requireNonNull(onboardingModule);
        OnboardingStepHandler onboardingStepHandler = new OnboardingStepHandler(screenStateDispatcher9, onBoardingStepStore);
        preLoginActivity.updateOnBoardingBeforeProfileCardCreatedStepUseCase = onboardingStepHandler;
    }
}
