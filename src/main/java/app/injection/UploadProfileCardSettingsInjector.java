/*
 * Supplies UploadProfileCardSettingsSecondPastFragment's fields, mostly by building a chain of use
 * cases by hand from the app component and the settings subcomponent. The largest piece is
 * SendSettingsProfileCardUseCase. It wraps a SendProfileCardUseCase, assembled from network,
 * storage, image and capture dependencies, plus a StatusLoader. Each value from the component's
 * dependencies is null-checked before use, so a missing binding fails injection with a
 * NullPointerException carrying a fixed message. Several dependencies are fetched more than once,
 * and each fetch is kept in its own variable for one consumer.
 */
package app.injection;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import java.util.Objects;

import dagger.android.AndroidInjector;

import api.client.ApiProvider;
import api.client.MyCardApi;
import com.android.volley.RequestQueue;
import app.cache.CacheRemovalHandler;
import app.capture.CaptureSource;
import captureconfig.CaptureSettings;
import app.card2.CardStoreHolder;
import app.career.TaltaTiaRepository;
import career.cards.TaltaTiaStore;
import app.dispatch5.ScreenStateDispatcher;
import app.domain.usecase.CardErrorMapping;
import app.domain.usecase.StatusLoader;
import app.environment.EnvironmentConfig;
import app.mapping2.RemoteFetchUseCase;
import app.http.UserAgentProvider;
import app.image.ImageLoader2;
import app.imagecache.ImageTargetCache;
import app.deeplink.NetworkClient;
import app.navigation3.NavigationIntents;
import app.prefs.PrefsStore;
import app.remote.RemoteSource;
import app.webview.RequestDelayer;
import app.sqlite.PhotoDataStore;
import app.sync.CardSyncService;
import app.upload.UploadProfileCardStore;
import net.dorviria.common.domain.usecase.profile.SendProfileCardUseCase;
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondPastFragment;
import net.dorviria.component.upload_card.usecase.SendSettingsProfileCardUseCase;
import net.dorviria.datasource.sqlite.PersonDao;
import onboarding.settings.CardCheckListSaveTask;
import onboarding.settings.CardRegistrationKindStore;

// Fills the injected fields of UploadProfileCardSettingsSecondPastFragment.
public final class UploadProfileCardSettingsInjector implements AndroidInjector {
    /**
     * App-wide graph for shared services.
     */
    public final AppComponent component;
    /**
     * Screen-level component for the settings stores, the career use cases and the providers.
     */
    public final CareerDateSettingsSubcomponent module;

    public UploadProfileCardSettingsInjector(AppComponent component, CareerDateSettingsSubcomponent module) {
        this.component = component;
        this.module = module;
    }

    /**
     * Builds a new RemoteFetchUseCase on each call. inject calls it twice, so the send use case
     * and the status loader each get their own instance.
     */
    public final RemoteFetchUseCase createDependencies() {
        RemoteSource remoteSource = component.dependencies.remoteSource();
        Objects.requireNonNull(remoteSource, "Cannot return null from a non-@Nullable component method");
        TaltaTiaRepository taltaTiaRepository = AppComponent.taltaTiaRepository(component);
        ApiProvider apiProvider = AppComponent.profileApiProvider(component);
        return new RemoteFetchUseCase(remoteSource, taltaTiaRepository, apiProvider);
    }

    @Override
    public final void inject(Object instance) {
        UploadProfileCardSettingsSecondPastFragment fragment = (UploadProfileCardSettingsSecondPastFragment) instance;
        fragment.androidInjector = module.activityInjector();
        // The settings store and the three update use cases come straight from the subcomponent.
        fragment.uploadProfileCardSecondSettingsStore = CareerDateSettingsSubcomponent.provideUploadSettingsStore(module);
        fragment.updateNoticeCommentUseCase = module.noticeCommentUseCase();
        fragment.updateCareerFromUseCase = module.careerFromUseCase();
        fragment.updateCareerToUseCase = module.careerToUseCase();
        ScreenStateDispatcher dispatcher = component.dependencies.dispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        UploadProfileCardStore uploadProfileCardStore = module.uploadProfileCardStore();
        // The initialize use case pairs the dispatcher with the subcomponent's upload store.
        fragment.initializeUseCase = new CardCheckListSaveTask(dispatcher, uploadProfileCardStore);
        fragment.actionLogger = AppComponent.actionLogger(component);
        NavigationIntents navigationIntents = component.dependencies.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        fragment.activityIntentResolver = navigationIntents;
        // Separate dispatcher lookups feed the settings use case and the profile send use case,
        // and each is checked on its own.
        ScreenStateDispatcher settingsDispatcher = component.dependencies.dispatcher();
        Objects.requireNonNull(settingsDispatcher, "Cannot return null from a non-@Nullable component method");
        ScreenStateDispatcher profileDispatcher = component.dependencies.dispatcher();
        Objects.requireNonNull(profileDispatcher, "Cannot return null from a non-@Nullable component method");
        Context appContext = component.dependencies.getContext();
        Objects.requireNonNull(appContext, "Cannot return null from a non-@Nullable component method");
        ApiProvider<MyCardApi> myCardApiProvider = component.myCardApiProvider();
        PhotoDataStore photoDataStore = component.dependencies.photoDataStore();
        Objects.requireNonNull(photoDataStore, "Cannot return null from a non-@Nullable component method");
        PersonDao personDao = component.dependencies.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        TaltaTiaStore taltaTiaItems = AppComponent.taltaTiaStore(component);
        ApiProvider<MyCardApi> errorApiProvider = component.myCardApiProvider();
        NetworkClient networkClient = component.dependencies.networkClient();
        Objects.requireNonNull(networkClient, "Cannot return null from a non-@Nullable component method");
        // The error mapping is built from a second call to the MyCardApi provider plus the network
        // client.
        CardErrorMapping cardErrorMapping = new CardErrorMapping(errorApiProvider, networkClient);
        CardSyncService cardSyncService = AppComponent.cardSyncService(component);
        RemoteFetchUseCase remoteFetchUseCase = createDependencies();
        RequestDelayer delayer = component.dependencies.requestDelayer();
        Objects.requireNonNull(delayer, "Cannot return null from a non-@Nullable component method");
        RequestQueue accountProvider = component.dependencies.accountProvider();
        Objects.requireNonNull(accountProvider, "Cannot return null from a non-@Nullable component method");
        ImageLoader.ImageCache imageCache = component.dependencies.imageCache();
        Objects.requireNonNull(imageCache, "Cannot return null from a non-@Nullable component method");
        Context imageContext = component.dependencies.getContext();
        Objects.requireNonNull(imageContext, "Cannot return null from a non-@Nullable component method");
        PrefsStore prefsStore = component.prefsStore();
        PersonDao imagePersonDao = component.dependencies.personDao();
        Objects.requireNonNull(imagePersonDao, "Cannot return null from a non-@Nullable component method");
        EnvironmentConfig environmentConfig = component.dependencies.environmentConfig();
        Objects.requireNonNull(environmentConfig, "Cannot return null from a non-@Nullable component method");
        CacheRemovalHandler removalHandler = component.dependencies.removalHandler();
        Objects.requireNonNull(removalHandler, "Cannot return null from a non-@Nullable component method");
        UserAgentProvider userAgentProvider = component.dependencies.userAgentProvider();
        Objects.requireNonNull(userAgentProvider, "Cannot return null from a non-@Nullable component method");
        NetworkClient imageNetworkClient = component.dependencies.networkClient();
        Objects.requireNonNull(imageNetworkClient, "Cannot return null from a non-@Nullable component method");
        ImageTargetCache imageTargetCache = component.dependencies.imageTargetCache();
        Objects.requireNonNull(imageTargetCache, "Cannot return null from a non-@Nullable component method");
        // Ten positional arguments, so their order must match the ImageLoader2 constructor. The
        // context, person DAO and network client are fetched again for it.
        ImageLoader2 imageLoader = new ImageLoader2(accountProvider, imageCache, imageContext, prefsStore, imagePersonDao,
                environmentConfig, removalHandler, userAgentProvider, imageNetworkClient, imageTargetCache);
        CaptureSource captureSource = component.dependencies.captureSource();
        Objects.requireNonNull(captureSource, "Cannot return null from a non-@Nullable component method");
        // The capture settings wrap the capture source.
        CaptureSettings captureSettings = new CaptureSettings(captureSource);
        CardStoreHolder cardStoreHolder = AppComponent.cardStoreHolder(component);
        // Thirteen positional arguments, led by the profile dispatcher, app context and MyCardApi
        // provider.
        SendProfileCardUseCase sendProfileCardUseCase = new SendProfileCardUseCase(profileDispatcher, appContext,
                myCardApiProvider, photoDataStore, personDao, taltaTiaItems, cardErrorMapping, cardSyncService,
                remoteFetchUseCase, delayer, imageLoader, captureSettings, cardStoreHolder);
        // Store passed to the settings use case. It is fetched again from the subcomponent instead
        // of reusing the earlier variable.
        UploadProfileCardStore store = module.uploadProfileCardStore();
        // The registration-kind store comes from the subcomponent's provider, not from a direct
        // method.
        CardRegistrationKindStore cardRegistrationKindStore = module.cardRegistrationKindStoreProvider.get();
        ScreenStateDispatcher statusDispatcher = component.dependencies.dispatcher();
        Objects.requireNonNull(statusDispatcher, "Cannot return null from a non-@Nullable component method");
        RemoteFetchUseCase statusFetchUseCase = createDependencies();
        // Status loading uses its own dispatcher and its own RemoteFetchUseCase.
        StatusLoader statusLoader = new StatusLoader(statusDispatcher, statusFetchUseCase);
        // Final assembly, in order: settings dispatcher, the send use case, the upload store, the
        // registration-kind store and the status loader.
        fragment.sendSettingsProfileCardUseCase = new SendSettingsProfileCardUseCase(settingsDispatcher,
                sendProfileCardUseCase, store, cardRegistrationKindStore, statusLoader);
        // The title action comes from the subcomponent's secondary store provider.
        fragment.setActionBarTitleActionAction = module.secondaryStoreProvider.get();
    }
}
