/*
 * Field injector for PopularReportNewsDetailActivity. inject casts the target and sets
 * androidInjector. It then builds a list-items store and a content-loading use case, each on its
 * own popularReportRepositoryProvider.get() call, and an items adapter that needs the activity
 * held by the ActivityModule. Intent resolver and action logger are set last.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import dagger.android.AndroidInjector;
import ui.navigation.DetailLauncher;
import app.dispatch5.ScreenStateDispatcher;
import header.HeaderClickListener;
import app.image.glide.ImageLoader2;
import app.navigation3.NavigationIntents;
import net.dorviria.component.main.news.pickupReport.PopularReportNewsDetailActivity;
import net.dorviria.component.main.news.pickupReport.PopularReportNewsItemsAdapter;
import reportcontent.LoadPopularReportNewsContentUseCase;
import reportstore.PopularReportNewsListItemsStore;
import screen.ActivityModule;
import app.factory.UserIconBinder;

public final class PopularReportNewsDetailMembersInjector implements AndroidInjector {
    /**
     * Supplies the activity that is passed to DetailLauncher. It is read on each inject call
     * rather than taken from the injected object.
     */
    public final ActivityModule activityModule;
    public final AppComponent component;

    @Override
    public final void inject(Object obj) {
        // Injecting any other type throws ClassCastException here.
        PopularReportNewsDetailActivity popularReportNewsDetailActivity = (PopularReportNewsDetailActivity) obj;
        popularReportNewsDetailActivity.androidInjector = AppComponent.injectorFactory(this.component);
        // The repository provider is called again for the content use case. Whether the store and
        // the use case share one repository depends on the provider's scope.
        popularReportNewsDetailActivity.popularReportNewsListItemsStore = new PopularReportNewsListItemsStore(this.component.popularReportRepositoryProvider.get());
        HeaderClickListener headerClickListener = new HeaderClickListener();
        Context context = this.component.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // createImageLoader() is called twice, once for DetailLauncher and once inside
        // UserIconBinder, so the two may get separate loaders.
        ImageLoader2 imageLoader = this.component.createImageLoader();
        UserIconBinder userIconBinder = new UserIconBinder(this.component.createImageLoader(), this.component.bitmapStreamProvider.get());
        // A null activity in the module throws NullPointerException after androidInjector and the
        // list store are already set.
        PopularReportNewsDetailActivity activity = (PopularReportNewsDetailActivity) this.activityModule.activity;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        // The adapter receives a new HeaderClickListener and a DetailLauncher built from context,
        // image loader, user icon binder and the module's activity.
        popularReportNewsDetailActivity.popularReportNewsItemsAdapter = new PopularReportNewsItemsAdapter(headerClickListener, new DetailLauncher(context, imageLoader, userIconBinder, activity));
        ScreenStateDispatcher dispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        popularReportNewsDetailActivity.loadPopularReportNewsContentUseCase = new LoadPopularReportNewsContentUseCase(dispatcher, this.component.popularReportRepositoryProvider.get());
        NavigationIntents navigationIntents = this.component.coreComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        popularReportNewsDetailActivity.activityIntentResolver = navigationIntents;
        popularReportNewsDetailActivity.actionLogger = AppComponent.actionLogger(this.component);
    }

    public PopularReportNewsDetailMembersInjector(AppComponent appComponent, ActivityModule activityModule) {
        this.component = appComponent;
        this.activityModule = activityModule;
    }
}
