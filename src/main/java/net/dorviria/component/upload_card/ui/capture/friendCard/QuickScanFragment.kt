/*
 * Runs the friend-card quick scan camera screen. The host activity calls this fragment's camera
 * callbacks. A detection enables the shutter and, in auto mode, traces regions on the activity's
 * region view. A saved capture is cut into card images, shown through a save continuation, then
 * either sent to OCR or stored as photos. The CardAnimator reference, the coroutine scope and the
 * keyed subscriptions are shared across lifecycle callbacks. The injector extension at the end
 * fills the fields from onAttach, so nothing may touch them before that.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard

import app.actionlog.ActionLogger
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.observeOnMainThread as observeOnMain
import camera2.CameraControl
import app.ui.animation.CardAnimator
import clicks.bindClick
import com.welrerio.smartcapture.ImageProcessor
import com.welrerio.ui.view.CameraSurfaceView
import app.coroutines.CancelableScope
import app.imaging.DetectedImage
import app.imaging.Region
import app.imaging.FrameInput
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.component.upload_card.databinding.FragmentQuickScanBinding
import net.dorviria.component.upload_card.ui.capture.RegionDisplayView
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity
import net.dorviria.datasource.sqlite.Card
import app.camera.ObservableRealmList
import app.photos.CardPhotoLists as PhotoDataStoreFactory
import app.ocr.OcrImageUploader as PostOCRCardAndLinkCheckUseCase
import app.card.capture.CardPhotoRepository as SavePictureAsPhotoDataUseCase
import savephoto.SavePicturesAsPhotoDatasWithExecutorUseCase
import app.detection.card.CaptureMode as ScanMethod
import captureconfig.CaptureSettings as UploadConfigFactory
import app.view.PushMessagingService as AirshipUtil
import app.view.ReleaseFeatureGate
import app.userstatus.isJapan

class QuickScanFragment : Fragment(), AutoDisposable by AutoDisposeDelegate(), CameraViewModel.CameraFragmentListener {

    /**
     * Holds the animator of the last successful save and stays null until then; onResume reads it
     * to cancel animations and recycle that capture's cards.
     */
    private val animator = AtomicReference<CardAnimator>()
    /**
     * Shared with the view model and cancelled in onDestroy, which stops every coroutine launched
     * here.
     */
    private val coroutineScope = CancelableScope()
    /**
     * Lazy because photoDataStoreFactory is only set during onAttach; the first access must come
     * after injection.
     */
    private val photoDataStore by lazy { photoDataStoreFactory.photoListFor(Card.CardKind.Friend) }
    @Inject lateinit var photoDataStoreFactory: PhotoDataStoreFactory
    @Inject lateinit var feature: ReleaseFeatureGate
    @Inject lateinit var airshipUtil: AirshipUtil
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var activityIntentResolver: NavigationIntents
    @Inject lateinit var ocrResultStore: ObservableRealmList

    /**
     * First touched in onCreate through initViewModel, after onAttach has run the injection.
     */
    private val viewModel by lazy { QuickScanViewModel(this, coroutineScope) }
    lateinit var binding: FragmentQuickScanBinding
    private lateinit var regionView: RegionDisplayView
    @Inject lateinit var uploadConfigFactory: UploadConfigFactory
    @Inject lateinit var savePicturesAsPhotoDatasUseCase: SavePicturesAsPhotoDatasWithExecutorUseCase
    @Inject lateinit var savePictureAsPhotoDataUseCase: SavePictureAsPhotoDataUseCase
    @Inject lateinit var postOCRCardAndLinkCheckUseCase: PostOCRCardAndLinkCheckUseCase
    lateinit var userStatus: app.userstatus.UserStatusRepository

    /**
     * Called from onCreateView once the binding exists, since both handlers use binding views.
     */
    private fun initViews() {
        binding.shutterButton.bindClick {
            actionLogger.logIntCode(999006004)
            airshipUtil.subscribeTopic("captured_card")
            viewModel.onShutterButtonClick()
        }
        // Finishing the activity is the whole close action here; onPause and onDestroy then
        // dispose the subscriptions.
        binding.closeButton.bindClick {
            airshipUtil.subscribeTopic("cancel_scanpage")
            viewModel.fragment.activity?.finish()
        }
    }

    /**
     * The reload runs on the IO scheduler and is awaited, so the store holds current records
     * before the count observer starts.
     */
    private suspend fun subscribeOCRResultUpdates(animator: CardAnimator, result: DetectedImage) {
        Completable.fromAction(ocrResultStore::reload)
            .subscribeOn(Schedulers.io())
            .await()
        // Once every detected region has a recognised card, the captured cards are gathered into a stack.
        ocrResultStore.updates
            .map { ocrResultStore.filter { it.isAdmin || it.isActive }.size }
            .filter { it == result.regions.size }
            .observeOnMain()
            .subscribe {
                // A null context means the fragment is detached, and then the update is ignored.
                context?.let { context ->
                    regionView.stopTracing {
                        activity?.findViewById<View>(R.id.root)?.let { root ->
                            animator.gather(root.width, root.height, ocrResultStore, OpenQuickFenbeRaListAction(this, context))
                        }
                    }
                }
            }
            .autoDispose(KEY_AUTO_UNSUBSCRIBE_PAUSE)
    }

    /**
     * Reacts to any change of the friend-card photo list once the list is non-empty. It opens
     * SequentialFenbeRaListActivity and finishes the host, which must be an AppCompatActivity for
     * the cast.
     */
    fun subscribePhotoDataUpdates() {
        photoDataStore
            .changes()
            .filter { photoDataStore.size > 0 }
            .subscribe {
                context?.let { context ->
                    coroutineScope.launch {
                        context.startActivity(SequentialFenbeRaListActivity.createIntent(context, true))
                        (context as AppCompatActivity).finish()
                    }
                }
            }
            .autoDispose()
    }

    companion object {
        /**
         * Key for subscriptions that live only from registration until the next onPause.
         */
        private const val KEY_AUTO_UNSUBSCRIBE_PAUSE = "KEY_AUTO_UNSUBSCRIBE_PAUSE"
        private const val DEFAULT_MAX_COUNT = 50
    }

    /**
     * Returns null when the fragment is detached or the activity is missing, finishing or
     * destroyed, because the view lookups below need a live activity.
     */
    fun transRegionFromPreviewArea(result: DetectedImage): List<Region>? {
        if (isDetached) {
            return null
        }

        val activity = activity ?: return null

        if (activity.isFinishing || activity.isDestroyed) {
            return null
        }

        val previewArea = activity.findViewById<FrameLayout>(R.id.previewArea)

        val width = activity.findViewById<CameraSurfaceView>(R.id.surfaceView).width
        // Float division keeps the ratio fractional: a 720 px surface over a 1080 px image gives
        // 0.667, not 0.
        val scale = width / result.width.toFloat()

        return result.regions
            .map { it.scale(scale) }
            .map { it.moveX(previewArea.x.toInt()) }
    }
    /**
     * A horizontal shift moves all four corners and the center by the same amount, so width and
     * height are copied unchanged.
     */
    private fun Region.moveX(x: Int): Region {
        return Region(
            leftTop.moveX(x),
            rightTop.moveX(x),
            rightBottom.moveX(x),
            leftBottom.moveX(x),
            center.moveX(x),
            width,
            height
        )
    }

    private fun Point.moveX(x: Int): Point {
        return Point(this.x + x, y)
    }

    /**
     * The cast requires a CameraActivity host. The finally block runs super.onAttach even when the
     * cast or injection throws, and the exception still propagates.
     */
    override fun onAttach(context: Context) {
        try {
            (context as CameraActivity).component.inject(this)
        } finally {
            super.onAttach(context)
        }
    }

    /**
     * Shutter enablement follows every detection, whatever the mode, while only AUTO mode draws
     * traced regions.
     */
    override fun onBizCardDetected(mode: ScanMethod, result: DetectedImage) {
        viewModel.updateShutterEnabled(result)
        when (mode) {
            ScanMethod.AUTO -> {
                regionView.traceRegions(result)
            }
            else -> {
                // 何もしない
            }
        }
    }

    override suspend fun onBizCardImagesSaved(
        frame: FrameInput,
        processor: ImageProcessor,
        result: DetectedImage,
        mode: ScanMethod
    ) {
        val cardAnimator = CardAnimator()
        val uploadConfig = uploadConfigFactory.quickScan
        // The processor writes the cut-out cards as files, capped by the quick-scan config's
        // maxSize, and returns their paths.
        val pathList =
            processor.process(frame.data, result, uploadConfig.maxSize)
        val bitmapList = pathList.map { path ->
            path to BitmapFactory.decodeFile(path)
        }
        // Runs on the main thread and yields whether the save went through. On false the method
        // returns with the old animator kept and nothing uploaded or stored.
        val saved = withContext(Dispatchers.Main, QuickScanSaveContinuation(this, result, cardAnimator, bitmapList))

        if (!saved) {
            return
        }

        animator.set(cardAnimator)

        feature.onStart()

        // In Japan the cut-out cards go to OCR and, all recognised, open the quick list; elsewhere
        // they are stored as photos for the scanned card list (opened as the international quick scan's).
        if (userStatus.isJapan) {
            // The reload is awaited and the observer subscribed before the loop below begins, so
            // it is in place before the first upload starts.
            withContext(Dispatchers.Main) { subscribeOCRResultUpdates(cardAnimator, result) }
            // One upload call per cut-out card, in path order, each with its decoded bitmap.
            bitmapList.forEach { (path, bitmap) -> postOCRCardAndLinkCheckUseCase.execute(path, bitmap) }
            return
        }
        // Outside Japan only the file paths are stored; the decoded bitmaps go unused on this
        // path.
        savePicturesAsPhotoDatasUseCase.execute(pathList)
    }

    /**
     * Undoes the disabling done in initViewModel once the camera can take pictures.
     */
    fun onCameraReady() {
        viewModel.setAllControlEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quick_scan, container, false)
        binding.viewModel = viewModel

        // The region view belongs to the activity's layout, not this fragment's, so the activity's
        // views must already exist here.
        regionView = requireActivity().findViewById(R.id.regionView)

        initViews()

        return binding.rootLayout
    }

    override fun onDestroy() {
        dispose()

        coroutineScope.cancel()

        super.onDestroy()
    }

    /**
     * Restarts the preview only when the host implements CameraControl. It then clears the traced
     * regions and re-enables controls so the user can retry.
     */
    override fun onFailedTakePicture() {
        (activity as? CameraControl)?.startPreview()

        regionView.resetRegions()

        viewModel.setAllControlEnabled(true)
    }

    /**
     * Disposes the OCR observer along with the region view; onResume does not restore it, so only
     * a later save subscribes again.
     */
    override fun onPause() {
        regionView.visibility = View.GONE

        dispose(KEY_AUTO_UNSUBSCRIBE_PAUSE)
        super.onPause()
    }

    override suspend fun onPictureTaken(frame: FrameInput, processor: ImageProcessor, result: DetectedImage) {
        coroutineScope.launch {
            regionView.animateRegions()
        }
    }

    override fun onResume() {
        regionView.visibility = View.VISIBLE

        regionView.resetRegions()

        viewModel.setAllControlEnabled(true)
        super.onResume()

        // Clears what the previous capture left on screen before a new scan starts.
        animator.get()?.cancelAnimations()
        animator.get()?.recycleCards()
        coroutineScope.launch {
            viewModel.launchScan()
        }
    }

    override fun onStart() {
        super.onStart()
        coroutineScope.launch {
            // The limit is reassigned on every start.
            viewModel.maxCount = 50
        }
    }

    override suspend fun onBizCardSaved(saved: Boolean) {
    }

    /**
     * Controls stay disabled from creation until onCameraReady re-enables them.
     */
    private fun initViewModel() {
        viewModel.setAllControlEnabled(false)
    }
}

/**
 * Fills the quick scan's fields from the camera screen's injector (the fragment's own camera
 * objects come through the activity's CameraViewModel) and the core graph.
 */
internal fun app.career.injector.UploadCardInjector.inject(fragment: QuickScanFragment) {
    // One repository instance backs both the batch photo use case and the single-picture field.
    val photoRepository = SavePictureAsPhotoDataUseCase(component.rxScheduler, component.userRepository)
    // Shared by the fragment's upload config and the OCR image upload, so both read the same
    // country-dependent settings.
    val captureSettings = UploadConfigFactory(component.countryDependentSettings)
    fragment.photoDataStoreFactory = photoLists
    fragment.feature = component.navigator
    fragment.airshipUtil = component.airshipUtil
    fragment.actionLogger = component.actionLogger
    fragment.activityIntentResolver = component.activityIntentResolver
    // Each injection builds its own list over a fresh Realm from the provider.
    fragment.ocrResultStore = ObservableRealmList(component.realmProvider())
    fragment.uploadConfigFactory = captureSettings
    fragment.savePicturesAsPhotoDatasUseCase = SavePicturesAsPhotoDatasWithExecutorUseCase(photoRepository)
    fragment.savePictureAsPhotoDataUseCase = photoRepository
    // Each cut-out card's OCR upload (kept in Realm), then its link check against known persons.
    fragment.userStatus = component.fileStorage
    fragment.postOCRCardAndLinkCheckUseCase = PostOCRCardAndLinkCheckUseCase(
        component.useCaseDispatcher(),
        app.profile.image.ImageUploadUseCase(
            component.rxScheduler,
            component.api(api.client.OcrResultCardApi::class.java),
            component.realmProvider(),
            captureSettings
        ),
        app.ocr.OcrCardResultRepository(
            component.useCaseDispatcher(), component.api(api.client.OcrResultCardApi::class.java), component.realmProvider()
        )
    )
}

