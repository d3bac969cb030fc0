/*
 * Injects an InternationalSelectCountryActivity with the stores and use cases the
 * country-selection screen needs, drawing each from the AppComponent and its base component. The
 * constructor builds one ProviderFactory from the component's user session, preferences and API
 * providers, and inject reuses it as the userProvider of the AppDataReset it assembles. inject
 * casts the target, then sets the country code store, the country loading and update use cases, a
 * ResignUseCase whose reset helper is filled field by field, onboarding status, logger, push
 * service and intent resolver. Each base-component result passes through Objects.requireNonNull,
 * so a missing binding stops injection with a NullPointerException.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.common.domain.usecase.onboarding.ResignUseCase;
import net.dorviria.component.onboarding.ui.InternationalSelectCountryActivity;

import com.android.volley.RequestQueue;
import api.client.ApiProvider;
import appreset.AppDataReset;
import appreset.BackgroundSyncScheduler;
import app.country2.CountryCodeProvider;
import app.database.DatabaseProvider;
import app.dispatch5.ScreenStateDispatcher;
import app.net.ProviderFactory;
import image.BitmapCache;
import json.JsonMapper;
import app.model5.RealmProvider;
import modules.CountryCodeModule;
import app.navigation3.NavigationIntents;
import prefs.PrefsStore;
import profile.MyProfileIconCacheRepository;
import app.cache.tasks.CardListProvider;
import app.cache.tasks.CountryCodeLookup;
import app.view.PushMessagingService;

public final class CountrySelectActivityInjector implements AndroidInjector {
    /**
     * Built once per injector in the constructor and then shared by every inject call as the
     * AppDataReset userProvider.
     */
    public ProviderFactory mapFactory;
    public final AppComponent component;

    public CountrySelectActivityInjector(AppComponent appComponent) {
        this.component = appComponent;
        this.mapFactory = ProviderFactory.create(appComponent.userSessionProvider, appComponent.userPreferencesProvider, appComponent.userApiProvider);
    }

    @Override
    public final void inject(Object obj) {
        // A target of any other type throws ClassCastException before any field is assigned.
        InternationalSelectCountryActivity internationalSelectCountryActivity = (InternationalSelectCountryActivity) obj;
        // The module instance has to be present before its provision is handed out.
        CountryCodeModule countryCodeModule = this.component.countryCodeModule;
        // createPrefsStore is invoked separately for this store, for the card list provider and
        // for the country code lookup.
        CountryCodeProvider countryCodeProvider = new CountryCodeProvider(this.component.createPrefsStore());
        Objects.requireNonNull(countryCodeModule);
        internationalSelectCountryActivity.countryCodeStore = countryCodeProvider;
        ScreenStateDispatcher dispatcher = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider countryApiProvider = AppComponent.countryApiProvider(this.component);
        Context context = this.component.baseComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        RealmProvider realmProvider = this.component.baseComponent.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        PrefsStore prefsStore = this.component.createPrefsStore();
        JsonMapper jsonMapper = this.component.baseComponent.jsonMapper();
        Objects.requireNonNull(jsonMapper, "Cannot return null from a non-@Nullable component method");
        // The country list loader gets the dispatcher, the country API provider, context, realm
        // provider, a prefs store and the JSON mapper; the API provider and prefs store come
        // straight from AppComponent, the rest from the checked base-component lookups above.
        internationalSelectCountryActivity.loadAvailableCountriesUseCase = new CardListProvider(dispatcher, countryApiProvider, context, realmProvider, prefsStore, jsonMapper);
        internationalSelectCountryActivity.countriesStore = AppComponent.countriesStore(this.component);
        // Each consumer gets its own dispatcher lookup, and each lookup is null-checked on its
        // own.
        ScreenStateDispatcher dispatcher2 = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher2, "Cannot return null from a non-@Nullable component method");
        // updateCurrentCountryCodeUseCase is a CountryCodeLookup over this dispatcher and another
        // prefs store.
        internationalSelectCountryActivity.updateCurrentCountryCodeUseCase = new CountryCodeLookup(dispatcher2, this.component.createPrefsStore());
        ScreenStateDispatcher dispatcher3 = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher3, "Cannot return null from a non-@Nullable component method");
        internationalSelectCountryActivity.useCaseDispatcher = dispatcher3;
        // This dispatcher, the resign API provider, context2 and createAccountService are gathered
        // here but consumed only when the ResignUseCase is built after the AppDataReset is
        // complete.
        ScreenStateDispatcher dispatcher4 = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(dispatcher4, "Cannot return null from a non-@Nullable component method");
        ApiProvider resignApiProvider = AppComponent.resignApiProvider(this.component);
        Context context2 = this.component.baseComponent.getContext();
        Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable component method");
        BackgroundSyncScheduler createAccountService = this.component.createAccountService();
        Context context3 = this.component.baseComponent.getContext();
        Objects.requireNonNull(context3, "Cannot return null from a non-@Nullable component method");
        Context context4 = this.component.baseComponent.getContext();
        Objects.requireNonNull(context4, "Cannot return null from a non-@Nullable component method");
        // AppDataReset takes the context twice, from two separate lookups; its other collaborators
        // are set through public fields afterwards, so the object is incomplete until
        // skillTaggingsStorage is assigned.
        AppDataReset appDataReset = new AppDataReset(context3, context4);
        RequestQueue accountProvider = this.component.baseComponent.accountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        appDataReset.requestQueue = accountProvider;
        DatabaseProvider databaseProvider = this.component.baseComponent.databaseProvider();
        Objects.requireNonNull(databaseProvider, "Cannot return null from a non-@Nullable component method");
        appDataReset.databaseHelper = databaseProvider;
        Objects.requireNonNull(this.component.baseComponent.preferenceStorage(), "Cannot return null from a non-@Nullable component method");
        // userProvider is the ProviderFactory built in the constructor, not a new one.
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
        // Unlike the base-component lookups, skillTaggingsStorage and the onboarding status below
        // come from provider fields on AppComponent through get.
        appDataReset.skillTaggingsStorage = this.component.skillTaggingsStorageProvider.get();
        // The resign use case is assembled only after the reset helper is fully populated, since
        // it receives that helper as its last argument.
        internationalSelectCountryActivity.resignUseCase = new ResignUseCase(dispatcher4, resignApiProvider, context2, createAccountService, appDataReset);
        internationalSelectCountryActivity.onboadingStatus = this.component.onboardingStatusProvider.get();
        internationalSelectCountryActivity.actionLogger = AppComponent.actionLogger(this.component);
        // The push service and intent resolver are looked up again for the activity itself,
        // separately from the ones stored in the AppDataReset.
        PushMessagingService pushMessagingService2 = this.component.baseComponent.pushMessagingService();
        Objects.requireNonNull(pushMessagingService2, "Cannot return null from a non-@Nullable component method");
        internationalSelectCountryActivity.airshipUtil = pushMessagingService2;
        NavigationIntents navigationIntents2 = this.component.baseComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents2, "Cannot return null from a non-@Nullable component method");
        internationalSelectCountryActivity.activityIntentResolver = navigationIntents2;
    }
}
