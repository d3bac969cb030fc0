/*
 * Injects an AllSyncWorker. inject casts the argument, sets the worker's activityIntentResolver,
 * then pulls many dependencies from the AppComponent. It assembles three use cases and a status
 * loader from them and passes everything to one AllSync instance stored on the worker. Each lookup
 * on component.dependencies is null-checked. Results of the component's create methods and
 * AppComponent static helpers are passed on without a check. The ProviderFactory built in the
 * constructor is reused on each inject call, while everything else is requested anew per call.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import com.android.volley.RequestQueue;
import api.client.ApiProvider;
import career.cards.TaltaTiaStore;
import app.company.vp.CompanyDataSource;
import dagger.android.AndroidInjector;
import app.database.DatabaseProvider;
import app.deeplink.NetworkClient;
import app.dispatch5.ScreenStateDispatcher;
import app.contacts2.SharedPreferencesFlag;
import app.dispatch.SendFriendCardsUseCase;
import modules.CommonModule;
import app.navigation3.ChatCallbacks;
import app.navigation3.NavigationIntents;
import net.dorviria.common.component.worker.AllSyncWorker;
import net.dorviria.common.utils.AllSync;
import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.net.account.EightNewAccountManager;
import app.net.ProviderFactory;
import app.mapping2.RemoteFetchUseCase;
import app.sqlite.PhotoDataStore;
import app.preferences.AppPreferences;
import app.account3.ContextReadUseCase;
import app.model5.RealmProvider;
import status.ServiceRunningStatusRepository;
import app.domain.usecase.StatusLoader;
import app.view.ReleaseFeatureGate;

public final class AllSyncWorkerInjector implements AndroidInjector {
  /**
   * Built once in the constructor and handed to AllSync as its ProviderFactory argument each time
   * inject runs.
   */
  public ProviderFactory allSyncFactory;
  public final AppComponent component;

  public AllSyncWorkerInjector(AppComponent component) {
    this.component = component;
    // The component's account, token and header provider factories are read at construction time,
    // so later changes to those fields on the component do not reach this injector.
    this.allSyncFactory= ProviderFactory.createApiClient(component.accountProviderFactory,
            component.tokenProviderFactory,component.headerProviderFactory);
  }

  @Override
  public final void inject(Object injectable){
    // The cast throws ClassCastException if inject receives anything but an AllSyncWorker.
    AllSyncWorker allSyncWorker=(AllSyncWorker)injectable;
      NavigationIntents cardDataSource2=this.component.dependencies.navigationIntents();
      Objects.requireNonNull(cardDataSource2,"Cannot return null from a non-@Nullable component method");
      // Assigned before any other dependency is fetched, so if a later null check throws, the
      // worker keeps this resolver but allSync stays unassigned.
      allSyncWorker.activityIntentResolver= cardDataSource2;
      // This Context, held in viewModel, becomes the first AllSync argument; context and context2
      // below are separate lookups for the two use cases.
      Context viewModel=this.component.dependencies.getContext();
      Objects.requireNonNull(viewModel, "Cannot return null from a non-@Nullable component method");
      PersonDao personDao=this.component.dependencies.personDao();
      Objects.requireNonNull(personDao,"Cannot return null from a non-@Nullable component method");

      DatabaseProvider compositeDisposable=this.component.dependencies.databaseProvider();
      Objects.requireNonNull(compositeDisposable,"Cannot return null from a non-@Nullable component method");
      CommonModule workerModule=this.component.workerModule;
      SharedPreferencesFlag sharedPreferencesFlag=this.component.sharedPreferencesFlagProvider.get();
      Objects.requireNonNull(workerModule);
      // The provided flag implementation is validated before AllSync receives it.
      CommonModule.checkParameter(sharedPreferencesFlag,"impl");
      RequestQueue repository=this.component.dependencies.accountProvider();
      Objects.requireNonNull(repository,"Cannot return null from a non-@Nullable component method");
      ReleaseFeatureGate basicAuthStore=this.component.dependencies.releaseFeatureGate();
      Objects.requireNonNull(basicAuthStore,"Cannot return null from a non-@Nullable component method");
      ScreenStateDispatcher screenStateDispatcher=this.component.dependencies.dispatcher();
      Objects.requireNonNull(screenStateDispatcher,"Cannot return null from a non-@Nullable component method");
      ApiProvider provider=AppComponent.createSettingsApiProvider(component);
      Context context=this.component.dependencies.getContext();
      Objects.requireNonNull(context,"Cannot return null from a non-@Nullable component method");
      // ContextReadUseCase pairs the first dispatcher lookup with the settings ApiProvider and its
      // own Context.
      ContextReadUseCase contextReadUseCase=new ContextReadUseCase(screenStateDispatcher,provider,context);
      ScreenStateDispatcher screenStateDispatcher2=this.component.dependencies.dispatcher();
      Objects.requireNonNull(screenStateDispatcher2,"Cannot return null from a non-@Nullable component method");
      PhotoDataStore photoDataStore=this.component.dependencies.photoDataStore();
      Objects.requireNonNull(photoDataStore,"Cannot return null from a non-@Nullable component method");
      Context context2=this.component.dependencies.getContext();
      Objects.requireNonNull(context2,"Cannot return null from a non-@Nullable component method");
      // SendFriendCardsUseCase takes a second dispatcher lookup, the photo store, a Context and
      // three objects made by AppComponent static helpers from the same component.
      SendFriendCardsUseCase sendFriendCardsUseCase=new SendFriendCardsUseCase(screenStateDispatcher2,photoDataStore,context2,AppComponent.createDateSlot(component),
              AppComponent.createCardGroupHandler(component),AppComponent.createCardListManager(component));
      NetworkClient networkClient=this.component.dependencies.networkClient();
      Objects.requireNonNull(networkClient,"Cannot return null from a non-@Nullable component method");
      ProviderFactory itemBinder=this.allSyncFactory;
      // createWorkerFactory returns a ServiceRunningStatusRepository, which AllSync receives in
      // the glideCache position; like the other create-method results here it is not null-checked.
      ServiceRunningStatusRepository glideCache=this.component.createWorkerFactory();
      ChatCallbacks deleteDelegate=this.component.dependencies.chatCallbacks();
      Objects.requireNonNull(deleteDelegate,"Cannot return null from a non-@Nullable component method");
      CompanyDataSource availabilityStatus=this.component.createProfileService();
      AppPreferences previewOnly=this.component.createPrefsStore();
      ScreenStateDispatcher screenStateDispatcher3=this.component.dependencies.dispatcher();
      Objects.requireNonNull(screenStateDispatcher3,"Cannot return null from a non-@Nullable component method");
      RealmProvider compositeDisposable2=this.component.dependencies.realmProvider();
      Objects.requireNonNull(compositeDisposable2,"Cannot return null from a non-@Nullable component method");
      TaltaTiaStore cardSqliteDataSource=AppComponent.createTaltaTiaStore(component);
      ApiProvider addressMatcherFactory=AppComponent.createRemoteApiProvider(component);
      // RemoteFetchUseCase combines the Realm provider, a TaltaTiaStore and the remote
      // ApiProvider; StatusLoader then pairs it with the third dispatcher lookup.
      RemoteFetchUseCase backupRestoreUseCase=new RemoteFetchUseCase(
              compositeDisposable2, cardSqliteDataSource, addressMatcherFactory);
      StatusLoader statusLoader=new StatusLoader(screenStateDispatcher3,backupRestoreUseCase);
      EightNewAccountManager eightNewAccountManager=this.component.dependencies.accountManager();
      Objects.requireNonNull(eightNewAccountManager,"Cannot return null from a non-@Nullable component method");
      // The sixteen arguments are positional and the locals' names differ from their types
      // (repository holds the RequestQueue, basicAuthStore the ReleaseFeatureGate,
      // availabilityStatus the CompanyDataSource), so match arguments by type when editing this
      // call.
      AllSync allSync=new AllSync( viewModel, personDao,
              compositeDisposable,sharedPreferencesFlag, repository, basicAuthStore,
              contextReadUseCase,sendFriendCardsUseCase,networkClient,itemBinder,glideCache,
        deleteDelegate,availabilityStatus,previewOnly,statusLoader,eightNewAccountManager);
      // Assigned last, so the worker gets an AllSync only after every lookup above passed its null
      // check.
      allSyncWorker.allSync= allSync;
  }
}
