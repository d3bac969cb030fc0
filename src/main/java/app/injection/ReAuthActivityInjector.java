/*
 * Injects a ReAuthActivity with its android injector, a LoginStateUseCase, the account manager and
 * the intent resolver. Most of the work builds an AppDataReset. It is constructed from two Context
 * lookups and then filled field by field with the request queue, the database provider, the
 * ProviderFactory made in the constructor, several caches and other stores. It is then handed to
 * the LoginStateUseCase together with the dispatcher, a Context, a BackgroundSyncScheduler and a
 * LoginStateRepository. Each lookup on component.dependencies is null-checked, so a missing
 * dependency stops injection partway through with a NullPointerException.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.util.Objects;

import com.android.volley.RequestQueue;
import dagger.android.AndroidInjector;
import app.database.DatabaseProvider;
import app.deeplink.NetworkClient;
import app.dispatch5.ScreenStateDispatcher;
import image.BitmapCache;
import theme.LoginStateRepository;
import app.navigation3.NavigationIntents;
import net.dorviria.component.main.ui.forceLogout.ReAuthActivity;
import net.dorviria.net.account.EightNewAccountManager;
import app.net.ProviderFactory;
import app.mapping2.LoginStateUseCase;
import appreset.AppDataReset;
import appreset.BackgroundSyncScheduler;
import usericon.IconCache;
import app.view.PushMessagingService;

public final class ReAuthActivityInjector implements AndroidInjector {
  /**
   * Created once per injector and assigned as AppDataReset.userProvider on each inject call, so
   * all AppDataReset objects from one injector share it.
   */
  public ProviderFactory tokenFactory;
  public final AppComponent component;

  public ReAuthActivityInjector(AppComponent component) {
    this.component = component;
    // Reads the component's three provider factories at construction time, the same way
    // AllSyncWorkerInjector does.
    this.tokenFactory= ProviderFactory.createApiClient(component.accountProviderFactory,component.tokenProviderFactory,component.headerProviderFactory);
  }

  @Override
  public final void inject(Object injectable){
    // Throws ClassCastException for any argument that is not a ReAuthActivity.
    ReAuthActivity reAuthActivity=(ReAuthActivity)injectable;
    // Set first; if a later null check throws, the activity keeps this injector but gets no
    // logoutUseCase, accountManager or activityIntentResolver.
    reAuthActivity.androidInjector= AppComponent.injectorFactory(component);
    ScreenStateDispatcher screenStateDispatcher=this.component.dependencies.dispatcher();

    Objects.requireNonNull(screenStateDispatcher,"Cannot return null from a non-@Nullable component method");

    Context context = this.component.dependencies.getContext();
    Objects.requireNonNull(context,
            "Cannot return null from a non-@Nullable component method");

    // The scheduler comes from the component's createAccountService method, is not null-checked,
    // and goes straight to LoginStateUseCase.
    BackgroundSyncScheduler backgroundSyncScheduler= component
            .createAccountService();
    Context context2= component.dependencies
            .getContext();
    Objects.requireNonNull(context2,"Cannot return null from a non-@Nullable component method");
    Context context3=component.dependencies
            .getContext();
    Objects.requireNonNull(context3,
            "Cannot return null from a non-@Nullable component method");
    // AppDataReset receives only two Contexts through its constructor; everything else is assigned
    // to its public fields below, so those fields stay unset until this method reaches them.
    AppDataReset appDataReset = new AppDataReset(context2, context3);
    RequestQueue requestQueue = component.dependencies
            .accountProvider();
    Objects.requireNonNull(requestQueue,
            "Cannot return null from a non-@Nullable component method");
    appDataReset.requestQueue=requestQueue;
    DatabaseProvider cardSqliteDataSource = component.dependencies
            .databaseProvider();
    Objects.requireNonNull(cardSqliteDataSource,
            "Cannot return null from a non-@Nullable component method");
    appDataReset.databaseHelper=cardSqliteDataSource;
    NetworkClient cardSqliteDataSource2= component.dependencies
            .networkClient();
    Objects.requireNonNull(cardSqliteDataSource2,"Cannot return null from a non-@Nullable component method");
    appDataReset.userProvider=this.tokenFactory;
    appDataReset.crashlyticsUtils= AppComponent.createCrashlyticsUtils(component);

    appDataReset.serviceRunningStatusRepository=component.createWorkerFactory();
    NavigationIntents syncRepository = component.dependencies
            .navigationIntents();
    Objects.requireNonNull(syncRepository,"Cannot return null from a non-@Nullable component method");
    appDataReset.syncRepository = syncRepository;
    PushMessagingService cardSqliteDataSource3= component.dependencies
            .pushMessagingService();
    Objects.requireNonNull(cardSqliteDataSource3,"Cannot return null from a non-@Nullable component method");
    appDataReset.airshipUtil = (cardSqliteDataSource3);
    BitmapCache cardSqliteDataSource4= component.dependencies
            .bitmapCache();
    Objects.requireNonNull(cardSqliteDataSource4,
            "Cannot return null from a non-@Nullable component method");
    appDataReset.bitmapCache=(cardSqliteDataSource4);
    DiskBasedCache cardSqliteDataSource5= component
            .dependencies.diskBasedCache();
    Objects.requireNonNull(cardSqliteDataSource5,
            "Cannot return null from a non-@Nullable component method");
    appDataReset.diskBasedCache = (cardSqliteDataSource5);
    IconCache cardSqliteDataSource6= component
            .dependencies.iconCache();
    Objects.requireNonNull(cardSqliteDataSource6,
            "Cannot return null from a non-@Nullable component method");
    appDataReset.myProfileIconCacheRepository=(cardSqliteDataSource6);
    // skillTaggingsStorage and the LoginStateRepository come from component providers via get()
    // and are not null-checked here.
    appDataReset.skillTaggingsStorage=component.skillTaggingsStorageProvider.get();
    LoginStateRepository behavior= component.loginStateRepositoryProvider.get();
    // Built only after all AppDataReset fields are assigned, so the use case receives a fully
    // populated instance.
    LoginStateUseCase loginStateUseCase = new LoginStateUseCase(screenStateDispatcher, context, backgroundSyncScheduler, appDataReset, behavior);
    reAuthActivity.logoutUseCase = loginStateUseCase;

    EightNewAccountManager addressMatcherFactory210=this.component.dependencies
            .accountManager();
    Objects.requireNonNull(addressMatcherFactory210,"Cannot return null from a non-@Nullable component method");
    // accountManager and activityIntentResolver are set after the use case, each from its own
    // null-checked lookup.
    reAuthActivity.accountManager=addressMatcherFactory210;
    NavigationIntents swipeDeleteActionHandler=this.component.dependencies.navigationIntents();

    Objects.requireNonNull(swipeDeleteActionHandler,"Cannot return null from a non-@Nullable component method");

    reAuthActivity.activityIntentResolver= (swipeDeleteActionHandler);
  }
}
