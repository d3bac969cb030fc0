/*
 * Wires up a following-users management activity by taking shared objects from a parent component
 * and its core component and building the remaining helpers fresh on each injection. The
 * constructor sets up a module-backed factory and a provider for the selected person-id list.
 * inject casts its argument and passes it to a private method that fills every injected field in
 * turn. That method builds a list adapter from concatenated user and page lists, selection helpers
 * and a next-page delegate, then assigns use cases for loading pages, unfollowing and clearing,
 * along with count and status stores.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;
import java.util.Objects;

import dagger.android.AndroidInjector;
import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
import supply.Provider;
import useroption.BitmapCache;
import useroption.BitmapStream;
import following.PersonServiceCall;
import following.UnfollowUsersUseCase;
import app.userstatus.UserStatusRepository;
import app.ui.toggle.FollowingUsersDelegate;
import app.ui.toggle.NextPageLoadingDelegate;
import app.ui.toggle.SelectionDependencies;
import app.webview.MutableValue;
import app.net.ApiHeaders;
import callback2.Callback;
import com.android.volley.RequestQueue;
import app.image.glide.ImageLoader2;
import ob.DoubleCheck;
import api.client.ApiProvider;
import app.preferences.AppPreferences;
import app.core.sd.RealmModule;
import app.environment.EnvironmentConfig;
import app.di.providers.ManagerProvider;
import app.di.providers.SwitchingProvider;
import app.deeplink.NetworkClient;
import app.ui3.ActivityTapListener;
import app.model5.RealmProvider;
import app.dispatch5.ScreenStateDispatcher;
import y0.ActivityModule;
import json.callback.NodeSink;
import app.feed2.PagedFeedSourceAlt;
import app.feed2.SummaryFeedSourceAlt;
import app.navigation3.NavigationIntents;
import stream.FollowingUserCountSource;
import app.realm2.ConcatenatedPageList;
import app.realm2.EntityProviderFactory;
import app.realm2.PageList;
import app.realm2.UserList;

import net.dorviria.component.following.ui.ManageFollowingUsersActivity;
import net.dorviria.component.following.ui.adapter.ManageFollowingUsersAdapter;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.domain.person.PersonId;

public final class ManageFollowingUsersInjector implements AndroidInjector {

  /**
   * Source of app-wide bindings, reached three ways: direct fields, getters on coreComponent, and
   * static AppComponent helpers that take this component as an argument.
   */
  public final AppComponent parentComponent;

  /**
   * Given to both providers built in the constructor, and null-checked again several times during
   * injection before bindings that depend on it are read.
   */
  public final ActivityModule module;

  /**
   * Built once per injector, then read twice per injection: once for the adapter's selection
   * dependencies and once for the activity's selectedPersonIdsStorage. Whatever instance sharing
   * this provider gives therefore applies to both.
   */
  public Provider<MutableValue<List<PersonId>>> selectedPersonIdsProvider;

  /**
   * Passed into the ActivityTapListener, so row taps go through the same module.
   */
  public ManagerProvider moduleFactory;

  public ManageFollowingUsersInjector(AppComponent parentComponent, ActivityModule module) {
    this.parentComponent = parentComponent;
    this.module = module;
    // The same module and selector value 3 are passed to the SwitchingProvider below.
    this.moduleFactory = new ManagerProvider(module, 3);

    this.selectedPersonIdsProvider = DoubleCheck.<MutableValue<List<PersonId>>>provider(new SwitchingProvider(module, 3));
  }

  /**
   * Each call builds a new PagedFeedSourceAlt. inject calls this twice, so the next-page delegate
   * and the activity's loadFollowingUserListPageUseCase hold separate objects. A null dispatcher
   * throws NullPointerException before anything is built.
   */
  public final PagedFeedSourceAlt createLoadFollowingUserListPageUseCase() {
    ScreenStateDispatcher dispatcher = parentComponent.coreComponent.getScreenStateDispatcher();
    Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
    ApiProvider apiProvider = AppComponent.getApiProvider(parentComponent);
    NodeSink nodeSink = AppComponent.getNodeSink(parentComponent);
    return new PagedFeedSourceAlt(dispatcher, apiProvider, nodeSink);
  }

  @Override
  public final void inject(Object instance) {
    // A ClassCastException is thrown if the argument is not a ManageFollowingUsersActivity.
    injectManageFollowingUsersActivity((ManageFollowingUsersActivity) instance);
  }

  /**
   * Assigns the activity's fields one after another and returns the same instance. Any null from a
   * core-component getter stops injection partway, leaving the fields assigned before it set.
   */
  private ManageFollowingUsersActivity injectManageFollowingUsersActivity(
      ManageFollowingUsersActivity instance) {
    instance.androidInjector = AppComponent.injectorFactory(this.parentComponent);
    RealmModule realmModule = parentComponent.realmModule;
    RealmProvider realmProvider = parentComponent.coreComponent.getRealmProvider();
    // Each getter result is checked as soon as it is fetched, so the failure message points at the
    // binding that returned null.
    Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
    // the module instances must be present before their bindings are used
    Objects.requireNonNull(realmModule);
    Objects.requireNonNull(module);
    UserList userList = new UserList(realmProvider);
    PageList pageList = new PageList(realmProvider);
    // Both lists read from the one RealmProvider fetched above. The adapter gets them through this
    // combined list.
    ConcatenatedPageList pageLists = new ConcatenatedPageList(userList, pageList);
    NavigationIntents navigationIntents = parentComponent.coreComponent.getNavigationIntents();
    Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
    ActivityTapListener tapListener = new ActivityTapListener(moduleFactory, navigationIntents);
    Objects.requireNonNull(module);
    // The context is fetched twice, once here for the title binder and once below for the image
    // loader. Each fetch has its own null check.
    Context context = parentComponent.coreComponent.getContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    DepartmentTitleBinder departmentTitleBinder = new DepartmentTitleBinder(context);
    RequestQueue accountProvider = parentComponent.coreComponent.getAccountProvider();
    Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
    ImageLoader.ImageCache imageCache = parentComponent.coreComponent.getImageCache();
    Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
    Context imageContext = parentComponent.coreComponent.getContext();
    Objects.requireNonNull(imageContext, "Cannot return null from a non-@Nullable component method");
    AppPreferences preferences = parentComponent.createPrefsStore();
    PersonDao personDao = parentComponent.coreComponent.getPersonDao();
    Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
    EnvironmentConfig environmentConfig = parentComponent.coreComponent.getEnvironmentConfig();
    Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
    Callback callback = parentComponent.coreComponent.getCallback();
    Objects.requireNonNull(callback, "Cannot return null from a non-@Nullable component method");
    ApiHeaders apiHeaders = parentComponent.coreComponent.getApiHeaders();
    Objects.requireNonNull(apiHeaders, "Cannot return null from a non-@Nullable component method");
    NetworkClient networkClient = parentComponent.coreComponent.getNetworkClient();
    Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
    BitmapCache bitmapCache = parentComponent.coreComponent.getBitmapCache();
    Objects.requireNonNull(bitmapCache, "Cannot return null from a non-@Nullable component method");
    // The image loader gets its ten dependencies in the order gathered above. Changing its
    // constructor means reordering these locals to match.
    ImageLoader2 imageLoader = new ImageLoader2(accountProvider, imageCache, imageContext, preferences, personDao, environmentConfig, callback, apiHeaders, networkClient, bitmapCache);
    BitmapStream bitmapStream = parentComponent.bitmapStreamProvider.get();
    // Icons go through the ImageLoader2 together with the parent component's bitmap stream.
    UserIconBinder userIconBinder = new UserIconBinder(imageLoader, bitmapStream);
    MutableValue<List<PersonId>> selectedPersonIds = selectedPersonIdsProvider.get();
    // Groups tap handling, department titles, user icons and the current selection, so the adapter
    // gets them as one object.
    SelectionDependencies selectionDependencies = new SelectionDependencies(tapListener, departmentTitleBinder, userIconBinder, selectedPersonIds);
    PagedFeedSourceAlt loadPageUseCase = createLoadFollowingUserListPageUseCase();
    Objects.requireNonNull(module);
    NextPageLoadingDelegate nextPageLoadingDelegate = new NextPageLoadingDelegate(loadPageUseCase);
    ManageFollowingUsersAdapter adapter = new ManageFollowingUsersAdapter(pageLists, selectionDependencies, nextPageLoadingDelegate);
    instance.binder = new FollowingUsersDelegate(adapter);
    // This second call gives the activity its own page-loading use case, separate from the one
    // held by nextPageLoadingDelegate.
    instance.loadFollowingUserListPageUseCase = createLoadFollowingUserListPageUseCase();
    FollowingUserCountSource followingUserCountSource = AppComponent.getFollowingUserCountSource(this.parentComponent);
    Objects.requireNonNull(module);
    // The count source is cast to EntityProviderFactory. A ClassCastException is thrown here if
    // the bound source does not implement it.
    instance.followingUserCountStore = ((EntityProviderFactory) followingUserCountSource).create();
    ScreenStateDispatcher unfollowDispatcher = parentComponent.coreComponent.getScreenStateDispatcher();
    Objects.requireNonNull(unfollowDispatcher, "Cannot return null from a non-@Nullable component method");
    ApiProvider unfollowApiProvider = AppComponent.getApiProvider(this.parentComponent);
    // The unfollow use case needs a SummaryFeedSourceAlt, so a second dispatcher, ApiProvider and
    // NodeSink are fetched here to build one just for it.
    ScreenStateDispatcher summaryDispatcher = parentComponent.coreComponent.getScreenStateDispatcher();
    Objects.requireNonNull(summaryDispatcher, "Cannot return null from a non-@Nullable component method");
    ApiProvider summaryApiProvider = AppComponent.getApiProvider(this.parentComponent);
    NodeSink summaryNodeSink = AppComponent.getNodeSink(this.parentComponent);
    SummaryFeedSourceAlt summaryFeedSource = new SummaryFeedSourceAlt(summaryDispatcher, summaryApiProvider, summaryNodeSink);
    // Combines the earlier unfollow dispatcher and ApiProvider with the summary feed source built
    // just above.
    instance.unfollowUsersUseCase = new UnfollowUsersUseCase(unfollowDispatcher, unfollowApiProvider, summaryFeedSource);
    UserStatusRepository userStatusRepository = parentComponent.coreComponent.getUserStatusRepository();
    Objects.requireNonNull(userStatusRepository, "Cannot return null from a non-@Nullable component method");
    // The repository is set on the field unchanged, with no wrapping.
    instance.userStatusStore = userStatusRepository;
    ScreenStateDispatcher clearDispatcher = parentComponent.coreComponent.getScreenStateDispatcher();
    Objects.requireNonNull(clearDispatcher, "Cannot return null from a non-@Nullable component method");
    NodeSink clearNodeSink = AppComponent.getNodeSink(this.parentComponent);
    // The clear use case needs only a dispatcher and a NodeSink, with no ApiProvider.
    instance.clearFollowingUsersUseCase = new PersonServiceCall(clearDispatcher, clearNodeSink);
    // The selection storage is read from the same provider as the adapter's selection
    // dependencies, so both draw on one source for selected ids.
    instance.selectedPersonIdsStorage = selectedPersonIdsProvider.get();
    return instance;
  }
}
