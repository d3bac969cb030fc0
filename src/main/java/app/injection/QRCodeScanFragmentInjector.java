/*
 * Fills a QRCodeScanFragment's injected fields: android injector, QR parser, online exchange,
 * profile and two Welrerio virtual card use cases, a publishing policy store, intent resolver,
 * action logger, feature flags and home tab storage. Two public helpers build repositories, and
 * createWelrerioVirtualCardRepository calls createOnlineExchangeRepository, so each Welrerio
 * repository wraps its own online exchange repository. inject calls the online helper directly
 * once and the Welrerio helper twice, building three online exchange repositories per call. Every
 * dependencies getter result is null-checked, and fields are set in order, so a failure midway
 * leaves later fields unset.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import account.AccountIdProvider;
import api.client.ApiProvider;
import api.client.ExchangeApi;
import api.client.PeopleApi;
import api.factory.ApiProviders;
import app.common.FeatureFlags;
import app.dispatch5.ScreenStateDispatcher;
import app.environment.EnvironmentConfig;
import app.module.StoreModule;
import app.navigation.ActivityIntentResolver;
import app.sqlite.ZalmeVoDao;
import app.sqlite.MemoStore;
import app.sqlite.PersonLabelStore;
import app.sync.CardSyncScheduler;
import dagger.android.AndroidInjector;
import exchange.ExchangeLinkRepository;
import exchange.online.OnlineExchangeRepository;
import exchange.usecase.OnlineExchangeUseCase;
import home.HomeTabStateStorage;
import net.dorviria.common.ui.fragments.QRCodeScanFragment;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import policy.PublishingPolicyStore;
import profile.data.MyProfileDao;
import profile.usecase.ProfileUseCase;
import qrcode.QRCodeParser;
import welrerio.api.WelrerioClient;
import welrerio.card.ReceiveAndReturnWelrerioVirtualCardUseCase;
import welrerio.card.ReceiveWelrerioVirtualCardUseCase;
import app.cache.welrerio.WelrerioVirtualCardRepository;

public final class QRCodeScanFragmentInjector implements AndroidInjector {
  /**
   * The only dependency source for inject and both helpers; being final, it is never replaced.
   */
  public final AppComponent component;

  public QRCodeScanFragmentInjector(AppComponent component) {
    this.component = component;
  }

  /**
   * Builds a new OnlineExchangeRepository on every call from nine inputs; peopleApi and the
   * exchange link repository come from component provide methods without a null check, and the
   * other seven are checked.
   */
  public final OnlineExchangeRepository createOnlineExchangeRepository() {
    ScreenStateDispatcher dispatcher = component.dependencies.getScreenStateDispatcher();
    Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
    ApiProvider<PeopleApi> peopleApi = component.providePeopleApi();
    CardSyncScheduler cardSyncScheduler = component.dependencies.getCardSyncScheduler();
    Objects.requireNonNull(cardSyncScheduler, "Cannot return null from a non-@Nullable component method");
    CardSqliteDataSource cardSqliteDataSource = component.dependencies.getCardSqliteDataSource();
    Objects.requireNonNull(cardSqliteDataSource, "Cannot return null from a non-@Nullable component method");
    PersonDao personDao = component.dependencies.getPersonDao();
    Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
    ZalmeVoDao zalmeVoDao = component.dependencies.getZalmeVoDao();
    Objects.requireNonNull(zalmeVoDao, "Cannot return null from a non-@Nullable component method");
    MemoStore memoStore = component.dependencies.getMemoStore();
    Objects.requireNonNull(memoStore, "Cannot return null from a non-@Nullable component method");
    PersonLabelStore personLabelStore = component.dependencies.getPersonLabelStore();
    Objects.requireNonNull(personLabelStore, "Cannot return null from a non-@Nullable component method");
    ExchangeLinkRepository exchangeLinkRepository = component.provideExchangeLinkRepository();
    return new OnlineExchangeRepository(dispatcher, peopleApi, cardSyncScheduler, cardSqliteDataSource, personDao, zalmeVoDao, memoStore, personLabelStore, exchangeLinkRepository);
  }

  /**
   * Each call gets a fresh online exchange repository from the helper above, so no two Welrerio
   * repositories share one.
   */
  public final WelrerioVirtualCardRepository createWelrerioVirtualCardRepository() {
    // The meldeTra API provider comes from a static helper and is passed on unchecked.
    ApiProvider meldeTraApi = AppComponent.provideMeldeTraApi(component);
    OnlineExchangeRepository onlineExchangeRepository = createOnlineExchangeRepository();
    Context context = component.dependencies.getContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    return new WelrerioVirtualCardRepository(meldeTraApi, onlineExchangeRepository, context);
  }

  @Override
  public final void inject(Object o) {
    QRCodeScanFragment fragment = (QRCodeScanFragment) o;
    // The fragment's own injector comes from the app component.
    fragment.androidInjector = AppComponent.provideAndroidInjector(this.component);
    EnvironmentConfig environmentConfig = this.component.dependencies.getEnvironmentConfig();
    Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
    // The parser receives only the environment config.
    fragment.parser = new QRCodeParser(environmentConfig);
    ScreenStateDispatcher dispatcher = this.component.dependencies.getScreenStateDispatcher();
    Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
    AppComponent appComponent = this.component;
    // The ExchangeApi provider is built inline with ApiProviders.create from the API module,
    // client and error handler.
    ApiProvider exchangeApi = ApiProviders.create(appComponent.apiModule, appComponent.provideApiClient(), ExchangeApi.class, appComponent.provideApiErrorHandler());
    // This repository is separate from the ones built inside the two Welrerio card repositories
    // below.
    OnlineExchangeRepository onlineExchangeRepository = createOnlineExchangeRepository();
    PersonDao personDao = this.component.dependencies.getPersonDao();
    Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
    // Exchange use case inputs: dispatcher, exchange API, the repository built above and a person
    // DAO from its own lookup, separate from the one inside that repository.
    fragment.onlineExchangeUseCase = new OnlineExchangeUseCase(dispatcher, exchangeApi, onlineExchangeRepository, personDao);
    AppComponent appComponent1 = this.component;
    StoreModule storeModule = appComponent1.storeModule;
    MyProfileDao myProfileDao = appComponent1.dependencies.getMyProfileDao();
    Objects.requireNonNull(myProfileDao, "Cannot return null from a non-@Nullable component method");
    AccountIdProvider accountIdProvider = appComponent1.provideAccountIdProvider();
    // The policy store reads from the profile DAO and account id provider; storeModule is only
    // null-checked, never called.
    PublishingPolicyStore talneNixStore = new PublishingPolicyStore(myProfileDao, accountIdProvider);
    // the store is built inline, but the module instance still has to be present
    Objects.requireNonNull(storeModule);
    // Reached only when storeModule is non-null; otherwise the NullPointerException leaves this
    // field and all later ones unset.
    fragment.talneNixStore = talneNixStore;
    ApiProvider profileApi = AppComponent.provideProfileApi(this.component);
    MyProfileDao myProfileDao1 = this.component.dependencies.getMyProfileDao();
    Objects.requireNonNull(myProfileDao1, "Cannot return null from a non-@Nullable component method");
    // The profile use case takes the profile API from a static helper and a second profile DAO
    // lookup, separate from the policy store's.
    fragment.profileUseCase = new ProfileUseCase(profileApi, myProfileDao1);
    ActivityIntentResolver activityIntentResolver = this.component.dependencies.getActivityIntentResolver();
    Objects.requireNonNull(activityIntentResolver, "Cannot return null from a non-@Nullable component method");
    fragment.activityIntentResolver = activityIntentResolver;
    fragment.actionLogger = AppComponent.provideActionLogger(this.component);
    ScreenStateDispatcher dispatcher1 = this.component.dependencies.getScreenStateDispatcher();
    Objects.requireNonNull(dispatcher1, "Cannot return null from a non-@Nullable component method");
    WelrerioClient welrerioClient = this.component.dependencies.getWelrerioClient();
    Objects.requireNonNull(welrerioClient, "Cannot return null from a non-@Nullable component method");
    // Each Welrerio use case gets its own repository, so the two use cases share no repository
    // state.
    WelrerioVirtualCardRepository welrerioVirtualCardRepository = createWelrerioVirtualCardRepository();
    // Arguments in order: dispatcher, Welrerio client, then the first fresh Welrerio repository.
    fragment.receiveWelrerioVirtualCardUseCase = new ReceiveWelrerioVirtualCardUseCase(dispatcher1, welrerioClient, welrerioVirtualCardRepository);
    ScreenStateDispatcher dispatcher2 = this.component.dependencies.getScreenStateDispatcher();
    Objects.requireNonNull(dispatcher2, "Cannot return null from a non-@Nullable component method");
    WelrerioVirtualCardRepository welrerioVirtualCardRepository1 = createWelrerioVirtualCardRepository();
    WelrerioClient welrerioClient1 = this.component.dependencies.getWelrerioClient();
    Objects.requireNonNull(welrerioClient1, "Cannot return null from a non-@Nullable component method");
    // The order differs from the receive use case: dispatcher, repository, then client; this
    // repository and client come from second lookups.
    fragment.receiveAndReturnWelrerioVirtualCardUseCase = new ReceiveAndReturnWelrerioVirtualCardUseCase(dispatcher2, welrerioVirtualCardRepository1, welrerioClient1);
    FeatureFlags featureFlags = this.component.dependencies.getFeatureFlags();
    Objects.requireNonNull(featureFlags, "Cannot return null from a non-@Nullable component method");
    // Feature flags and home tab storage are assigned as returned once their null checks pass.
    fragment.feature = featureFlags;
    HomeTabStateStorage homeTabStateStorage = this.component.dependencies.getHomeTabStateStorage();
    Objects.requireNonNull(homeTabStateStorage, "Cannot return null from a non-@Nullable component method");
    fragment.homeTabStateStorage = homeTabStateStorage;
  }
}
