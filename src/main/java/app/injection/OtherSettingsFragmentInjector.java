/*
 * Injects an OtherSettingsFragment's collaborators for the settings screen, taken from the
 * AppComponent, its base component and the parent InjectorMapComponent. The constructor creates
 * one ProviderFactory from the user session, preferences and API providers; createUseCaseParams
 * puts it, with caches, database, request queue and push and navigation services, into a new
 * AppDataReset each time it runs. inject calls createUseCaseParams twice, giving the logout and
 * resign use cases separate AppDataReset objects, then sets the flag, sync and header-list store.
 * Base-component results go through Objects.requireNonNull, so a missing binding stops injection
 * with a NullPointerException.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.common.domain.usecase.AllSyncUseCase;
import net.dorviria.common.domain.usecase.onboarding.ResignUseCase;
import net.dorviria.component.myPage.ui.settings.OtherSettingsFragment;

import com.android.volley.RequestQueue;
import api.client.ApiProvider;
import appreset.AppDataReset;
import appreset.BackgroundSyncScheduler;
import connection.HasUnsentFriendPhotoData;
import app.database.DatabaseProvider;
import app.dispatch5.ScreenStateDispatcher;
import app.net.ProviderFactory;
import header.HeaderClickListener;
import image.BitmapCache;
import ex.ObservableItemList;
import app.jobs.FlagSaveTask;
import app.keystore.KeyPackageSource;
import theme.LoginStateRepository;
import app.mapping2.LoginStateUseCase;
import app.navigation3.ChatCallbacks;
import app.navigation3.NavigationIntents;
import profile.MyProfileIconCacheRepository;
import app.userstatus.UserStatusListener;
import app.userstatus.UserStatusRepository;
import app.webview.MutableValue;
import app.view.PushMessagingService;
import app.view.ReleaseFeatureGate;

public final class OtherSettingsFragmentInjector implements AndroidInjector {
    public final AppComponent component;
    /**
     * Shared by every AppDataReset that createUseCaseParams builds for this injector.
     */
    public ProviderFactory mapFactory;
    /**
     * Supplies the fragment's androidInjector map through buildInjectorMap.
     */
    public final InjectorMapComponent parent;

    public OtherSettingsFragmentInjector(AppComponent appComponent, InjectorMapComponent injectorMapComponent) {
        this.component = appComponent;
        this.parent = injectorMapComponent;
        this.mapFactory = ProviderFactory.create(appComponent.userSessionProvider, appComponent.userPreferencesProvider, appComponent.userApiProvider);
    }

    /**
     * Builds and fully populates a new AppDataReset on each call with nothing cached, so a caller
     * needing one shared reset helper must keep the returned object.
     */
    public final AppDataReset createUseCaseParams() {
        Context context = this.component.baseComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        Context context2 = this.component.baseComponent.getContext();
        Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable component method");
        // The constructor takes two contexts, both from getContext; every other collaborator is
        // assigned through public fields below, so the object is complete only when the method
        // returns.
        AppDataReset appDataReset = new AppDataReset(context, context2);
        RequestQueue accountProvider = this.component.baseComponent.accountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        appDataReset.requestQueue = accountProvider;
        DatabaseProvider databaseProvider = this.component.baseComponent.databaseProvider();
        Objects.requireNonNull(databaseProvider, "Cannot return null from a non-@Nullable component method");
        appDataReset.databaseHelper = databaseProvider;
        Objects.requireNonNull(this.component.baseComponent.preferenceStorage(), "Cannot return null from a non-@Nullable component method");
        // userProvider is the constructor-built ProviderFactory, so every reset helper from this
        // injector shares it.
        appDataReset.userProvider = this.mapFactory;
        appDataReset.crashlyticsUtils = AppComponent.crashlyticsUtils(this.component);
        appDataReset.serviceRunningStatusRepository = this.component.createWorkerFactory();
        NavigationIntents navigationIntents = this.component.baseComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        appDataReset.syncRepository = navigationIntents;
        PushMessagingService pushMessagingService = this.component.baseComponent.pushMessagingService();
        Objects.requireNonNull(pushMessagingService, "Cannot return null from a non-@Nullable component method");
        appDataReset.airshipUtil = pushMessagingService;
        BitmapCache bitmapCache = this.component.baseComponent.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        appDataReset.bitmapCache = bitmapCache;
        DiskBasedCache diskBasedCache = this.component.baseComponent.diskBasedCache();
        Objects.requireNonNull(diskBasedCache, "Cannot return null from a non-@Nullable component method");
        appDataReset.diskBasedCache = diskBasedCache;
        MyProfileIconCacheRepository myProfileIconCacheRepository = this.component.baseComponent.myProfileIconCacheRepository();
        Objects.requireNonNull(myProfileIconCacheRepository, "Cannot return null from a non-@Nullable component method");
        appDataReset.myProfileIconCacheRepository = myProfileIconCacheRepository;
        // This value comes from a provider field on AppComponent through get rather than from the
        // base component.
        appDataReset.skillTaggingsStorage = this.component.skillTaggingsStorageProvider.get();
        return appDataReset;
    }

    @Override
    public final void inject(Object obj) {
        // A target of any other type throws ClassCastException before a field is set.
        OtherSettingsFragment otherSettingsFragment = (OtherSettingsFragment) obj;
        // The fragment's own injector map comes from the parent InjectorMapComponent rather than
        // from AppComponent.
        otherSettingsFragment.androidInjector = this.parent.buildInjectorMap();
        UserStatusRepository userStatusRepository = this.component.baseComponent.userStatusRepository();
        Objects.requireNonNull(userStatusRepository, "Cannot return null from a non-@Nullable component method");
        otherSettingsFragment.userStatusStore = userStatusRepository;
        // Each use case below gets its own dispatcher lookup, null-checked separately.
        ScreenStateDispatcher dispatcher = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        UserStatusListener userStatusListener = AppComponent.userStatusListener(this.component);
        // updateTemporaryUserFlagUseCase is a FlagSaveTask pairing this dispatcher with the user
        // status listener.
        otherSettingsFragment.updateTemporaryUserFlagUseCase = new FlagSaveTask(dispatcher, userStatusListener);
        ReleaseFeatureGate releaseFeatureGate = this.component.baseComponent.releaseFeatureGate();
        Objects.requireNonNull(releaseFeatureGate, "Cannot return null from a non-@Nullable component method");
        otherSettingsFragment.feature = releaseFeatureGate;
        otherSettingsFragment.actionLogger = AppComponent.actionLogger(this.component);
        // The fragment gets its own createWorkerFactory result, from a call separate from the one
        // inside createUseCaseParams.
        otherSettingsFragment.serviceRunningStatusRepository = this.component.createWorkerFactory();
        ChatCallbacks chatCallbacks = this.component.baseComponent.chatCallbacks();
        Objects.requireNonNull(chatCallbacks, "Cannot return null from a non-@Nullable component method");
        otherSettingsFragment.serviceIntentResolver = chatCallbacks;
        NavigationIntents navigationIntents = this.component.baseComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        otherSettingsFragment.activityIntentResolver = navigationIntents;
        ScreenStateDispatcher dispatcher2 = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher2, "Cannot return null from a non-@Nullable component method");
        Context context = this.component.baseComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        BackgroundSyncScheduler createAccountService = this.component.createAccountService();
        // First AppDataReset, used only by the logout use case.
        AppDataReset createUseCaseParams = createUseCaseParams();
        LoginStateRepository loginStateRepository = this.component.loginStateRepositoryProvider.get();
        // logoutUseCase is a LoginStateUseCase over the dispatcher, context, background sync
        // scheduler, reset helper and login state repository.
        otherSettingsFragment.logoutUseCase = new LoginStateUseCase(dispatcher2, context, createAccountService, createUseCaseParams, loginStateRepository);
        ScreenStateDispatcher dispatcher3 = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher3, "Cannot return null from a non-@Nullable component method");
        ApiProvider resignApiProvider = AppComponent.resignApiProvider(this.component);
        Context context2 = this.component.baseComponent.getContext();
        Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable component method");
        // createAccountService and createUseCaseParams are called again inline, so the resign use
        // case does not share the logout use case's reset helper.
        otherSettingsFragment.resignUseCase = new ResignUseCase(dispatcher3, resignApiProvider, context2, this.component.createAccountService(), createUseCaseParams());
        ScreenStateDispatcher dispatcher4 = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher4, "Cannot return null from a non-@Nullable component method");
        Context context3 = this.component.baseComponent.getContext();
        Objects.requireNonNull(context3, "Cannot return null from a non-@Nullable component method");
        // allSyncUseCase needs only a dispatcher and a context.
        otherSettingsFragment.allSyncUseCase = new AllSyncUseCase(dispatcher4, context3);
        ScreenStateDispatcher dispatcher5 = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher5, "Cannot return null from a non-@Nullable component method");
        otherSettingsFragment.useCaseDispatcher = dispatcher5;
        KeyPackageSource keyPackageSource = this.component.baseComponent.keyPackageSource();
        Objects.requireNonNull(keyPackageSource, "Cannot return null from a non-@Nullable component method");
        otherSettingsFragment.countryDependentSettings = keyPackageSource;
        // From here a local alias of the component gathers the inputs of the header item list
        // store.
        AppComponent appComponent = this.component;
        HeaderClickListener headerClickListener = appComponent.headerClickListener;
        UserStatusRepository userStatusRepository2 = appComponent.baseComponent.userStatusRepository();
        Objects.requireNonNull(userStatusRepository2, "Cannot return null from a non-@Nullable component method");
        ReleaseFeatureGate releaseFeatureGate2 = appComponent.baseComponent.releaseFeatureGate();
        Objects.requireNonNull(releaseFeatureGate2, "Cannot return null from a non-@Nullable component method");
        Context context4 = appComponent.baseComponent.getContext();
        Objects.requireNonNull(context4, "Cannot return null from a non-@Nullable component method");
        // The module instance has to be present before its provision is handed out.
        Objects.requireNonNull(appComponent.headerClickListener);
        // A new HasUnsentFriendPhotoData is wrapped in a MutableValue, and that wrapper becomes
        // the list's fourth constructor argument after user status, feature gate and context.
        HasUnsentFriendPhotoData hasUnsentFriendPhotoData = new HasUnsentFriendPhotoData();
        MutableValue mutableValue = new MutableValue<>(hasUnsentFriendPhotoData);
        ObservableItemList observableItemList = new ObservableItemList(userStatusRepository2, releaseFeatureGate2, context4, mutableValue);
        Objects.requireNonNull(headerClickListener);
        // store is the last assignment; if any earlier check throws, the fragment keeps only the
        // fields set before that point.
        otherSettingsFragment.store = observableItemList;
    }
}
