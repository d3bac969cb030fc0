/*
 * Fills a SearchResultForColleaguesFragment's binder with a ColleaguesSearchBadgeController.
 * inject() combines a ProfileNavigator for the search activity, a card image loader, a department
 * title binder, the action logger and a user icon binder into a UserItemRenderer. It wraps that
 * renderer in a RendererDelegate and pairs it with the sub-component's string source in an
 * adapter. The controller joins that adapter with the search query source. imageLoader() builds a
 * new ImageLoader2 on each call, and inject() calls it twice.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import dagger.android.AndroidInjector;

import java.util.Objects;

import com.android.volley.RequestQueue;
import app.actionlog.ActionLogger;
import app.deeplink.NetworkClient;
import app.di.providers.ViewProvider;
import app.environment.EnvironmentConfig;
import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
import app.image.glide.ImageLoader2;
import app.navigation3.NavigationIntents;
import app.net.ApiHeaders;
import app.preferences.AppPreferences;
import app.render.RendererDelegate;
import app.rx.ReactiveExtensions;
import app.search.badge.ColleaguesSearchBadgeController;
import app.state.SearchQuerySource;
import app.person2.StringSource;
import ui.navigation2.ProfileNavigator;
import app.ui3.UserItemRenderer;
import app.view.CardImageLoader;
import callback2.Callback;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.component.search.ui.adapter.SearchResultForColleaguesAdapter;
import net.dorviria.component.search.ui.fragment.SearchResultForColleaguesFragment;
import useroption.BitmapCache;
import useroption.BitmapStream;

public final class SearchResultForColleaguesFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final ActivityComponent subComponent;
    /**
     * A ReactiveExtensions given at construction; inject() only checks that it is non-null.
     */
    public final ReactiveExtensions module;

    public SearchResultForColleaguesFragmentMembersInjector(AppComponent appComponent, ActivityComponent subComponent, ReactiveExtensions module) {
        this.appComponent = appComponent;
        this.subComponent = subComponent;
        this.module = module;
    }

    /**
     * Gathers ten values, nine of them null-checked base-component lookups plus the preferences
     * from createPrefsStore(), and returns a new ImageLoader2. Nothing is kept between calls.
     */
    public final ImageLoader2 imageLoader() {
        RequestQueue accountProvider = appComponent.baseComponent.accountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = appComponent.baseComponent.imageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context context = appComponent.baseComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        AppPreferences appPreferences = appComponent.createPrefsStore();
        PersonDao personDao = appComponent.baseComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = appComponent.baseComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        Callback callback = appComponent.baseComponent.callback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = appComponent.baseComponent.apiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = appComponent.baseComponent.networkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = appComponent.baseComponent.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        return new ImageLoader2(accountProvider, imageCache, context, appPreferences, personDao, environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
    }

    @Override
    public final void inject(Object o) {
        SearchResultForColleaguesFragment target = (SearchResultForColleaguesFragment) o;
        // The fragment's own injector comes from the ActivityComponent, not from the AppComponent.
        target.androidInjector = subComponent.activityInjector();

        // Both this string source and the query source below come from providers held on the
        // sub-component.
        StringSource stringSource = subComponent.searchUseCaseProvider.get();
        ReactiveExtensions module2 = module;
        // ViewProvider.provideSearchActivity takes the sub-component's module and gives the
        // Activity the ProfileNavigator is built with.
        Activity activity = ViewProvider.provideSearchActivity(subComponent.module);
        NavigationIntents navigationIntents = appComponent.baseComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        ProfileNavigator navigator = new ProfileNavigator(activity, navigationIntents);
        // Throws NullPointerException if the constructor received no ReactiveExtensions. By then
        // the navigator is already built, but no adapter exists yet.
        Objects.requireNonNull(module2);

        Context context = appComponent.baseComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // The first of two separate ImageLoader2 instances; this one serves CardImageLoader.
        ImageLoader2 imageLoader2 = imageLoader();
        EnvironmentConfig config = appComponent.baseComponent.environmentConfig();
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
        CardImageLoader cardImageLoader = new CardImageLoader(context, imageLoader2, config);

        // Context is fetched and checked again rather than reusing the one above, so the
        // department binder gets its own lookup.
        Context departmentContext = appComponent.baseComponent.getContext();
        Objects.requireNonNull(departmentContext, "Cannot return null from a non-@Nullable component method");
        DepartmentTitleBinder departmentBinder = new DepartmentTitleBinder(departmentContext);

        ActionLogger actionLogger = AppComponent.actionLogger(appComponent);

        // The second ImageLoader2, paired with the app component's BitmapStream for user icons.
        ImageLoader2 imageLoader3 = imageLoader();
        BitmapStream bitmapStream = appComponent.provideBitmapStreamProvider.get();
        UserIconBinder userIconBinder = new UserIconBinder(imageLoader3, bitmapStream);

        // Renderer argument order: navigator, card image loader, department binder, action logger,
        // user icon binder.
        UserItemRenderer userItemRenderer = new UserItemRenderer(navigator, cardImageLoader, departmentBinder, actionLogger, userIconBinder);
        RendererDelegate rendererDelegate = new RendererDelegate(userItemRenderer);

        SearchResultForColleaguesAdapter adapter = new SearchResultForColleaguesAdapter(stringSource, rendererDelegate);
        SearchQuerySource query = subComponent.searchHistoryUseCaseProvider.get();
        // Besides androidInjector, this controller is the only field inject() sets on the
        // fragment.
        ColleaguesSearchBadgeController controller = new ColleaguesSearchBadgeController(adapter, query);
        target.binder = controller;
    }
}
