/*
 * Injects a PostLikedPersonListActivity, assembling its list adapter, liked-persons fetch action,
 * intent resolver and logger from the parent AppComponent. The constructor builds three providers
 * from one ActivityModule: a WelriNorProvider gateway, a StoreProvider that takes the gateway, and
 * a PostLikedPersonListProvider. The last two are kept in fields. inject() reads the item source
 * and tap listener from those two fields and builds a UserItemRenderer around them, then wraps the
 * renderer in the adapter. buildDependencies() creates a fresh ImageLoader2 on each call and is
 * called twice per inject.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonListActivity;
import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonViewHolderAdapter;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;

import app.di.providers.WelriNorProvider;
import app.di.label.StoreProvider;
import app.post.item.PostItemSource2;
import app.ui3.UserItemRenderer;
import app.post.PostLikedPersonListProvider;
import app.image.glide.ImageLoader2;
import app.environment.EnvironmentConfig;
import app.view.CardImageLoader;
import app.factory.DepartmentTitleBinder;
import app.actionlog.ActionLogger;
import app.factory.UserIconBinder;
import useroption.BitmapStream;
import app.dispatch5.ScreenStateDispatcher;
import api.client.ApiProvider;
import app.model5.RealmProvider;
import app.feed.PostLikeUpdater;
import app.post.action.PostFetchAction;
import app.navigation3.NavigationIntents;
import app.di.module.ActivityModule;
import com.android.volley.RequestQueue;
import app.preferences.AppPreferences;
import callback2.Callback;
import app.net.ApiHeaders;
import app.deeplink.NetworkClient;
import useroption.BitmapCache;

public final class PostLikedPersonListActivitySubcomponent implements AndroidInjector {
    /**
     * Supplies the PostItemSource2 handed to the adapter; it is read once per inject.
     */
    public supply.Supplier<PostItemSource2> personUseCaseProvider;
    /**
     * Supplies the tap listener for UserItemRenderer; it is built from the activity module alone.
     */
    public supply.Supplier<UserItemRenderer.TapListener> viewHolderFactoryProvider;
    public final AppComponent parentComponent;
    /**
     * Provider built from the activity module and the constant 7; it feeds the StoreProvider
     * behind personUseCaseProvider.
     */
    public WelriNorProvider gateway;

    public PostLikedPersonListActivitySubcomponent(AppComponent appComponent, ActivityModule activityModule) {
        this.parentComponent = appComponent;
        // gateway must be assigned before the next line, which passes it to StoreProvider.
        // Reversing the two lines would pass null.
        gateway = new WelriNorProvider(activityModule, 7);
        personUseCaseProvider = ob.a_2.b(new StoreProvider(activityModule, gateway, appComponent.serviceProvider, 2));
        viewHolderFactoryProvider = ob.a_2.b(new PostLikedPersonListProvider(activityModule));
    }

    /**
     * Renderer parts are built first, then the adapter, then the fetch action, intent resolver and
     * logger. A null from a core component method throws and leaves every later field unset.
     */
    @Override public final void inject(Object instance) {
        PostLikedPersonListActivity injectee = (PostLikedPersonListActivity) instance;
        injectee.androidInjector = AppComponent.injectorFactory(parentComponent);
        Context context = parentComponent.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        PostItemSource2 postItemSource = personUseCaseProvider.get();
        UserItemRenderer.TapListener tapListener = viewHolderFactoryProvider.get();
        Context cardContext = parentComponent.coreComponent.getContext();
        Objects.requireNonNull(cardContext, "Cannot return null from a non-@Nullable component method");
        // First of the two buildDependencies() calls per inject. This ImageLoader2 goes to the
        // card image loader, and the second goes to the icon binder.
        ImageLoader2 cardDependencies = buildDependencies();
        EnvironmentConfig environmentConfig = parentComponent.coreComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        CardImageLoader cardImageLoader = new CardImageLoader(cardContext, cardDependencies, environmentConfig);
        Context titleContext = parentComponent.coreComponent.getContext();
        Objects.requireNonNull(titleContext, "Cannot return null from a non-@Nullable component method");
        DepartmentTitleBinder departmentTitleBinder = new DepartmentTitleBinder(titleContext);
        // createActionLogger is called twice per inject: once here for the renderer and once for
        // injectee.actionLogger at the end.
        ActionLogger rendererActionLogger = AppComponent.createActionLogger(parentComponent);
        ImageLoader2 iconDependencies = buildDependencies();
        BitmapStream bitmapStream = parentComponent.bitmapStreamProvider.get();
        UserIconBinder userIconBinder = new UserIconBinder(iconDependencies, bitmapStream);
        // Arguments are positional and must follow UserItemRenderer's constructor order: tap
        // listener, card loader, title binder, logger, icon binder.
        UserItemRenderer userItemRenderer = new UserItemRenderer(tapListener, cardImageLoader, departmentTitleBinder, rendererActionLogger, userIconBinder);
        // The adapter combines the item source from personUseCaseProvider with the renderer built
        // above.
        injectee.adapter = new PostLikedPersonViewHolderAdapter(context, postItemSource, userItemRenderer);
        ScreenStateDispatcher screenStateDispatcher = parentComponent.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider postApiProvider = AppComponent.createPostApiProvider(parentComponent);
        sd.j_2 postModule = parentComponent.postModule;
        RealmProvider realmProvider = parentComponent.coreComponent.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        // The like updater is built over the realm provider, then passed with the dispatcher and
        // the post API provider to PostFetchAction.
        PostLikeUpdater postLikeUpdater = new PostLikeUpdater(realmProvider);
        Objects.requireNonNull(postModule);
        injectee.getLikedPersonsUseCase = new PostFetchAction(screenStateDispatcher, postApiProvider, postLikeUpdater);
        NavigationIntents navigationIntents = parentComponent.coreComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        injectee.activityIntentResolver = navigationIntents;
        injectee.actionLogger = AppComponent.createActionLogger(parentComponent);
    }

    /**
     * Builds a new ImageLoader2 on each call from ten values. All except appPreferences go through
     * requireNonNull, so a null from any checked core component method throws before construction.
     */
    public final ImageLoader2 buildDependencies() {
        RequestQueue accountProvider = parentComponent.coreComponent.accountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = parentComponent.coreComponent.imageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = parentComponent.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        AppPreferences appPreferences = parentComponent.createPrefsStore();
        CardSqliteDataSource cardSqliteDataSource = parentComponent.coreComponent.cardSqliteDataSource();
        Objects.requireNonNull(cardSqliteDataSource, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = parentComponent.coreComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        Callback callback = parentComponent.coreComponent.callback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = parentComponent.coreComponent.apiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = parentComponent.coreComponent.networkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = parentComponent.coreComponent.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        return new ImageLoader2(accountProvider, imageCache, context, appPreferences, cardSqliteDataSource, environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
    }
}
