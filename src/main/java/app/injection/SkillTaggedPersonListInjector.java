/*
 * Fills a SkillTaggedPersonListFragment's fields by building its object graph by hand from an
 * app-wide component and an activity-level component. inject sets the fragment's injector, wraps
 * the activity's skill-tagged people repository in a new store, and builds a binder chain whose
 * renderer draws on the hosting activity, then creates the adapter and finally sets the intent
 * resolver. personListItemSource gathers app dependencies into a fresh source, and inject calls it
 * twice, so the display helper and the icon binder get separate instances.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import com.android.volley.RequestQueue;
import app.actionlog.ActionLogger;
import app.deeplink.DeepLinkHandler;
import app.display.PersonDisplayHelper;
import app.environment.EnvironmentConfig;
import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
import app.listing.HeaderItemBinder;
import app.navigation.ActivityIntentResolver;
import app.net.ApiHeaders;
import app.person2.PersonListItemSource;
import app.preferences.AppPreferences;
import app.ui3.UserItemBinder;
import app.ui3.UserItemRenderer;
import app.user.UserRepository;
import app.user.UserStore;
import app.view.CardImageLoader;
import dagger.android.AndroidInjector;
import net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity;
import net.dorviria.component.label.ui.search.SkillTaggedPersonListAdapter;
import net.dorviria.component.label.ui.search.SkillTaggedPersonListFragment;
import net.dorviria.datasource.sqlite.DatabaseHelper;
import galrilia.PersonListStore;
import galrilia.SkillTaggedPeopleRepository;

public final class SkillTaggedPersonListInjector implements AndroidInjector {
    public final AppComponent component;
    public final SkillTaggedPersonListActivityComponent activityComponent;

    public SkillTaggedPersonListInjector(AppComponent component,
                                         SkillTaggedPersonListActivityComponent activityComponent) {
        this.component = component;
        this.activityComponent = activityComponent;
    }

    /** Builds a new, unscoped list item source from the app component's dependencies. */
    public final PersonListItemSource personListItemSource() {
        // Each dependency is read from the app component's dependencies and checked at once, so a
        // null from any of them throws NullPointerException with the shown message and no source
        // is built.
        RequestQueue accountProvider = component.dependencies.accountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache cache = component.dependencies.imageCache();
        Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable component method");
        Context context = component.dependencies.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // The card image loader comes from the component itself rather than its dependencies and
        // gets no null check here.
        CardImageLoader cardImageLoader = component.cardImageLoader();
        DatabaseHelper databaseHelper = component.dependencies.databaseHelper();
        Objects.requireNonNull(databaseHelper, "Cannot return null from a non-@Nullable component method");
        AppPreferences appPreferences = component.dependencies.appPreferences();
        Objects.requireNonNull(appPreferences, "Cannot return null from a non-@Nullable component method");
        ActionLogger actionLogger = component.dependencies.actionLogger();
        Objects.requireNonNull(actionLogger, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = component.dependencies.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = component.dependencies.apiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        UserStore userStore = component.dependencies.userStore();
        Objects.requireNonNull(userStore, "Cannot return null from a non-@Nullable component method");
        return new PersonListItemSource(accountProvider, cache, context, cardImageLoader, databaseHelper,
                appPreferences, actionLogger, environmentConfig, apiHeaders, userStore);
    }

    @Override
    public final void inject(Object o) {
        // The cast throws ClassCastException for anything but a SkillTaggedPersonListFragment,
        // before any field of the fragment is set.
        SkillTaggedPersonListFragment fragment = (SkillTaggedPersonListFragment) o;
        fragment.androidInjector = activityComponent.androidInjector();
        // The repository comes from the activity component's provider, while the store wrapping it
        // is created new for each injected fragment.
        SkillTaggedPeopleRepository repository = activityComponent.skillTaggedPeopleRepositoryProvider.get();
        PersonListStore personListStore = new PersonListStore(repository);
        HeaderItemBinder headerItemBinder = AppComponent.headerItemBinder(this.component);
        SkillTaggedPersonListActivity activity =
                (SkillTaggedPersonListActivity) activityComponent.activityModule.activity;
        // The activity held by the activity module is cast to SkillTaggedPersonListActivity, so a
        // different activity type fails the cast and a null one fails here, before the renderer is
        // built.
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        Context context = this.component.dependencies.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // First of two independent item sources, and this one feeds only the display helper.
        PersonListItemSource itemSource = personListItemSource();
        AppPreferences appPreferences = this.component.dependencies.appPreferences();
        Objects.requireNonNull(appPreferences, "Cannot return null from a non-@Nullable component method");
        PersonDisplayHelper displayHelper = new PersonDisplayHelper(context, itemSource, appPreferences);
        // The context is fetched and checked again for the department title binder instead of
        // reusing the earlier value, though both come from the same dependencies call.
        Context context1 = this.component.dependencies.getContext();
        Objects.requireNonNull(context1, "Cannot return null from a non-@Nullable component method");
        DepartmentTitleBinder departmentTitleBinder = new DepartmentTitleBinder(context1);
        DeepLinkHandler deepLinkHandler = AppComponent.deepLinkHandler(this.component);
        // Second item source for the icon binder, and it is a different instance from the one
        // given to the display helper.
        PersonListItemSource itemSource1 = personListItemSource();
        // Unlike the item sources, the user repository comes from a provider on the app component,
        // which decides whether it is shared.
        UserRepository userRepository = this.component.userRepositoryProvider.get();
        UserIconBinder userIconBinder = new UserIconBinder(itemSource1, userRepository);
        UserItemRenderer renderer = new UserItemRenderer(activity, displayHelper, departmentTitleBinder,
                deepLinkHandler, userIconBinder);
        UserItemBinder binder = new UserItemBinder(headerItemBinder, renderer);
        // The adapter is assigned before the intent resolver is fetched, so a null resolver throws
        // after the fragment already holds its adapter and injector.
        fragment.skillTaggedPersonListAdapter = new SkillTaggedPersonListAdapter(personListStore, binder);
        ActivityIntentResolver activityIntentResolver = this.component.dependencies.activityIntentResolver();
        Objects.requireNonNull(activityIntentResolver, "Cannot return null from a non-@Nullable component method");
        fragment.activityIntentResolver = activityIntentResolver;
    }
}
