/*
 * Fills a SendFriendCardWorker's fields from the parent AppComponent: two use cases, a photo
 * store, a context, repository and store objects, a gson field and an intent resolver. The
 * friend-card use case and the OCR upload use case each get their own dispatcher, realm provider,
 * key package source and CaptureSettings, requested again from coreComponent instead of shared
 * through locals. A core component method that returns null ends injection with a
 * NullPointerException, and the fields assigned so far stay set.
 */
package app.injection;

import android.content.Context;

import dagger.android.AndroidInjector;

import java.util.Objects;

import net.dorviria.common.component.worker.friendCards.SendFriendCardWorker;
import net.dorviria.common.domain.usecase.friendCards.SendFriendCardUseCase;
import app.dispatch5.ScreenStateDispatcher;
import api.client.ApiProvider;
import api.client.OcrResultCardApi;
import app.sqlite.PhotoDataStore;
import app.keystore.KeyPackageSource;
import captureconfig.CaptureSettings;
import app.person2.CardIdFactory;
import app.model5.RealmProvider;
import ocr.OcrDataStore;
import di.provider.OcrResultCardApiProviderFactory;
import app.profile.image.ImageUploadUseCase;
import app.navigation3.NavigationIntents;

public final class SendFriendCardWorkerInjector implements AndroidInjector {
    public final AppComponent parentComponent;

    public SendFriendCardWorkerInjector(AppComponent appComponent) {
        parentComponent = appComponent;
    }

    @Override
    public final void inject(Object instance) {
        SendFriendCardWorker injectee = (SendFriendCardWorker) instance;
        // Values for the friend-card use case are gathered first; the upload use case below
        // requests the same kinds of values again.
        ScreenStateDispatcher screenStateDispatcher = parentComponent.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(screenStateDispatcher, "Cannot return null from a non-@Nullable component method");
        Context context = parentComponent.coreComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        ApiProvider friendCardApiProvider = AppComponent.createFriendCardApiProvider(parentComponent);
        PhotoDataStore photoDataStore = parentComponent.coreComponent.photoDataStore();
        Objects.requireNonNull(photoDataStore, "Cannot return null from a non-@Nullable component method");
        KeyPackageSource keyPackageSource = parentComponent.coreComponent.keyPackageSource();
        Objects.requireNonNull(keyPackageSource, "Cannot return null from a non-@Nullable component method");
        // CaptureSettings wraps the key package source. A second one is built from a separate
        // keyPackageSource() call for the upload use case.
        CaptureSettings captureSettings = new CaptureSettings(keyPackageSource);
        CardIdFactory cardIdFactory = parentComponent.createCardIdFactory();
        RealmProvider realmProvider = parentComponent.coreComponent.realmProvider();
        Objects.requireNonNull(realmProvider, "Cannot return null from a non-@Nullable component method");
        OcrDataStore ocrDataStore = new OcrDataStore(realmProvider);
        // Arguments are positional and must match the order of SendFriendCardUseCase's
        // constructor.
        injectee.sendFriendCardUseCase = new SendFriendCardUseCase(screenStateDispatcher, context, friendCardApiProvider, photoDataStore, captureSettings, cardIdFactory, ocrDataStore);
        PhotoDataStore photoDataDao = parentComponent.coreComponent.photoDataStore();
        Objects.requireNonNull(photoDataDao, "Cannot return null from a non-@Nullable component method");
        // photoDataDao gets the result of a second photoDataStore() call, not the photoDataStore
        // local that was passed to the use case.
        injectee.photoDataDao = photoDataDao;
        Context workerContext = parentComponent.coreComponent.getContext();
        Objects.requireNonNull(workerContext, "Cannot return null from a non-@Nullable component method");
        injectee.context = workerContext;
        // A null from networkClient() ends injection here, before postOCRCardUseCase and the later
        // fields are set.
        Objects.requireNonNull(parentComponent.coreComponent.networkClient(), "Cannot return null from a non-@Nullable component method");
        ScreenStateDispatcher uploadDispatcher = parentComponent.coreComponent.screenStateDispatcher();
        Objects.requireNonNull(uploadDispatcher, "Cannot return null from a non-@Nullable component method");
        // The OCR API provider is created on each inject by OcrResultCardApiProviderFactory from
        // the component's ocrResultCardApiModule, createRetrofitBuilder() and createApiClient().
        ApiProvider<OcrResultCardApi> ocrApiProvider = OcrResultCardApiProviderFactory.create(parentComponent.ocrResultCardApiModule, parentComponent.createRetrofitBuilder(), parentComponent.createApiClient());
        RealmProvider uploadRealmProvider = parentComponent.coreComponent.realmProvider();
        Objects.requireNonNull(uploadRealmProvider, "Cannot return null from a non-@Nullable component method");
        KeyPackageSource uploadKeyPackageSource = parentComponent.coreComponent.keyPackageSource();
        Objects.requireNonNull(uploadKeyPackageSource, "Cannot return null from a non-@Nullable component method");
        CaptureSettings uploadCaptureSettings = new CaptureSettings(uploadKeyPackageSource);
        // The upload use case is stored in postOCRCardUseCase; its arguments follow the order of
        // ImageUploadUseCase's constructor.
        injectee.postOCRCardUseCase = new ImageUploadUseCase(uploadDispatcher, ocrApiProvider, uploadRealmProvider, uploadCaptureSettings);
        // These three values come from static AppComponent factory methods that take the parent
        // component, and none of them is null-checked here.
        injectee.friendCardRepository = AppComponent.createFriendCardRepository(parentComponent);
        injectee.photoDataSource = AppComponent.createPhotoDataSource(parentComponent);
        injectee.friendCardStore = AppComponent.createFriendCardStore(parentComponent);
        i7.i_2 gson = parentComponent.coreComponent.gson();
        Objects.requireNonNull(gson, "Cannot return null from a non-@Nullable component method");
        injectee.gson = gson;
        NavigationIntents navigationIntents = parentComponent.coreComponent.navigationIntents();
        Objects.requireNonNull(navigationIntents, "Cannot return null from a non-@Nullable component method");
        injectee.activityIntentResolver = navigationIntents;
    }
}
