/*
 * Builds the capture screens' objects from the core graph and writes them into the screen's and
 * fragments' fields. Each shared object is a lazy built on first access, so the first inject call
 * that touches it creates it and later calls reuse it. Objects built inside the inject methods are
 * new on each call, but they all wrap the one preferences instance, so flash and shoot-mode state
 * written through one is read through the others.
 */
package app.career.injector

import android.content.Context
import android.view.WindowManager
import app.camera.CameraFlashModeProvider
import app.camera.ShootModeStateStore
import app.card.capture.CardCaptureOperations
import app.card.capture.CardPhotoRepository
import app.card.capture.SequentialScanOperation
import app.detection.card.AutoDetectorHolder
import app.detection.card.ManualBizCardDetector
import app.di.AppComponent2
import app.di.ComponentHolder
import app.imaging.NativeObjectFinalizer
import app.photos.CardPhotoLists
import app.preferences.AppPreferences
import camera.CameraPreviewConfigurator
import camera3.CameraManager
import captureconfig.CaptureSettings
import com.welrerio.smartcapture.AutoBizCardDetector
import com.welrerio.smartcapture.ImageProcessor
import java.io.File
import net.dorviria.component.upload_card.ui.capture.profileCard.ManualCaptureFragment
import net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraActivity
import net.dorviria.component.upload_card.ui.capture.profileCard.SmartCaptureFragment

/**
 * Injector of the card capture screens: one per camera screen (created lazily by the screen), so
 * the screen and the capture fragments it hosts share its camera, card detector and image
 * processor. Everything else comes from the core graph ([ComponentHolder.getComponent]). The shared
 * parts are internal so a screen can fill its own fields from them (the friend-card CameraActivity
 * does, in its own file).
 */
class UploadCardInjector(internal val component: AppComponent2) {

    /**
     * Read from the component on each access; the camera manager and image processor take it when
     * first built.
     */
    internal val context: Context get() = component.context

    /**
     * One preferences object per injector; captureOperations and the flash, scan and shoot-mode
     * stores built in the inject methods all wrap it.
     */
    internal val preferences: AppPreferences by lazy {
        AppPreferences(component.sharedPreferences, component.syncManager)
    }

    internal val cameraManager: CameraManager by lazy {
        CameraManager(
            context,
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager,
            CameraPreviewConfigurator(context)
        )
    }

    /**
     * The auto detector uses the process-wide finalizer; the activity gets this holder as its
     * switchable detector.
     */
    internal val detectorHolder: AutoDetectorHolder by lazy {
        AutoDetectorHolder(AutoBizCardDetector(finalizer), ManualBizCardDetector())
    }

    /** Processed card images are written where the app keeps its photos (removed on logout). */
    internal val imageProcessor: ImageProcessor by lazy {
        // The directory is created, with its parents, only when the processor is first built.
        ImageProcessor(finalizer, File(context.filesDir, "photos").apply { mkdirs() })
    }

    /**
     * The activity and both fragments get this same instance as their photo data store factory.
     */
    internal val photoLists: CardPhotoLists by lazy { CardPhotoLists(component.userRepository) }

    /**
     * The same instance goes to the activity and to ManualCaptureFragment as the shoot-mode saver.
     */
    internal val captureOperations: CardCaptureOperations by lazy {
        CardCaptureOperations(component.rxScheduler, preferences)
    }

    /**
     * Only shared lazies and core-graph objects go in, so a fragment injected later from this
     * injector sees the same photo lists and capture operations.
     */
    fun injectProfileCardCameraActivity(activity: ProfileCardCameraActivity) {
        activity.switchableBizCardDetector = detectorHolder
        activity.actionLogger = component.actionLogger
        activity.activityIntentResolver = component.activityIntentResolver
        activity.feature = component.navigator
        activity.photoDataStoreFactory = photoLists
        activity.cameraManager = cameraManager
        activity.imageProcessor = imageProcessor
        activity.saveCameraSideShootModeStateUseCaseFactory = captureOperations
        activity.photoDataDao = component.userRepository
    }

    /**
     * Unlike photoLists, the photo repository, capture settings and flash objects here are new on
     * each call.
     */
    fun inject(fragment: SmartCaptureFragment) {
        fragment.photoDataStoreFactory = photoLists
        fragment.savePictureAsPhotoDataUseCase = CardPhotoRepository(component.rxScheduler, component.userRepository)
        fragment.uploadConfigFactory = CaptureSettings(component.countryDependentSettings)
        fragment.airshipUtil = component.airshipUtil
        fragment.actionLogger = component.actionLogger
        fragment.flashViewStateStore = CameraFlashModeProvider(preferences)
        fragment.saveFlashViewStateUseCase = SequentialScanOperation(component.rxScheduler, preferences)
    }

    fun inject(fragment: ManualCaptureFragment) {
        fragment.uploadConfigFactory = CaptureSettings(component.countryDependentSettings)
        fragment.photoDataStoreFactory = photoLists
        fragment.savePictureAsPhotoDataUseCase = CardPhotoRepository(component.rxScheduler, component.userRepository)
        fragment.cameraSideShootModeStateStoreFactory = ShootModeStateStore(preferences)
        fragment.saveCameraSideShootModeStateUseCaseFactory = captureOperations
        fragment.photoDataDao = component.userRepository
        fragment.flashViewStateStore = CameraFlashModeProvider(preferences)
        fragment.saveFlashViewStateUseCase = SequentialScanOperation(component.rxScheduler, preferences)
        fragment.activityIntentResolver = component.activityIntentResolver
        fragment.actionLogger = component.actionLogger
    }

    companion object {
        /** One finalizer thread for every native capture object of the process. */
        private val finalizer by lazy { NativeObjectFinalizer() }

        /**
         * Each call gives a new injector with its own lazies; only the companion's finalizer is
         * shared between injectors.
         */
        fun create(): UploadCardInjector = UploadCardInjector(ComponentHolder.getComponent())
    }
}
