/*
 * Fills an EditGalriLiaActivity's injected fields: its android injector, a list adapter, four use
 * cases, two stores and an action logger. inject pulls each dependency from the AppComponent (its
 * dependencies getters, provide methods, static provide helpers and provider fields) and from the
 * ActivityHolder, then assembles the objects with direct constructor calls. Every dependencies
 * getter result is null-checked as it is read, so the first null throws a NullPointerException
 * with the non-@Nullable message. Fields are assigned in order as they are built, so a failure
 * partway leaves earlier fields set and later ones untouched.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import account.AccountIdProvider;
import api.client.ApiProvider;
import api.client.PeopleApi;
import api.client.GalriLiaApi;
import api.factory.ApiProviders;
import app.activity.ActivityHolder;
import app.dispatch5.ScreenStateDispatcher;
import app.environment.EnvironmentConfig;
import app.image.glide.ImageLoader2;
import app.module.StoreModule;
import app.net.ApiHeaders;
import app.preferences.AppPreferences;
import app.session.SessionStore;
import app.tag.ui.SkillTagBinder;
import dagger.android.AndroidInjector;
import useroption.BitmapCache;
import image.tracking.ImageLoadTracker;
import image.wrapper.ImageLoaderWrapper;
import net.dorviria.component.myPage.ui.skill.EditGalriLiaActivity;
import net.dorviria.datasource.sqlite.PersonDao;
import app.deeplink.NetworkClient;
import skilltag.data.MySkillTagRepository;
import skilltag.data.SelectedSkillTagStorage;
import skilltag.data.SkillTagGroupRepository;
import app.mapping.SkillTagGroupStateStorage;
import skilltag.data.SkillTagSelectionStateStorage;
import skilltag.edit.EditSkillTaggingListAdapter;
import skilltag.edit.EditingMySkillTaggingStateFactory;
import skilltag.edit.LoadEditingMySkillTaggingStateUseCase;
import skilltag.edit.MySkillTaggingUpdater;
import skilltag.edit.UpdateMySkillTaggingUseCase;
import skilltag.select.ChangeSelectSkillStateUseCase;
import skilltag.select.ChangeSkillTagGroupStateUseCase;
import skilltag.select.SkillTagSelectionLoader;
import skilltag.store.EditingMySkillTaggingGroupStatesStore;
import skilltag.store.IsEditedMySkillTagsStore;
import skilltag.store.SkillTagEditHistory;
import skilltag.store.SkillTagGroupExpansionStorage;

/**
 * Members injector for EditGalriLiaActivity; each use case gets its own dispatcher lookup and
 * its own dependency instances from the app graph.
 */
public final class EditGalriLiaActivityInjector implements AndroidInjector {
  /**
   * App graph that supplies every dependency below through its dependencies getters, provide
   * methods, static helpers and provider fields.
   */
  public final AppComponent component;
  /**
   * Holder whose activity, cast to EditGalriLiaActivity, goes to the SkillTagBinder and to the
   * list adapter in place of the object passed to inject.
   */
  public final ActivityHolder activityHolder;

  public EditGalriLiaActivityInjector(AppComponent component, ActivityHolder activityHolder) {
    this.component = component;
    this.activityHolder = activityHolder;
  }

  @Override
  public final void inject(Object o) {
    // Any other type throws ClassCastException here; a null argument passes the cast and then
    // fails on the first field write.
    EditGalriLiaActivity activity = (EditGalriLiaActivity) o;
    activity.androidInjector = AppComponent.provideAndroidInjector(this.component);
    // This context goes to the list adapter; a second lookup further down feeds ImageLoader2.
    Context context = this.component.dependencies.getContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    // A null holder activity fails here with the @Provides message, and an activity of another
    // type throws ClassCastException, before anything uses it.
    EditGalriLiaActivity providedActivity = (EditGalriLiaActivity) activityHolder.activity;
    Objects.requireNonNull(providedActivity, "Cannot return null from a non-@Nullable @Provides method");
    SkillTagBinder skillTagBinder = new SkillTagBinder(providedActivity);
    NetworkClient networkClient = this.component.dependencies.getNetworkClient();
    Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
    ImageLoader.ImageCache cache = this.component.dependencies.getImageCache();
    Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable component method");
    Context context1 = this.component.dependencies.getContext();
    Objects.requireNonNull(context1, "Cannot return null from a non-@Nullable component method");
    // API headers come from a component method and, unlike the dependencies getters, are not
    // null-checked before use.
    ApiHeaders apiHeaders = this.component.provideApiHeaders();
    PersonDao personDao = this.component.dependencies.getPersonDao();
    Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
    EnvironmentConfig environmentConfig = this.component.dependencies.getEnvironmentConfig();
    Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
    AppPreferences appPreferences = this.component.dependencies.getAppPreferences();
    Objects.requireNonNull(appPreferences, "Cannot return null from a non-@Nullable component method");
    BitmapCache bitmapCache = this.component.dependencies.getBitmapCache();
    Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
    SessionStore sessionStore = this.component.dependencies.getSessionStore();
    Objects.requireNonNull(sessionStore, "Cannot return null from a non-@Nullable component method");
    ImageLoadTracker imageLoadTracker = this.component.dependencies.getImageLoadTracker();
    Objects.requireNonNull(imageLoadTracker, "Cannot return null from a non-@Nullable component method");
    // Ten inputs in positional order: network client, image cache, the second context, API
    // headers, person DAO, environment config, preferences, bitmap cache, session store and load
    // tracker.
    ImageLoader2 imageLoader = new ImageLoader2(networkClient, cache, context1, apiHeaders, personDao, environmentConfig, appPreferences, bitmapCache, sessionStore, imageLoadTracker);
    // The adapter receives this wrapper rather than ImageLoader2 itself.
    ImageLoaderWrapper imageLoaderWrapper = new ImageLoaderWrapper(imageLoader);
    SkillTagGroupRepository skillTagGroupRepository = this.component.provideSkillTagGroupRepository();
    // The holder's activity is read and null-checked a second time for the adapter instead of
    // reusing the earlier read.
    EditGalriLiaActivity providedActivity1 = (EditGalriLiaActivity) activityHolder.activity;
    Objects.requireNonNull(providedActivity1, "Cannot return null from a non-@Nullable @Provides method");
    // Adapter inputs: the first context, the binder, the wrapped loader, the group repository and
    // the holder's activity.
    activity.editGalriLiaListAdapter = new EditSkillTaggingListAdapter(context, skillTagBinder, imageLoaderWrapper, skillTagGroupRepository, providedActivity1);
    // This first dispatcher goes only to the load use case itself; dispatcher1 and dispatcher2 go
    // to its loader and state factory.
    ScreenStateDispatcher dispatcher = this.component.dependencies.getScreenStateDispatcher();
    Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
    ScreenStateDispatcher dispatcher1 = this.component.dependencies.getScreenStateDispatcher();
    Objects.requireNonNull(dispatcher1, "Cannot return null from a non-@Nullable component method");
    ApiProvider skillTagApi = AppComponent.provideSkillTagApi(this.component);
    SelectedSkillTagStorage selectedSkillTagStorage = this.component.selectedSkillTagStorageProvider.get();
    // The loader gets dispatcher1, the skill tag API provider and one selected-tag storage; the
    // state factory gets a second get() from the same provider field.
    SkillTagSelectionLoader skillTagSelectionLoader = new SkillTagSelectionLoader(dispatcher1, skillTagApi, selectedSkillTagStorage);
    ScreenStateDispatcher dispatcher2 = this.component.dependencies.getScreenStateDispatcher();
    Objects.requireNonNull(dispatcher2, "Cannot return null from a non-@Nullable component method");
    SkillTagSelectionStateStorage selectionStateStorage = AppComponent.provideSkillTagSelectionStateStorage(this.component);
    MySkillTagRepository mySkillTagRepository = this.component.mySkillTagRepositoryProvider.get();
    AccountIdProvider accountIdProvider = this.component.provideAccountIdProvider();
    SelectedSkillTagStorage selectedSkillTagStorage1 = this.component.selectedSkillTagStorageProvider.get();
    SkillTagGroupStateStorage groupStateStorage = AppComponent.provideSkillTagGroupStateStorage(this.component);
    // Six arguments in order: dispatcher2, selection state storage, skill tag repository, account
    // id provider, the second selected-tag storage and the group state storage.
    EditingMySkillTaggingStateFactory editingStateFactory = new EditingMySkillTaggingStateFactory(dispatcher2, selectionStateStorage, mySkillTagRepository, accountIdProvider, selectedSkillTagStorage1, groupStateStorage);
    // The load use case combines the loader and the state factory under the dispatcher fetched
    // first.
    activity.loadEditingMyGalriLiaStateUseCase = new LoadEditingMySkillTaggingStateUseCase(dispatcher, skillTagSelectionLoader, editingStateFactory);
    ScreenStateDispatcher dispatcher3 = this.component.dependencies.getScreenStateDispatcher();
    Objects.requireNonNull(dispatcher3, "Cannot return null from a non-@Nullable component method");
    AppComponent appComponent = this.component;
    // The GalriLiaApi provider is built inline with ApiProviders.create from the API module,
    // client and error handler instead of a component provide method.
    ApiProvider galriLiaApi = ApiProviders.create(appComponent.apiModule, appComponent.provideApiClient(), GalriLiaApi.class, appComponent.provideApiErrorHandler());
    SkillTagSelectionStateStorage selectionStateStorage1 = AppComponent.provideSkillTagSelectionStateStorage(this.component);
    ScreenStateDispatcher dispatcher4 = this.component.dependencies.getScreenStateDispatcher();
    Objects.requireNonNull(dispatcher4, "Cannot return null from a non-@Nullable component method");
    ApiProvider<PeopleApi> peopleApi = this.component.providePeopleApi();
    AccountIdProvider accountIdProvider1 = this.component.provideAccountIdProvider();
    MySkillTagRepository mySkillTagRepository1 = this.component.mySkillTagRepositoryProvider.get();
    // The updater takes dispatcher4, the People API provider, an account id provider and a
    // repository from their own lookups, separate from those given to the state factory.
    MySkillTaggingUpdater myGalriLiaUpdater = new MySkillTaggingUpdater(dispatcher4, peopleApi, accountIdProvider1, mySkillTagRepository1);
    // dispatcher3 was fetched before the updater's dispatcher4 and is the one the update use case
    // receives, along with the GalriLiaApi provider and a fresh selection state storage lookup.
    activity.updateMyGalriLiaUseCase = new UpdateMySkillTaggingUseCase(dispatcher3, galriLiaApi, selectionStateStorage1, myGalriLiaUpdater);
    ScreenStateDispatcher dispatcher5 = this.component.dependencies.getScreenStateDispatcher();
    Objects.requireNonNull(dispatcher5, "Cannot return null from a non-@Nullable component method");
    SkillTagSelectionStateStorage selectionStateStorage2 = AppComponent.provideSkillTagSelectionStateStorage(this.component);
    // Selecting a skill needs only a dispatcher and the selection state storage.
    activity.changeSelectSkillStateUseCase = new ChangeSelectSkillStateUseCase(dispatcher5, selectionStateStorage2);
    ScreenStateDispatcher dispatcher6 = this.component.dependencies.getScreenStateDispatcher();
    Objects.requireNonNull(dispatcher6, "Cannot return null from a non-@Nullable component method");
    SkillTagGroupStateStorage groupStateStorage1 = AppComponent.provideSkillTagGroupStateStorage(this.component);
    // Group expand or collapse changes use their own group state storage lookup, separate from the
    // one given to the state factory.
    activity.changeSkillTagGroupStateUseCase = new ChangeSkillTagGroupStateUseCase(dispatcher6, groupStateStorage1);
    AppComponent appComponent1 = this.component;
    StoreModule storeModule = appComponent1.storeModule;
    MySkillTagRepository mySkillTagRepository2 = appComponent1.mySkillTagRepositoryProvider.get();
    AccountIdProvider accountIdProvider2 = appComponent1.provideAccountIdProvider();
    SkillTagEditHistory skillTagEditHistory = appComponent1.skillTagEditHistoryProvider.get();
    // The edit-status store is built from a repository, an account id provider and the edit
    // history, with no call into StoreModule.
    IsEditedMySkillTagsStore isEditedMyWelroLioStore = new IsEditedMySkillTagsStore(mySkillTagRepository2, accountIdProvider2, skillTagEditHistory);
    // the store is built inline, but the module instance still has to be present
    Objects.requireNonNull(storeModule);
    // Assigned only after the module check passes, so a null storeModule leaves this field and all
    // later ones unset.
    activity.isEditedMyWelroLioStore = isEditedMyWelroLioStore;
    // The action logger comes from a static AppComponent helper and gets no null check here.
    activity.actionLogger = AppComponent.provideActionLogger(this.component);
    AppComponent appComponent2 = this.component;
    StoreModule storeModule1 = appComponent2.storeModule;
    SkillTagGroupRepository skillTagGroupRepository1 = appComponent2.provideSkillTagGroupRepository();
    SkillTagGroupExpansionStorage expansionStorage = appComponent2.skillTagGroupExpansionStorageProvider.get();
    // Group states are built from the group repository and the expansion storage taken from its
    // provider field.
    EditingMySkillTaggingGroupStatesStore groupStatesStore = new EditingMySkillTaggingGroupStatesStore(skillTagGroupRepository1, expansionStorage);
    // A null module throws here after the store is built, before the activity field is written.
    Objects.requireNonNull(storeModule1);
    activity.editingMyGalriLiaGroupStatesStore = groupStatesStore;
  }
}
