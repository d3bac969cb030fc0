/*
 * Wires an EditingOtherSkillTagListActivity when inject is called. It builds the list adapter with
 * an image loader, then the load, update, skill-select and group-state use cases, then two stores
 * keyed to the activity's person id. Most collaborators come from the AppComponent's dependencies
 * object or its factory methods, and each dependency lookup is checked with
 * Objects.requireNonNull. The activity held by the ActivityScopeModule given at construction
 * supplies the skill tag binder, the adapter's activity argument and the PersonId. Each use case
 * makes its own getScreenStateDispatcher call, so whether they share one dispatcher depends on
 * what that method returns.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import com.android.volley.RequestQueue;
import welrolio.EditWelroLioAdapter;
import api.client.ApiProvider;
import api.client.PeopleApi;
import useroption.BitmapCache;
import callback2.Callback;
import app.deeplink.NetworkClient;
import dagger.android.AndroidInjector;
import app.dispatch5.ScreenStateDispatcher;
import app.environment.EnvironmentConfig;
import app.net.ApiHeaders;
import app.image.glide.ImageLoader2;
import app.mapping.EditingSkillTagStateStorage;
import mapping.PersonSkillChangeSource;
import app.mapping.SkillTagGroupStateStorage;
import app.mapping.SkillTagStateStore;
import app.preferences.AppPreferences;
import person.query.PersonRecommendationQuery;
import person.query.PersonSkillQuery;
import person.query.PersonSkillTaggingQuery;
import person.query.PersonSkillUpdateCommand;
import scope.ActivityScopeModule;
import session.SessionWrapper;
import app.skilltag2.SkillTagGroupStateUpdater;
import app.skilltag2.SkillTagGroupsPreloader;
import app.skilltag2.SkillTagStateUpdater;
import galrilia.CardService;
import galrilia.SkillTagEditor;
import galrilia.SkillTagGroupEditor;
import galrilia.SkillTagGroupLookup;
import galrilia.SkillTaggingsRepository;
import app.tag.ui.SkillTagBinder;
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.person.PersonId;

public final class EditingOtherSkillTagListActivityInjector implements AndroidInjector {

    public final AppComponent appComponent;
    /**
     * Holds the activity this injector was created for. inject casts its instance field three
     * times, so it must hold a non-null EditingOtherSkillTagListActivity or injection fails
     * partway.
     */
    public final ActivityScopeModule activityScopeModule;

    public EditingOtherSkillTagListActivityInjector(AppComponent appComponent, ActivityScopeModule activityScopeModule) {
        this.appComponent = appComponent;
        this.activityScopeModule = activityScopeModule;
    }

    @Override
    public final void inject(Object o) {
        EditingOtherSkillTagListActivity instance = (EditingOtherSkillTagListActivity) o;
        instance.androidInjector = AppComponent.androidInjector(this.appComponent);
        Context context = this.appComponent.dependencies.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        CardService cardService = this.appComponent.createCardService();
        // The RequestQueue returned by getAccountProvider becomes the first argument of
        // ImageLoader2 below.
        RequestQueue accountProvider = this.appComponent.dependencies.getAccountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = this.appComponent.dependencies.getImageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        // Context is fetched a second time for the image loader; the adapter below receives the
        // earlier lookup.
        Context imageContext = this.appComponent.dependencies.getContext();
        Objects.requireNonNull(imageContext, "Cannot return null from a non-@Nullable component method");
        AppPreferences preferences = this.appComponent.createPrefsStore();
        PersonDao personDao = this.appComponent.dependencies.getPersonDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = this.appComponent.dependencies.getEnvironmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        Callback callback = this.appComponent.dependencies.getCallback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = this.appComponent.dependencies.getApiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = this.appComponent.dependencies.getNetworkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = this.appComponent.dependencies.getBitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        // ImageLoader2 takes ten collaborators in this order. Every dependency lookup feeding it
        // is null-checked above, while the preferences store comes from the component's
        // createPrefsStore factory instead.
        ImageLoader2 imageLoader = new ImageLoader2(accountProvider, imageCache, imageContext, preferences, personDao, environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
        // A second ActivityScopeModule wraps the image loader, and this one, not the injector's
        // own module, is what the adapter receives.
        ActivityScopeModule imageLoaderModule = new ActivityScopeModule(imageLoader);
        // The scoped instance is cast to the activity type, and a null value throws
        // NullPointerException with the @Provides message.
        EditingOtherSkillTagListActivity binderActivity = (EditingOtherSkillTagListActivity) this.activityScopeModule.instance;
        Objects.requireNonNull(binderActivity, "Cannot return null from a non-@Nullable @Provides method");
        SkillTagBinder skillTagBinder = new SkillTagBinder(binderActivity);
        EditingOtherSkillTagListActivity activity = (EditingOtherSkillTagListActivity) this.activityScopeModule.instance;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        // Adapter arguments in order: the first Context, the card service, the image loader
        // module, the skill tag binder, and the scoped activity.
        instance.adapter = new EditWelroLioAdapter(context, cardService, imageLoaderModule, skillTagBinder, activity);
        ScreenStateDispatcher loadDispatcher = this.appComponent.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(loadDispatcher, "Cannot return null from a non-@Nullable component method");
        ScreenStateDispatcher preloadDispatcher = this.appComponent.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(preloadDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider apiProvider = AppComponent.createApiProvider(this.appComponent);
        SkillTagGroupLookup preloadGroupLookup = this.appComponent.skillTagGroupLookupProvider.get();
        // The preloader and the tagging query built next are handed to PersonRecommendationQuery,
        // in that order, as the two parts of the load use case.
        SkillTagGroupsPreloader preloader = new SkillTagGroupsPreloader(preloadDispatcher, apiProvider, preloadGroupLookup);
        ScreenStateDispatcher queryDispatcher = this.appComponent.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(queryDispatcher, "Cannot return null from a non-@Nullable component method");
        SkillTagEditor queryEditor = AppComponent.createSkillTagEditor(this.appComponent);
        SkillTaggingsRepository queryRepository = this.appComponent.skillTagRepositoryProvider.get();
        SkillTagGroupLookup queryGroupLookup = this.appComponent.skillTagGroupLookupProvider.get();
        SkillTagGroupEditor queryGroupEditor = AppComponent.createSkillTagGroupEditor(this.appComponent);
        // The tagging query mixes editors from the component's factory methods with a repository
        // and a group lookup taken from provider fields.
        PersonSkillTaggingQuery taggingQuery = new PersonSkillTaggingQuery(queryDispatcher, queryEditor, queryRepository, queryGroupLookup, queryGroupEditor);
        instance.loadEditingOtherGalriLiaStateUseCase = new PersonRecommendationQuery(loadDispatcher, preloader, taggingQuery);
        ScreenStateDispatcher updateDispatcher = this.appComponent.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(updateDispatcher, "Cannot return null from a non-@Nullable component method");
        // The update path needs a PersonSkillQuery of its own. A second PeopleApi provider and a
        // repository from skillTagRepositoryProvider are therefore fetched for it before the
        // command is built.
        ApiProvider<PeopleApi> updateApiProvider = this.appComponent.createPeopleApiProvider();
        SkillTagEditor updateEditor = AppComponent.createSkillTagEditor(this.appComponent);
        ScreenStateDispatcher skillQueryDispatcher = this.appComponent.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(skillQueryDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<PeopleApi> skillQueryApiProvider = this.appComponent.createPeopleApiProvider();
        SkillTaggingsRepository skillQueryRepository = this.appComponent.skillTagRepositoryProvider.get();
        PersonSkillQuery skillQuery = new PersonSkillQuery(skillQueryDispatcher, skillQueryApiProvider, skillQueryRepository);
        SessionWrapper sessionWrapper = this.appComponent.createSessionWrapper();
        // Command arguments in order: dispatcher, API provider, editor, the skill query just
        // built, then the session wrapper from createSessionWrapper.
        instance.updateGalriLiaUseCase = new PersonSkillUpdateCommand(updateDispatcher, updateApiProvider, updateEditor, skillQuery, sessionWrapper);
        // Selecting a skill and changing a group's state are separate use cases. Each has its own
        // dispatcher lookup and its own editor from the component factories.
        ScreenStateDispatcher selectDispatcher = this.appComponent.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(selectDispatcher, "Cannot return null from a non-@Nullable component method");
        SkillTagEditor selectEditor = AppComponent.createSkillTagEditor(this.appComponent);
        instance.changeSelectSkillStateUseCase = new SkillTagStateUpdater(selectDispatcher, selectEditor);
        ScreenStateDispatcher groupDispatcher = this.appComponent.dependencies.getScreenStateDispatcher();
        Objects.requireNonNull(groupDispatcher, "Cannot return null from a non-@Nullable component method");
        SkillTagGroupEditor groupEditor = AppComponent.createSkillTagGroupEditor(this.appComponent);
        instance.changeSkillTagGroupStateUseCase = new SkillTagGroupStateUpdater(groupDispatcher, groupEditor);
        instance.actionLogger = AppComponent.createActionLogger(this.appComponent);
        SkillTaggingsRepository editedRepository = this.appComponent.skillTagRepositoryProvider.get();
        EditingSkillTagStateStorage editingStorage = this.appComponent.editingSkillTagStateStorageProvider.get();
        // The PersonId is read from the scoped activity at inject time, so it must already be
        // available when injection runs; a null id throws NullPointerException.
        PersonId personId = ((EditingOtherSkillTagListActivity) this.activityScopeModule.instance).getPersonId();
        Objects.requireNonNull(personId, "Cannot return null from a non-@Nullable @Provides method");
        // Arguments in order: the repository, the person id, then the editing storage, which was
        // fetched first but is passed last.
        instance.isEditedOtherWelroLioStore = new PersonSkillChangeSource(editedRepository, personId, editingStorage);
        CardService groupStateCardService = this.appComponent.createCardService();
        SkillTagGroupStateStorage groupStateStorage = this.appComponent.skillTagGroupStateStorageProvider.get();
        // The group-state store combines a fresh createCardService call with the storage from
        // skillTagGroupStateStorageProvider.
        instance.editingOtherGalriLiaGroupStatesStore = new SkillTagStateStore(groupStateCardService, groupStateStorage);
    }
}
