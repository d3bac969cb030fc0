/*
 * Injects a SettingCountryActivity. The country lookup and user status store are set directly. Two
 * use cases are built: one loads the available countries from the countries API with Realm,
 * preferences and JSON support, and one saves the chosen country through the user API. Finally an
 * adapter is built over the lookup, the status store and the host activity taken from the module
 * holder.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import activityholder.ActivityModuleHolder;
import api.client.ApiProvider;
import app.country.CountryLookup;
import app.cache.tasks.CardListProvider;
import app.cache.tasks.CountyCardProvider;
import dagger.android.AndroidInjector;
import app.dispatch5.ScreenStateDispatcher;
import usecase.JobChangeIntentionProvider;
import json.JsonCodec;
import net.dorviria.component.myPage.ui.settings.SelectCountryAdapter;
import net.dorviria.component.myPage.ui.settings.SettingCountryActivity;
import app.preferences.AppPreferences;
import app.model5.RealmProvider;
import app.userstatus.UserStatusRepository;

public final class SettingCountryActivityInjector implements AndroidInjector {
    public final AppComponent component;
    public final ActivityModuleHolder activityModule;

    public SettingCountryActivityInjector(AppComponent appComponent, ActivityModuleHolder activityModuleHolder) {
        this.component = appComponent;
        this.activityModule = activityModuleHolder;
    }

    @Override
    public final void inject(Object instance) {
        SettingCountryActivity activity = (SettingCountryActivity) instance;
        activity.androidInjector = AppComponent.injectorFactory(component);
        // AppComponent.countryLookup is called here and again for the adapter below, each time
        // through the component.
        activity.countriesStore = AppComponent.countryLookup(component);
        activity.userStatusStore = Objects.requireNonNull(component.coreComponent.userStatusStore(), "Cannot return null from a non-@Nullable component method");
        activity.useCaseDispatcher = Objects.requireNonNull(component.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method");
        {
            // Builds the country-loading use case; the six arguments go to the constructor by
            // position, from the dispatcher through to the JSON codec.
            ScreenStateDispatcher dispatcher = Objects.requireNonNull(component.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method");
            ApiProvider internationalCardProvider = AppComponent.countriesApiProvider(component);
            Context context = Objects.requireNonNull(component.coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
            RealmProvider realmProvider = Objects.requireNonNull(component.coreComponent.realmProvider(), "Cannot return null from a non-@Nullable component method");
            AppPreferences appPreferences = component.createPrefsStore();
            JsonCodec jsonCodec = Objects.requireNonNull(component.coreComponent.jsonCodec(), "Cannot return null from a non-@Nullable component method");
            activity.loadAvailableCountriesUseCase = new CardListProvider(dispatcher, internationalCardProvider, context, realmProvider, appPreferences, jsonCodec);
        }
        {
            // The save use case combines the dispatcher, the user API provider, the network stack
            // made by createNetworkStack and a new preferences store from createPrefsStore.
            ScreenStateDispatcher dispatcher = Objects.requireNonNull(component.coreComponent.useCaseDispatcher(), "Cannot return null from a non-@Nullable component method");
            ApiProvider userApiProvider = AppComponent.userApiProvider(component);
            JobChangeIntentionProvider networkProvider = component.createNetworkStack();
            AppPreferences appPreferences = component.createPrefsStore();
            activity.saveCountryUseCase = new CountyCardProvider(dispatcher, userApiProvider, networkProvider, appPreferences);
        }
        {
            CountryLookup lookup = AppComponent.countryLookup(component);
            UserStatusRepository statusRepository = Objects.requireNonNull(component.coreComponent.userStatusStore(), "Cannot return null from a non-@Nullable component method");
            // The host activity comes from the module holder and is cast to
            // SettingCountryActivity; a different type throws ClassCastException, and null stops
            // injection with the given message.
            SettingCountryActivity hostActivity = Objects.requireNonNull((SettingCountryActivity) activityModule.activity, "Cannot return null from a non-@Nullable @Provides method");
            activity.selectCountryAdapter = new SelectCountryAdapter(lookup, statusRepository, hostActivity);
        }
    }
}
