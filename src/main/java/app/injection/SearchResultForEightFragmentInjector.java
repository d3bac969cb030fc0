/*
 * Builds the result binder for a SearchResultForEightFragment by assembling an adapter tree from
 * the application component and an ActivityComponent. The activity component supplies the
 * fragment's injector, the filter and history use cases, and the activity reference used by both
 * navigators. The application component supplies navigation intents, context, environment config,
 * data store, action loggers and the bitmap stream. buildEightImageLoader runs three times during
 * one inject, so the logo binder, image binder and user icon binder each get their own
 * ImageLoader2. Any null core-component getter aborts inject with a NullPointerException.
 */
package app.injection;

import java.util.Objects;

import app.company2.CompanyItemBinder;
import app.company2.CompanyNavigatorImpl;
import app.di.module.ActivityModule;
import app.factory.CompanyLogoBinder;
import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
import app.feature.ImageBinder;
import holder.WrapperHolder;
import app.image.glide.ImageLoader2;
import app.search.badge.EightSearchResultDelegate;
import app.ui3.ActivityTapListener;
import app.ui3.UserItemRenderer;
import net.dorviria.component.search.ui.adapter.SearchResultForEightAdapter;
import net.dorviria.component.search.ui.fragment.SearchResultForEightFragment;
import dagger.android.AndroidInjector;

public final class SearchResultForEightFragmentInjector implements AndroidInjector<SearchResultForEightFragment> {
    public final ActivityModule activityModule;

    /**
     * Source of the fragment's androidInjector, the filter and history use cases, and the
     * activityReference passed to CompanyNavigatorImpl and ActivityTapListener.
     */
    public final ActivityComponent activityComponent;

    public final AppComponent appComponent;

    public SearchResultForEightFragmentInjector(AppComponent appComponent, ActivityComponent activityComponent,
                                         ActivityModule activityModule) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.activityModule = activityModule;
    }

    /**
     * Creates a new ImageLoader2 from ten non-null core-component values plus the prefs store. It
     * is called once per binder that needs images, so the loaders are not shared.
     */
    public ImageLoader2 buildEightImageLoader() {
        return new ImageLoader2(Objects.requireNonNull(appComponent.coreComponent.accountProvider(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.coreComponent.imageCache(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.coreComponent.getContext(),
                        "Cannot return null from a non-@Nullable component method"),
                appComponent.createPrefsStore(),
                Objects.requireNonNull(appComponent.coreComponent.personDao(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.coreComponent.environmentConfig(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.coreComponent.callback(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.coreComponent.apiHeaders(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.coreComponent.networkClient(),
                        "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.coreComponent.bitmapCache(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(SearchResultForEightFragment searchResultFragment) {
        // The fragment's injector is taken from the activity component, not the application-wide
        // injector factory.
        searchResultFragment.androidInjector = activityComponent.activityInjector();

        // The adapter arguments, in order, are the filter use case, an ActivityModule wrapping the
        // company item binder, a WrapperHolder around the user item renderer, and the history use
        // case. Company rows navigate through CompanyNavigatorImpl and draw logos with
        // CompanyLogoBinder. User rows react to taps through ActivityTapListener and bind photos,
        // department titles and icons, each binder with its own loader.
        searchResultFragment.binder = new EightSearchResultDelegate(new SearchResultForEightAdapter(
                activityComponent.searchFilterUseCaseProvider.get(),
                new ActivityModule(new CompanyItemBinder(new CompanyNavigatorImpl(activityComponent.activityReference,
                        Objects.requireNonNull(appComponent.coreComponent.navigationIntents(),
                                "Cannot return null from a non-@Nullable component method"),
                        appComponent.createDataStore()),
                        new CompanyLogoBinder(buildEightImageLoader()),
                        AppComponent.createActionLogger(appComponent))),
                new WrapperHolder<>(new UserItemRenderer(new ActivityTapListener(activityComponent.activityReference,
                        Objects.requireNonNull(appComponent.coreComponent.navigationIntents(),
                                "Cannot return null from a non-@Nullable component method")),
                        new ImageBinder(Objects.requireNonNull(appComponent.coreComponent.getContext(),
                                "Cannot return null from a non-@Nullable component method"),
                                buildEightImageLoader(),
                                Objects.requireNonNull(appComponent.coreComponent.environmentConfig(),
                                        "Cannot return null from a non-@Nullable component method")),
                        new DepartmentTitleBinder(Objects.requireNonNull(appComponent.coreComponent.getContext(),
                                "Cannot return null from a non-@Nullable component method")),
                        AppComponent.createActionLogger(appComponent),
                        new UserIconBinder(buildEightImageLoader(), appComponent.bitmapStreamProvider.get())),
                        1)),
                activityComponent.searchHistoryUseCaseProvider.get());
    }
}
