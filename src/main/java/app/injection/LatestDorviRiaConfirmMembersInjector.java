/*
 * Field injector for LatestDorviRiaConfirmActivity. inject pulls most values from the
 * AppComponent's core component and null-checks each one. It then builds three object graphs by
 * hand: an image-loading chain that ends in the RecommendCardHandler binder, a RecommendCardSyncer
 * for acceptedUseCase, and a RecommendCardRemover for rejectedUseCase. The simpler fields are
 * assigned directly. All objects are built new on each inject call, except for whatever the core
 * component and the AppComponent static helpers return.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import com.android.volley.RequestQueue;
import api.client.ApiProvider;
import api.client.ZalmeVoHolder;
import useroption.BitmapCache;
import callback2.Callback;
import career.cards.TaltaTiaStore;
import dagger.android.AndroidInjector;
import app.dispatch5.ScreenStateDispatcher;
import app.domain.usecase.StatusLoader;
import app.environment.EnvironmentConfig;
import app.mapping2.RemoteFetchUseCase;
import app.net.ApiHeaders;
import app.image.glide.ImageLoader2;
import app.card.edit.RecommendCardRemover;
import app.card.edit.RecommendCardSyncer;
import app.navigation3.NavigationIntents;
import net.dorviria.component.main.ui.main.dialog.LatestDorviRiaConfirmActivity;
import net.dorviria.datasource.sqlite.PersonDao;
import app.deeplink.NetworkClient;
import app.preferences.AppPreferences;
import app.model5.RealmProvider;
import app.recommend.RecommendCardHandler;
import app.userstatus.UserStatusRepository;
import app.view.CardImageLoader;

/**
 * Injects LatestDorviRiaConfirmActivity. The holder supplies the activity instance that the
 * recommend-card binder needs.
 */
public final class LatestDorviRiaConfirmMembersInjector implements AndroidInjector {
    /**
     * Source of core-component values and of the static AppComponent helpers such as recommendApi,
     * careerApi and actionLogger.
     */
    public final AppComponent component;
    /**
     * Holds the activity instance that becomes the third argument of RecommendCardHandler. It is
     * read on each inject call rather than taken from the injected object.
     */
    public final ZalmeVoHolder holder;

    @Override
    public final void inject(Object obj) {
        // Injecting any other type throws ClassCastException here, before any field is touched.
        LatestDorviRiaConfirmActivity latestDorviRiaConfirmActivity = (LatestDorviRiaConfirmActivity) obj;
        // androidInjector is assigned first. A later null check that fails therefore leaves the
        // activity with this field set and the others unset.
        latestDorviRiaConfirmActivity.androidInjector = AppComponent.injectorFactory(this.component);
        UserStatusRepository userStatusRepository = this.component.coreComponent.userStatusRepository();
        Objects.requireNonNull(userStatusRepository, "Cannot return null from a non-@Nullable component method");
        // This context is used only by CardImageLoader, while the second context fetched below
        // goes to ImageLoader2. Each fetch gets its own null check.
        Context context = this.component.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // The RequestQueue is the first ImageLoader2 argument. The imageCache and the second
        // context fetched next take argument positions two and three.
        RequestQueue accountProvider = this.component.coreComponent.accountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = this.component.coreComponent.imageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context2 = this.component.coreComponent.getContext();
        Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable component method");
        AppComponent appComponent = this.component;
        // Unlike the core-component values, createPrefsStore() is not null-checked before it is
        // passed to ImageLoader2.
        AppPreferences createPrefsStore = appComponent.createPrefsStore();
        PersonDao personDao = this.component.coreComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = this.component.coreComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        Callback callback = this.component.coreComponent.callback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = this.component.coreComponent.apiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = this.component.coreComponent.networkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = this.component.coreComponent.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        // The ten arguments follow the order of the constructor. Swapping two values of the same
        // type, such as context and context2, would still compile, so the order must be kept by
        // hand.
        ImageLoader2 imageLoader2 = new ImageLoader2(accountProvider, imageCache, context2, createPrefsStore, personDao, environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
        // The environment config is fetched and checked a second time for CardImageLoader instead
        // of reusing the one passed to ImageLoader2.
        EnvironmentConfig environmentConfig2 = this.component.coreComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig2, "Cannot return null from a non-@Nullable component method");
        CardImageLoader cardImageLoader = new CardImageLoader(context, imageLoader2, environmentConfig2);
        // The holder's activity is cast to this activity type. If the holder holds a different
        // type, this throws ClassCastException, and if it holds null, the check below throws
        // NullPointerException.
        LatestDorviRiaConfirmActivity activity = (LatestDorviRiaConfirmActivity) this.holder.activity;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        // The binder combines the user status repository, the card image loader built above and
        // the activity from the holder.
        latestDorviRiaConfirmActivity.binder = new RecommendCardHandler(userStatusRepository, cardImageLoader, activity);
        // Three dispatchers are fetched separately, for RecommendCardSyncer, StatusLoader and
        // RecommendCardRemover. Whether they are the same instance depends on the core component.
        ScreenStateDispatcher dispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        // The values from the AppComponent static helpers, such as recommendApi, taltaTiaStore,
        // careerApi and recommendCardRepository, are not null-checked in this method.
        ApiProvider recommendApi = AppComponent.recommendApi(this.component);
        ScreenStateDispatcher dispatcher2 = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher2, "Cannot return null from a non-@Nullable component method");
        RealmProvider realmProvider = this.component.coreComponent.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        TaltaTiaStore taltaTiaStore = AppComponent.taltaTiaStore(this.component);
        ApiProvider careerApi = AppComponent.careerApi(this.component);
        // RecommendCardSyncer is nested three levels deep. RemoteFetchUseCase (realm,
        // TaltaTiaStore store, careerApi) goes into StatusLoader, and StatusLoader goes into the
        // syncer together with the first dispatcher, recommendApi and the recommend card
        // repository.
        latestDorviRiaConfirmActivity.acceptedUseCase = new RecommendCardSyncer(dispatcher, recommendApi, new StatusLoader(dispatcher2, new RemoteFetchUseCase(realmProvider, taltaTiaStore, careerApi)), AppComponent.recommendCardRepository(this.component));
        ScreenStateDispatcher dispatcher3 = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher3, "Cannot return null from a non-@Nullable component method");
        // recommendApi is requested again here and not shared with the syncer's copy, so whether
        // both use one instance depends on AppComponent.recommendApi.
        latestDorviRiaConfirmActivity.rejectedUseCase = new RecommendCardRemover(dispatcher3, AppComponent.recommendApi(this.component));
        NavigationIntents navigationIntents = this.component.coreComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        latestDorviRiaConfirmActivity.activityIntentResolver = navigationIntents;
        // actionLogger is assigned last and without a null check.
        latestDorviRiaConfirmActivity.actionLogger = AppComponent.actionLogger(this.component);
    }

    public LatestDorviRiaConfirmMembersInjector(AppComponent appComponent, ZalmeVoHolder zalmeVoHolder) {
        this.component = appComponent;
        this.holder = zalmeVoHolder;
    }
}
