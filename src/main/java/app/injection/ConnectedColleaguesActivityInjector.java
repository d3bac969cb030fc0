/*
 * Wires a ConnectedColleaguesActivity with its Android injector, a colleagues list adapter and
 * navigation intents, taking shared services from the app component's baseComponent. inject does
 * the work: it reads the person id from the activity held by the ActivityHostModule, builds a data
 * source keyed by that id, then assembles a row renderer from a card image loader, a department
 * title binder, an action logger and an icon binder. buildPresenter is a helper that inject calls
 * twice, so the card loader and the icon binder each get their own ImageLoader2. Required lookups
 * go through Objects.requireNonNull, so a missing binding fails at injection time with a
 * NullPointerException.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import dagger.android.AndroidInjector;

import java.util.Objects;

import com.android.volley.RequestQueue;
import activityhost.ActivityHostModule;
import app.actionlog.ActionLogger;
import app.core.common.CommonModule;
import app.deeplink.NetworkClient;
import app.environment.EnvironmentConfig;
import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
import app.image.glide.ImageLoader2;
import app.model5.RealmProvider;
import app.navigation3.NavigationIntents;
import app.net.ApiHeaders;
import app.person2.PersonIdRawValueRepository;
import app.preferences.AppPreferences;
import app.ui3.UserItemRenderer;
import useroption.BitmapCache;
import useroption.BitmapStream;
import app.view.CardImageLoader;
import callback2.Callback;
import colleagues.ConnectedColleaguesDataSource;
import net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesActivity;
import net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesAdapter;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.person.PersonId;

/**
 * inject expects both the object passed in and the module's host activity to be
 * ConnectedColleaguesActivity instances; any other type makes the casts throw ClassCastException.
 */
public final class ConnectedColleaguesActivityInjector implements AndroidInjector {
    /**
     * Application graph; every shared service, the action logger and the injector factory come
     * from it or its baseComponent.
     */
    public final AppComponent component;
    /**
     * Carries the host activity; inject reads the person id from it and also hands it to the row
     * renderer.
     */
    public final ActivityHostModule connectedColleaguesModule;

    public ConnectedColleaguesActivityInjector(AppComponent component, ActivityHostModule connectedColleaguesModule) {
        this.component = component;
        this.connectedColleaguesModule = connectedColleaguesModule;
    }

    /**
     * Builds a fresh ImageLoader2 on every call from nine base-component services plus the prefs
     * store; nothing is cached, so two calls yield two distinct loaders. Each base lookup is
     * null-checked before the constructor runs, so the first missing one throws with the
     * component-method message.
     */
    public final ImageLoader2 buildPresenter() {
        RequestQueue accountProvider = this.component.baseComponent.getAccountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = this.component.baseComponent.getImageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = this.component.baseComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        AppPreferences createPrefsStore = this.component.createPrefsStore();
        PersonDao personDao = this.component.baseComponent.getPersonDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = this.component.baseComponent.getEnvironmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        Callback callback = this.component.baseComponent.getCallback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = this.component.baseComponent.getApiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = this.component.baseComponent.getNetworkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = this.component.baseComponent.getBitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        return new ImageLoader2(accountProvider, imageCache, context, createPrefsStore, personDao, environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
    }

    @Override
    public final void inject(Object obj) {
        ConnectedColleaguesActivity connectedColleaguesActivity = (ConnectedColleaguesActivity) obj;
        connectedColleaguesActivity.androidInjector = AppComponent.injectorFactory(this.component);
        // The person id is read through the module's host activity, not through obj; the two
        // references are fetched separately.
        PersonId personId = ((ConnectedColleaguesActivity) this.connectedColleaguesModule.hostActivity).getPersonId();
        Objects.requireNonNull(personId, "Cannot return null from a non-@Nullable @Provides method");
        AppComponent appComponent = this.component;
        CommonModule commonModule = appComponent.intrinsics;
        PersonIdRawValueRepository createUserSession = appComponent.createUserSession();
        RealmProvider realmProvider = appComponent.baseComponent.getRealmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        Objects.requireNonNull(commonModule);
        // The data source is keyed by the person whose colleagues are listed and also takes the
        // user session repository and the RealmProvider.
        ConnectedColleaguesDataSource connectedColleaguesDataSource = new ConnectedColleaguesDataSource(personId, createUserSession, realmProvider);
        // The same host activity is fetched again and passed as the renderer's first argument, the
        // slot where the FenraBex injector passes a TapListener.
        ConnectedColleaguesActivity connectedColleaguesActivity2 = (ConnectedColleaguesActivity) this.connectedColleaguesModule.hostActivity;
        Objects.requireNonNull(connectedColleaguesActivity2, "Cannot return null from a non-@Nullable @Provides method");
        Context context = this.component.baseComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // First ImageLoader2, used only by the card image loader together with the context and
        // environment config.
        ImageLoader2 buildPresenter = buildPresenter();
        EnvironmentConfig environmentConfig = this.component.baseComponent.getEnvironmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        CardImageLoader cardImageLoader = new CardImageLoader(context, buildPresenter, environmentConfig);
        Context context2 = this.component.baseComponent.getContext();
        Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable component method");
        DepartmentTitleBinder departmentTitleBinder = new DepartmentTitleBinder(context2);
        ActionLogger provideActionLogger = AppComponent.provideActionLogger(this.component);
        // Second, independent ImageLoader2 for user icons, paired with the BitmapStream from the
        // component's bitmapStreamProvider.
        ImageLoader2 buildPresenter2 = buildPresenter();
        BitmapStream bitmapStream = this.component.bitmapStreamProvider.get();
        UserIconBinder userIconBinder = new UserIconBinder(buildPresenter2, bitmapStream);
        UserItemRenderer userItemRenderer = new UserItemRenderer(connectedColleaguesActivity2, cardImageLoader, departmentTitleBinder, provideActionLogger, userIconBinder);
        // The adapter couples the person-keyed data source with the renderer; it is assigned
        // before the navigation lookup, so a failure there still leaves the adapter set.
        connectedColleaguesActivity.adapter = new ConnectedColleaguesAdapter(connectedColleaguesDataSource, userItemRenderer);
        NavigationIntents navigationIntents = this.component.baseComponent.getNavigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        connectedColleaguesActivity.activityIntentResolver = navigationIntents;
    }
}
