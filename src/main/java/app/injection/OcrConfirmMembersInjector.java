/*
 * Field injector for InternationalOCRConfirmActivity. inject fetches values from the AppComponent
 * and its core component, null-checking each core value, and builds each use case new on every
 * call. The largest graph is the SignupCheckUseCase. It wraps a CountyCardProvider and an
 * OcrCardUploader, and the uploader in turn wraps a JsonImporter, a RemoteFetchUseCase and
 * CaptureSettings. Fields are assigned as their objects become ready, so if a null check fails
 * partway, the earlier fields stay set.
 */
package app.injection;

import android.content.Context;

import java.util.Objects;

import api.client.ApiProvider;
import api.client.MyCardApi;
import captureconfig.CaptureSettings;
import career.cards.TaltaTiaStore;
import card.step.CardCollection;
import app.cache.tasks.CountyCardProvider;
import dagger.android.AndroidInjector;
import app.dispatch5.ScreenStateDispatcher;
import app.domain.usecase.JsonImporter;
import app.mapping2.RemoteFetchUseCase;
import app.keystore.KeyPackageSource;
import app.navigation3.NavigationIntents;
import net.dorviria.component.onboarding.ui.InternationalOCRConfirmActivity;
import net.dorviria.datasource.sqlite.CardSqliteDataSource;
import net.dorviria.datasource.sqlite.PersonDao;
import app.action3.LoadConfigTask;
import app.action3.LoadDataTask;
import app.action3.OcrCardUploader;
import app.action3.OcrResultHandler;
import app.onboarding.OnboardingStatusStore;
import app.sqlite.PhotoDataStore;
import app.model5.RealmProvider;
import app.signup.SignupCheckUseCase;
import app.view.PushMessagingService;

public final class OcrConfirmMembersInjector implements AndroidInjector {
    /**
     * Every dependency is pulled from this component, either through its core component, its
     * providers, its create methods or its static helpers.
     */
    public final AppComponent component;

    @Override
    public final void inject(Object obj) {
        // A non-matching object throws ClassCastException before any field is set.
        InternationalOCRConfirmActivity internationalOCRConfirmActivity = (InternationalOCRConfirmActivity) obj;
        internationalOCRConfirmActivity.androidInjector = AppComponent.injectorFactory(this.component);
        // cardCollection is requested again below for SignupCheckUseCase. Whether both calls
        // return one instance depends on AppComponent.cardCollection.
        internationalOCRConfirmActivity.ocrResultStore = AppComponent.cardCollection(this.component);
        ScreenStateDispatcher dispatcher = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher, "Cannot return null from a non-@Nullable component method");
        // Each use case takes a dispatcher from its own screenStateDispatcher() call and its own
        // null check. That is why this method holds eight dispatcher variables.
        internationalOCRConfirmActivity.updateOCRResultUseCase = new OcrResultHandler(dispatcher, this.component.createPrefsStore());
        ScreenStateDispatcher dispatcher2 = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher2, "Cannot return null from a non-@Nullable component method");
        internationalOCRConfirmActivity.useCaseDispatcher = dispatcher2;
        // dispatcher3 is fetched here but only consumed much later, as the first argument of
        // SignupCheckUseCase.
        ScreenStateDispatcher dispatcher3 = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher3, "Cannot return null from a non-@Nullable component method");
        // The provider is called again at the end of inject for the onboadingStatus field. Whether
        // both calls give one instance depends on the provider's scope.
        OnboardingStatusStore onboardingStatusStore = this.component.onboardingStatusStoreProvider.get();
        CardCollection cardCollection = AppComponent.cardCollection(this.component);
        ScreenStateDispatcher dispatcher4 = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher4, "Cannot return null from a non-@Nullable component method");
        // CountyCardProvider combines a dispatcher, onboardingApi, createNetworkStack() and
        // createPrefsStore(). None of the three AppComponent values is null-checked.
        CountyCardProvider countyCardProvider = new CountyCardProvider(dispatcher4, AppComponent.onboardingApi(this.component), this.component.createNetworkStack(), this.component.createPrefsStore());
        ScreenStateDispatcher dispatcher5 = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher5, "Cannot return null from a non-@Nullable component method");
        // myCardApi, context and dispatcher5 are the first three OcrCardUploader arguments. The
        // jsonImporter, remoteFetchUseCase and CaptureSettings built below complete the list.
        ApiProvider<MyCardApi> myCardApi = this.component.myCardApi();
        Context context = this.component.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        ScreenStateDispatcher dispatcher6 = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher6, "Cannot return null from a non-@Nullable component method");
        CardSqliteDataSource cardSqliteDataSource = this.component.coreComponent.cardSqliteDataSource();
        Objects.requireNonNull(cardSqliteDataSource, "Cannot return null from a non-@Nullable component method");
        PersonDao personDao = this.component.coreComponent.personDao();
        Objects.requireNonNull(personDao, "Cannot return null from a non-@Nullable component method");
        Context context2 = this.component.coreComponent.getContext();
        Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable component method");
        // JsonImporter gets its own dispatcher and a second context fetch rather than sharing the
        // ones passed to OcrCardUploader.
        JsonImporter jsonImporter = new JsonImporter(dispatcher6, cardSqliteDataSource, personDao, context2);
        RealmProvider realmProvider = this.component.coreComponent.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        TaltaTiaStore taltaTiaStore = AppComponent.taltaTiaStore(this.component);
        ApiProvider careerApi = AppComponent.careerApi(this.component);
        // The same three-part RemoteFetchUseCase (realm, TaltaTiaStore store, careerApi) is built
        // by other injectors in this package. Here it is built once and used only inside
        // OcrCardUploader.
        RemoteFetchUseCase remoteFetchUseCase = new RemoteFetchUseCase(realmProvider, taltaTiaStore, careerApi);
        KeyPackageSource keyPackageSource = this.component.coreComponent.keyPackageSource();
        Objects.requireNonNull(keyPackageSource, "Cannot return null from a non-@Nullable component method");
        // Argument order is dispatcher3, onboarding status store, card collection, county card
        // provider, then the uploader. The uploader's last argument, CaptureSettings, is built
        // from the key package source.
        internationalOCRConfirmActivity.onBoadingSaveCountryAndRegisterCardUseCase = new SignupCheckUseCase(dispatcher3, onboardingStatusStore, cardCollection, countyCardProvider, new OcrCardUploader(dispatcher5, myCardApi, context, jsonImporter, remoteFetchUseCase, new CaptureSettings(keyPackageSource)));
        internationalOCRConfirmActivity.actionLogger = AppComponent.actionLogger(this.component);
        PushMessagingService pushMessagingService = this.component.coreComponent.pushMessagingService();
        Objects.requireNonNull(pushMessagingService, "Cannot return null from a non-@Nullable component method");
        // airshipUtil receives the push messaging service after it passes its null check.
        internationalOCRConfirmActivity.airshipUtil = pushMessagingService;
        NavigationIntents navigationIntents = this.component.coreComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        internationalOCRConfirmActivity.activityIntentResolver = navigationIntents;
        ScreenStateDispatcher dispatcher7 = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher7, "Cannot return null from a non-@Nullable component method");
        // deleteOCRResultUseCase is a LoadDataTask built from a dispatcher and a prefs store.
        internationalOCRConfirmActivity.deleteOCRResultUseCase = new LoadDataTask(dispatcher7, this.component.createPrefsStore());
        ScreenStateDispatcher dispatcher8 = this.component.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(dispatcher8, "Cannot return null from a non-@Nullable component method");
        PhotoDataStore photoDataStore = this.component.coreComponent.photoDataStore();
        Objects.requireNonNull(photoDataStore, "Cannot return null from a non-@Nullable component method");
        // deletePhotoUseCase is a LoadConfigTask built from a dispatcher and the photo data store.
        internationalOCRConfirmActivity.deletePhotoUseCase = new LoadConfigTask(dispatcher8, photoDataStore);
        // The onboarding status store is assigned last and without a null check.
        internationalOCRConfirmActivity.onboadingStatus = this.component.onboardingStatusStoreProvider.get();
    }

    public OcrConfirmMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }
}
