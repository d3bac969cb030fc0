/*
 * Injects the skill view activity. It builds load and delete tagging use cases, an items adapter
 * backed by a store and a tag binder, a mark use case, an explain dialog store and two loggers,
 * then assigns each to the activity. The load and delete use cases take the same four kinds of
 * input, each fetched anew for its own use case. The binder and the adapter take the activity from
 * the activity module. Two stores are built directly from the app component's parts, and
 * skillStoreModule is only null-checked.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import net.dorviria.component.myPage.ui.skill.MySkillViewActivity;
import net.dorviria.component.myPage.ui.skill.GalriLiaItemsAdapter;
import api.client.ApiProvider;
import api.client.PeopleApi;
import app.actionlog.ActionLogger;
import app.actionlog.NotificationKindLogger;
import app.core.module.StoreModule;
import app.deeplink.NetworkClient;
import app.dispatch5.ScreenStateDispatcher;
import app.environment.EnvironmentConfig;
import app.image.glide.ImageLoader2;
import app.mapping.SkillTagExplainDialogStore;
import app.mapping.GalriLiaItemsStore;
import app.mapping.SkillTaggingsStorage;
import app.navigation3.NavigationIntents;
import app.net.ApiHeaders;
import app.person2.PersonIdMatcher;
import app.person2.PersonIdRawValueRepository;
import app.preferences.AppPreferences;
import app.tag.ui.TagItemBinder;
import callback2.Callback;
import marking.MarkMySkillViewActivityUseCase;
import myskill.DeleteMySkillTaggingUseCase;
import myskill.LoadMySkillTaggingUseCase;
import galrilia.PersonSkillTagRepository;
import useroption.BitmapCache;
import com.android.volley.RequestQueue;
import binding.ActivityModule;
import net.dorviria.datasource.sqlite.PersonDao;
import user.settings.UserSettings;

public final class MySkillViewActivityMembersInjector implements dagger.android.AndroidInjector {
    public final AppComponent component;
    public final ActivityModule module;

    public MySkillViewActivityMembersInjector(AppComponent appComponent, ActivityModule activityModule) {
        this.component = appComponent;
        this.module = activityModule;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        MySkillViewActivity myskillviewactivity = (MySkillViewActivity) obj;
        myskillviewactivity.androidInjector = AppComponent.injectorFactory(this.component);
        ScreenStateDispatcher loadDispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(loadDispatcher, "Cannot return null from a non-@Nullable component method");
        // The people API, the person id repository and the skill tag repository supplier are used
        // without null checks, unlike the core component getters.
        ApiProvider<PeopleApi> loadPeopleApi = this.component.peopleApi();
        PersonIdRawValueRepository loadPersonIds = this.component.personIdRawValueRepository();
        PersonSkillTagRepository loadWelroLio = this.component.personSkillTagRepositoryProvider.get();
        myskillviewactivity.loadMyGalriLiaUseCase = new LoadMySkillTaggingUseCase(loadDispatcher, loadPeopleApi, loadPersonIds, loadWelroLio);
        AppComponent itemsComponent = this.component;
        // The module is read here but null-checked only after the items store is built, so a null
        // module still lets that construction run first.
        StoreModule itemsStoreModule = itemsComponent.skillStoreModule;
        Context itemsContext = itemsComponent.coreComponent.getContext();
        Objects.requireNonNull(itemsContext, "Cannot return null from a non-@Nullable component method");
        // The storage comes from a supplier on the app component, and the dialog store below reads
        // the same supplier again.
        SkillTaggingsStorage itemsStorage = itemsComponent.skillTaggingsStorageProvider.get();
        PersonIdMatcher personIdMatcher = itemsComponent.personIdMatcher();
        GalriLiaItemsStore galriLiaItemsStore = new GalriLiaItemsStore(itemsContext, itemsStorage, personIdMatcher);
        // the module is only null-checked; the store is built here directly
        Objects.requireNonNull(itemsStoreModule);
        // The binder and the image loader each fetch their own context, both through the same core
        // getter.
        Context binderContext = this.component.coreComponent.getContext();
        Objects.requireNonNull(binderContext, "Cannot return null from a non-@Nullable component method");
        RequestQueue accountProvider = this.component.coreComponent.accountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = this.component.coreComponent.imageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context imageContext = this.component.coreComponent.getContext();
        Objects.requireNonNull(imageContext, "Cannot return null from a non-@Nullable component method");
        AppPreferences preferences = this.component.createPrefsStore();
        PersonDao personDao = this.component.coreComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        NetworkClient networkClient = this.component.coreComponent.networkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        ApiHeaders apiHeaders = this.component.coreComponent.apiHeaders();
        Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = this.component.coreComponent.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        Callback callback = this.component.coreComponent.callback();
        Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
        BitmapCache bitmapCache = this.component.coreComponent.bitmapCache();
        Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
        // The arguments follow the same order as in the company screen injector: queue, cache,
        // context, preferences, dao, client, headers, config, callback, bitmap cache. All are
        // checked except preferences.
        ImageLoader2 imageLoader = new ImageLoader2(accountProvider, imageCache, imageContext, preferences, personDao, networkClient, apiHeaders, environmentConfig, callback, bitmapCache);
        // The binder uses the module's activity, which is read and checked again for the adapter
        // below.
        MySkillViewActivity binderActivity = (MySkillViewActivity) this.module.activity;
        Objects.requireNonNull(binderActivity, "Cannot return null from a non-@Nullable @Provides method");
        ActionLogger binderLogger = AppComponent.actionLogger(this.component);
        // The tag binder joins the context, the image loader, the module's activity and a logger,
        // and the adapter uses it with the items store.
        TagItemBinder tagItemBinder = new TagItemBinder(binderContext, imageLoader, binderActivity, binderLogger);
        MySkillViewActivity adapterActivity = (MySkillViewActivity) this.module.activity;
        Objects.requireNonNull(adapterActivity, "Cannot return null from a non-@Nullable @Provides method");
        myskillviewactivity.galriLiaItemsAdapter = new GalriLiaItemsAdapter(galriLiaItemsStore, tagItemBinder, adapterActivity);
        // A null here leaves the adapter and the load use case assigned, but every field after
        // this one unset.
        NavigationIntents navigationIntents = this.component.coreComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        myskillviewactivity.activityIntentResolver = navigationIntents;
        myskillviewactivity.actionLogger = AppComponent.actionLogger(this.component);
        // The delete use case mirrors the load use case above, built with freshly fetched inputs
        // of the same four kinds.
        ScreenStateDispatcher deleteDispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(deleteDispatcher, "Cannot return null from a non-@Nullable component method");
        ApiProvider<PeopleApi> deletePeopleApi = this.component.peopleApi();
        PersonIdRawValueRepository deletePersonIds = this.component.personIdRawValueRepository();
        PersonSkillTagRepository deleteWelroLio = this.component.personSkillTagRepositoryProvider.get();
        myskillviewactivity.deleteMyGalriLiaUseCase = new DeleteMySkillTaggingUseCase(deleteDispatcher, deletePeopleApi, deletePersonIds, deleteWelroLio);
        ScreenStateDispatcher markDispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(markDispatcher, "Cannot return null from a non-@Nullable component method");
        UserSettings markUserSettings = this.component.userSettings();
        // The mark use case needs only a dispatcher and the user settings.
        myskillviewactivity.markMySkillViewActivityUseCase = new MarkMySkillViewActivityUseCase(markDispatcher, markUserSettings);
        // The explain dialog store follows the items store pattern: the module is read first, the
        // store is built, and the module is null-checked afterward.
        AppComponent dialogComponent = this.component;
        StoreModule dialogStoreModule = dialogComponent.skillStoreModule;
        UserSettings dialogUserSettings = dialogComponent.userSettings();
        SkillTaggingsStorage dialogStorage = dialogComponent.skillTaggingsStorageProvider.get();
        PersonIdRawValueRepository dialogPersonIds = dialogComponent.personIdRawValueRepository();
        SkillTagExplainDialogStore explainDialogStore = new SkillTagExplainDialogStore(dialogUserSettings, dialogStorage, dialogPersonIds);
        Objects.requireNonNull(dialogStoreModule);
        myskillviewactivity.isNeedToDisplaySkillTagExplainDialogStore = explainDialogStore;
        ActionLogger notificationLogger = AppComponent.actionLogger(this.component);
        // The notification logger wraps the result of a separate actionLogger call, not the field
        // assigned just above.
        myskillviewactivity.notificationActionLogger = new NotificationKindLogger(notificationLogger);
    }
}
