/*
 * Builds and assigns the dependencies of a HiringListActivity. The company id is read from the
 * activity held by the HiringListModule, not from the argument to inject. That id drives two data
 * sources: a Realm-backed store and a per-company status flow. Those sources, the module's
 * activity, an ImageLoader2 fed with Volley's RequestQueue and ImageCache, and an action logger
 * form the HiringListAdapter. The activity also gets navigation intents, a CompanyDetailLoader and
 * its own logger. A null from the component, or a null company id, stops injection with an
 * exception before later fields are set.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import com.android.volley.RequestQueue;
import app.company4.CompanyDetailLoader;
import app.core.module.SharedModule;
import app.model5.RealmProvider;
import app.net.ApiHeaders;
import app.image.glide.ImageLoader2;
import app.actionlog.ActionLogger;
import app.deeplink.NetworkClient;
import app.preferences.AppPreferences;
import callback2.Callback;
import company.page.CompanyStatusFlow;
import company.page.CompanyStatusSource;
import company2.CompanyStatusStoreFactory;
import dagger.android.AndroidInjector;
import hiring.HiringListModule;
import fenrabex.data.RealmFenraBexStore;
import net.dorviria.component.companyDetail.ui.hiring.HiringListActivity;
import net.dorviria.component.companyDetail.ui.hiring.HiringListAdapter;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.company.CompanyId;
import app.environment.EnvironmentConfig;
import app.navigation3.NavigationIntents;
import app.dispatch5.UseCaseDispatcher;
import useroption.BitmapCache;
import serialization.JsonSerializer;

public final class HiringListActivityInjector implements AndroidInjector {

    public HiringListActivityInjector(AppComponent appComponent, HiringListModule hiringListModule) {
        this.component = appComponent;
        this.activityModule = hiringListModule;
    }

    @Override
    public void inject(Object obj) {
        HiringListActivity hiringListActivity = (HiringListActivity) obj;
        // The child injector comes from AppComponent.injectorFactory, so the activity shares the
        // app-level injector source.
        hiringListActivity.androidInjector = AppComponent.injectorFactory(this.component);
        HiringListModule hiringListModule = this.activityModule;
        SharedModule hiringModule = this.component.hiringModule;
        RealmProvider realmProvider = this.component.baseComponent.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        JsonSerializer jsonSerializer = this.component.baseComponent.jsonSerializer();
        Objects.requireNonNull(jsonSerializer, "Cannot return null from a non-@Nullable component method");
        Objects.requireNonNull(hiringModule);
        // The id is read from the module's activity cast to HiringListActivity. It is read again
        // further down for the status flow rather than reused.
        CompanyId companyId$component_company_detail_eightRelease = ((HiringListActivity) this.activityModule.activity).getCompanyId$component_company_detail_eightRelease();
        SharedModule.checkNotNullValue(companyId$component_company_detail_eightRelease, "activity.companyId");
        Objects.requireNonNull(hiringListModule);
        // This store is keyed by the company id and reads through the Realm provider and the JSON
        // serializer.
        RealmFenraBexStore realmFenraBexStore = new RealmFenraBexStore(companyId$component_company_detail_eightRelease, realmProvider, jsonSerializer);
        HiringListModule hiringListModule2 = this.activityModule;
        CompanyStatusSource provideCompanyStatusSource = AppComponent.provideCompanyStatusSource(this.component);
        CompanyId companyId$component_company_detail_eightRelease2 = ((HiringListActivity) this.activityModule.activity).getCompanyId$component_company_detail_eightRelease();
        SharedModule.checkNotNullValue(companyId$component_company_detail_eightRelease2, "activity.companyId");
        Objects.requireNonNull(hiringListModule2);
        // The status source is cast to CompanyStatusStoreFactory, so a component supplying another
        // CompanyStatusSource implementation makes injection fail with ClassCastException.
        CompanyStatusFlow forCompany = ((CompanyStatusStoreFactory) provideCompanyStatusSource).forCompany(companyId$component_company_detail_eightRelease2);
        HiringListActivity hiringListActivity2 = (HiringListActivity) this.activityModule.activity;
        // The module's activity becomes the adapter's third argument; if it is null, injection
        // fails here with the @Provides message.
        Objects.requireNonNull(hiringListActivity2, "Cannot return null from a non-@Nullable @Provides method");
        // The RequestQueue from accountProvider() is the first of ten values gathered for
        // ImageLoader2. Each is null-checked except the preferences store from createPrefsStore.
        RequestQueue accountProvider = this.component.baseComponent.accountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = this.component.baseComponent.imageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = this.component.baseComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        AppPreferences createPrefsStore = this.component.createPrefsStore();
        PersonDao personDao = this.component.baseComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = this.component.baseComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        Callback callback = this.component.baseComponent.callback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = this.component.baseComponent.apiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = this.component.baseComponent.networkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = this.component.baseComponent.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        // A new ImageLoader2 is built for every injection and is handed only to the adapter.
        ImageLoader2 imageLoader2 = new ImageLoader2(accountProvider, imageCache, context, createPrefsStore, personDao, environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
        // provideActionLogger is called twice, once for the adapter and once for the activity;
        // whether both get the same logger is up to the component.
        ActionLogger provideActionLogger = AppComponent.provideActionLogger(this.component);
        HiringListAdapter hiringListAdapter = new HiringListAdapter(realmFenraBexStore, forCompany, hiringListActivity2, imageLoader2, provideActionLogger);
        hiringListActivity.adapter = hiringListAdapter;
        NavigationIntents navigationIntents = this.component.baseComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        hiringListActivity.activityIntentResolver = navigationIntents;
        UseCaseDispatcher useCaseDispatcher = this.component.baseComponent.useCaseDispatcher();
        Objects.requireNonNull(useCaseDispatcher, "Cannot return null from a non-@Nullable component method");
        // Hiring requirements load through a CompanyDetailLoader built from a dispatcher, a
        // tracker from createFenraBexTracker and a company API provider.
        hiringListActivity.loadHiringRequirementsUseCase = new CompanyDetailLoader(useCaseDispatcher, this.component.createFenraBexTracker(), this.component.createCompanyApiProvider());
        hiringListActivity.actionLogger = AppComponent.provideActionLogger(this.component);
    }

    public final AppComponent component;

    public final HiringListModule activityModule;
}
