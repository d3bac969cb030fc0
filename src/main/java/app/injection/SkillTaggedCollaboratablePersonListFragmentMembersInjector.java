/*
 * Fills a SkillTaggedCollaboratablePersonListFragment with its adapter. inject() wraps the
 * sub-component's tagged-people repository in a PersonListItemStore. It bundles a context, user
 * icon binder, department title binder and card image loader into TagDependencies. It passes both,
 * together with the hosting SkillTaggedPersonListActivity, to the adapter, whose stateHolder then
 * receives the action logger. imageLoader() builds a new ImageLoader2 on each call and is called
 * twice.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import dagger.android.AndroidInjector;

import java.util.Objects;

import com.android.volley.RequestQueue;
import app.actionlog.ActionLogger;
import app.deeplink.NetworkClient;
import app.environment.EnvironmentConfig;
import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
import app.image.glide.ImageLoader2;
import app.net.ApiHeaders;
import app.preferences.AppPreferences;
import app.tag.TagDependencies;
import app.view.CardImageLoader;
import callback2.Callback;
import net.dorviria.component.label.ui.search.SkillTaggedCollaboratablePersonListAdapter;
import net.dorviria.component.label.ui.search.SkillTaggedCollaboratablePersonListFragment;
import net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity;
import net.dorviria.datasource.sqlite.PersonDao;
import galrilia.PersonListItemStore;
import galrilia.SkillTaggedPeopleRepository;
import useroption.BitmapCache;
import useroption.BitmapStream;

public final class SkillTaggedCollaboratablePersonListFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;
    /**
     * Supplies the fragment's injector, the tagged-people repository provider and, through
     * sessionComponent, the hosting activity.
     */
    public final ActivityInjector subComponent;

    public SkillTaggedCollaboratablePersonListFragmentMembersInjector(AppComponent appComponent, ActivityInjector subComponent) {
        this.appComponent = appComponent;
        this.subComponent = subComponent;
    }

    /**
     * Returns a fresh ImageLoader2 on each call from ten inputs: nine null-checked base-component
     * lookups and the preferences from createPrefsStore().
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
        // A non-matching argument throws ClassCastException before androidInjector is set.
        SkillTaggedCollaboratablePersonListFragment fragment = (SkillTaggedCollaboratablePersonListFragment) o;
        fragment.androidInjector = subComponent.createInjector();

        // Each inject() call reads the repository from the sub-component's provider and wraps it
        // in a new PersonListItemStore.
        SkillTaggedPeopleRepository repository = subComponent.taggedPersonTabItemsStoreProvider.get();
        PersonListItemStore store = new PersonListItemStore(repository);

        Context context = appComponent.baseComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        // The first ImageLoader2, used only by the user icon binder together with the app
        // component's BitmapStream.
        ImageLoader2 imageLoader2 = imageLoader();
        BitmapStream bitmapStream = appComponent.provideBitmapStreamProvider.get();
        UserIconBinder userIconBinder = new UserIconBinder(imageLoader2, bitmapStream);

        // Context is looked up three times in inject(). TagDependencies receives the first, the
        // department binder the second, and the card image loader the third.
        Context context2 = appComponent.baseComponent.getContext();
        Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable component method");
        DepartmentTitleBinder departmentTitleBinder = new DepartmentTitleBinder(context2);

        Context context3 = appComponent.baseComponent.getContext();
        Objects.requireNonNull(context3, "Cannot return null from a non-@Nullable component method");
        // A second, separate ImageLoader2 for CardImageLoader.
        ImageLoader2 imageLoader3 = imageLoader();
        EnvironmentConfig config = appComponent.baseComponent.environmentConfig();
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
        CardImageLoader cardImageLoader = new CardImageLoader(context3, imageLoader3, config);

        TagDependencies tagDependencies = new TagDependencies(context, userIconBinder, departmentTitleBinder, cardImageLoader);

        // The session component's activity field is cast to SkillTaggedPersonListActivity and
        // null-checked. A different or missing activity therefore stops injection here with
        // ClassCastException or NullPointerException, before the adapter exists.
        SkillTaggedPersonListActivity activity = (SkillTaggedPersonListActivity) subComponent.sessionComponent.activity;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        SkillTaggedCollaboratablePersonListAdapter adapter = new SkillTaggedCollaboratablePersonListAdapter(store, tagDependencies, activity);

        ActionLogger actionLogger = AppComponent.actionLogger(appComponent);
        // stateHolder is assigned after construction, so the adapter holds no action logger until
        // this assignment runs.
        adapter.stateHolder = actionLogger;

        // The adapter is the only field set after androidInjector; nothing else built here is
        // stored on the fragment directly.
        fragment.skillTaggedCollaboratablePersonListAdapter = adapter;
    }
}
