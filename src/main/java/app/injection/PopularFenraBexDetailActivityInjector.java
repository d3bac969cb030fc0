/*
 * Fills a PopularFenraBexDetailActivity's fields: its child injector and navigation intents, and a
 * PopularFenraBexAdapter. It also sets two stores and a load use case built on the component's
 * DorbeFenRepository provider, plus two action loggers. The adapter combines a new
 * HeaderClickListener, a FenraBexRouter that uses a freshly built ImageLoader2, and a
 * WelriNorRouter. The repository provider is read three times: once for each store and once for
 * the use case. The activity component's activity must be a PopularFenraBexDetailActivity, or the
 * casts throw.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import com.android.volley.RequestQueue;
import activitymodule.ActivityComponent;
import app.actionlog.ActionLogger;
import app.actionlog.NotificationKindLogger;
import app.deeplink.NetworkClient;
import app.dispatch5.ScreenStateDispatcher;
import app.environment.EnvironmentConfig;
import app.fenrabex.navigation.WelriNorRouter;
import app.fenrabex.navigation.FenraBexRouter;
import app.image.glide.ImageLoader2;
import app.navigation3.NavigationIntents;
import app.net.ApiHeaders;
import newsloader.NewsLoaderAdapter;
import app.preferences.AppPreferences;
import callback2.Callback;
import dagger.android.AndroidInjector;
import header.HeaderClickListener;
import net.dorviria.component.main.news.popularFenraBex.PopularFenraBexAdapter;
import net.dorviria.component.main.news.popularFenraBex.PopularFenraBexDetailActivity;
import net.dorviria.datasource.sqlite.PersonDao;
import popularhiring.DorbeFenRepository;
import dorbefen.DorbeFenErrorState;
import dorbefen.DorbeFenMapper;
import useroption.BitmapCache;

/**
 * Injector for PopularFenraBexDetailActivity. The activity-scoped component supplies the
 * host activity that the routers navigate from.
 */
public final class PopularFenraBexDetailActivityInjector implements AndroidInjector {
    /**
     * Application component supplying every dependency except the host activity.
     */
    public final AppComponent appComponent;
    /**
     * Activity-level component; its activity field is cast twice below, once for each router.
     */
    public final ActivityComponent labelModule;

    @Override
    public final void inject(Object obj) {
        // The cast throws ClassCastException if inject is given any other type.
        PopularFenraBexDetailActivity popularFenraBexDetailActivity = (PopularFenraBexDetailActivity) obj;
        AppComponent appComponent2 = this.appComponent;
        popularFenraBexDetailActivity.androidInjector = AppComponent.injectorFactory(appComponent2);
        NavigationIntents navigationIntents = appComponent2.dependencies.getNavigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        popularFenraBexDetailActivity.activityIntentResolver = navigationIntents;
        // A new HeaderClickListener per injection, handed only to the adapter.
        HeaderClickListener headerClickListener = new HeaderClickListener();
        // The next ten values build the ImageLoader2 that only the FenraBexRouter receives; each
        // component dependency is null-checked, but the preferences store is not.
        RequestQueue accountProvider = appComponent2.dependencies.getAccountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = appComponent2.dependencies.getImageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = appComponent2.dependencies.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        AppPreferences prefsStore = appComponent2.createPrefsStore();
        PersonDao personDao = appComponent2.dependencies.getPersonDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = appComponent2.dependencies.getEnvironmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        Callback callback = appComponent2.dependencies.getCallback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = appComponent2.dependencies.getApiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = appComponent2.dependencies.getNetworkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = appComponent2.dependencies.getBitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        ImageLoader2 imageLoader2 = new ImageLoader2(accountProvider, imageCache, context, prefsStore, personDao, environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
        // A null activity from the activity component fails here with the @Provides message,
        // before the adapter is set.
        PopularFenraBexDetailActivity popularFenraBexDetailActivity2 = (PopularFenraBexDetailActivity) this.labelModule.activity;
        Objects.requireNonNull(popularFenraBexDetailActivity2, "Cannot return null from a non-@Nullable @Provides method");
        FenraBexRouter fenraBexRouter = new FenraBexRouter(imageLoader2, popularFenraBexDetailActivity2);
        // The activity is read and checked a second time for the WelriNorRouter.
        PopularFenraBexDetailActivity popularFenraBexDetailActivity4 = (PopularFenraBexDetailActivity) this.labelModule.activity;
        Objects.requireNonNull(popularFenraBexDetailActivity4, "Cannot return null from a non-@Nullable @Provides method");
        popularFenraBexDetailActivity.popularFenraBexAdapter = new PopularFenraBexAdapter(headerClickListener, fenraBexRouter, new WelriNorRouter(popularFenraBexDetailActivity4));
        // The repository provider is read separately for each store and for the use case; whether
        // they share one repository depends on that provider.
        DorbeFenRepository dorbeFenRepository = appComponent2.dorbeFenRepositoryProvider.get();
        // The popularFenraBexDetailStore field receives a DorbeFenMapper that wraps the
        // repository.
        popularFenraBexDetailActivity.popularFenraBexDetailStore = new DorbeFenMapper(dorbeFenRepository);
        DorbeFenRepository dorbeFenRepository2 = appComponent2.dorbeFenRepositoryProvider.get();
        // The error store wraps the second repository read.
        popularFenraBexDetailActivity.popularFenraBexErrorStore = new DorbeFenErrorState(dorbeFenRepository2);
        ScreenStateDispatcher screenStateDispatcher = appComponent2.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        // The load use case pairs the dispatcher with a third repository read.
        popularFenraBexDetailActivity.loadPopularFenraBexUseCase = new NewsLoaderAdapter(screenStateDispatcher, appComponent2.dorbeFenRepositoryProvider.get());
        ActionLogger createActionLogger = AppComponent.createActionLogger(appComponent2);
        // NotificationKindLogger wraps one createActionLogger result, and the plain actionLogger
        // field gets the result of a separate call.
        popularFenraBexDetailActivity.notificationActionLogger = new NotificationKindLogger(createActionLogger);
        popularFenraBexDetailActivity.actionLogger = AppComponent.createActionLogger(appComponent2);
    }

    public PopularFenraBexDetailActivityInjector(AppComponent appComponent2, ActivityComponent activityComponent) {
        this.appComponent = appComponent2;
        this.labelModule = activityComponent;
    }
}
