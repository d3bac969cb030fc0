/*
 * A camera screen for scanning friend cards one after another. It inflates the layout, binds
 * buttons and a touch area to a SequentialScanViewModel, and receives the camera activity's
 * callbacks. Touches go through a gesture detector: single taps are queued to an actor that draws
 * a focus marker and asks for autofocus, and fast horizontal flings switch between single-side and
 * double-side modes. Saved frames are cropped to the preview's visible area in image coordinates
 * before the view model stores them. Controls start disabled in onCreate and are enabled by
 * onCameraReady, and onDestroy cancels the coroutine scope and disposes subscriptions.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard

import app.actionlog.ActionLogger
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import camera2.CameraControl
import app.card.capture.CardCaptureOperations
import app.card.capture.CardPhotoRepository
import com.welrerio.smartcapture.ImageProcessor
import app.detection.card.CaptureMode
import app.detection.card.CardDetectionState
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import camera3.CameraHelper
import app.gesture.FlingGestureListener
import app.imaging.DetectedImage
import app.imaging.Region
import app.imaging.FrameInput
import app.imaging.Rotation
import app.imaging.RegionExtractCoroutine as extractRegion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.withContext
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.component.upload_card.databinding.FragmentSequentialScanBinding
import net.dorviria.datasource.sqlite.Card
import app.photos.CardPhotoLists
import app.view.PushMessagingService
import app.upload.capture.ScanSideMode
import app.coroutines.CancelableScope
import app.camera.ShootModeStateStore
import captureconfig.CaptureSettings
import clicks.bindClick as onSuspendClick
import clicks.bindTouch as onSuspendTouch
import kotlin.math.abs

/**
 * Implements CameraFragmentListener so the camera activity can call its suspend callbacks, and
 * delegates AutoDisposable so that dispose() in onDestroy releases the delegate's subscriptions.
 */
class SequentialScanFragment : Fragment(), CameraViewModel.CameraFragmentListener, AutoDisposable by AutoDisposeDelegate() {

    /**
     * These lateinit fields are filled by inject() during onAttach, and reading any of them before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var uploadConfigFactory: CaptureSettings

    lateinit var photoDataStoreFactory: CardPhotoLists

    lateinit var saveCameraSideShootModeStateUseCaseFactory: CardCaptureOperations
    internal lateinit var cameraSideShootModeStateStoreFactory: ShootModeStateStore
    lateinit var savePictureAsPhotoDataUseCase: CardPhotoRepository

    lateinit var actionLogger: ActionLogger

    lateinit var activityIntentResolver: NavigationIntents

    lateinit var airshipUtil: PushMessagingService
    private lateinit var binding: FragmentSequentialScanBinding

    /**
     * Owns tapActor and is handed to the view model, so cancelling it in onDestroy closes the
     * actor and stops the view model's work in this scope.
     */
    private val coroutineScope = CancelableScope()
    /**
     * Lazy, so value is read once on first use after injection, and later changes to
     * sequentialScanState are not seen here.
     */
    private val sequentialScanSideShootModeStateStore by lazy {
        cameraSideShootModeStateStoreFactory.sequentialScanState.value
    }
    private val saveSequentialScanSideShootModeStateUseCase by lazy {
        saveCameraSideShootModeStateUseCaseFactory.sequentialScanOperation
    }
    /**
     * First touched by initViewModel in onCreate, after onAttach has injected every dependency,
     * and built for the Friend card kind.
     */
    private val viewModel by lazy {
        SequentialScanViewModel(
            this,
            sequentialScanSideShootModeStateStore,
            saveSequentialScanSideShootModeStateUseCase,
            photoDataStoreFactory.photoListFor(Card.CardKind.Friend),
            savePictureAsPhotoDataUseCase,
            activityIntentResolver,
            coroutineScope,
            Card.CardKind.Friend,
            airshipUtil,
        )
    }
    /**
     * The actor uses the default rendezvous channel, so trySend succeeds only while the actor is
     * waiting, and a tap arriving mid-handling is dropped.
     */
    private val tapActor = coroutineScope.actor<MotionEvent>(Dispatchers.Main) {
        for (e in channel) {
            // タップ位置をルートビューの左マージン分補正してフォーカス表示を出し、オートフォーカスを行う
            val headerLayout = binding.headerLayout
            val params = headerLayout.layoutParams as ViewGroup.MarginLayoutParams
            // The negated margin is added to x, so a left margin of 20 and a tap at x=100 put the
            // focus marker at 80.
            val leftMargin = -params.leftMargin
            startFocusAnimation(binding.focusImage, e.x + leftMargin, e.y)
            // Autofocus is skipped when the view model has no cameraActivity.
            viewModel.cameraActivity?.autoFocus()
        }
    }

    private val gestureListener =
        object :
            FlingGestureListener() {
            override fun onFlingGesture(e1: MotionEvent, e2: MotionEvent, velocityX: Float): Boolean {
                // Only flings faster than 100 px/s count, so -250 goes to onSwipeLeft (DOUBLE) and
                // 80 returns false, leaving the fling unconsumed.
                return if (abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (velocityX > 0) {
                        onSwipeRight()
                    } else {
                        onSwipeLeft()
                    }
                } else false
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // The event is copied with obtain because the actor reads it later, after the
                // detector's own event may have been reused.
                tapActor.trySend(MotionEvent.obtain(e))
                return true
            }
        }

    /**
     * Lazy because requireContext() needs an attached fragment, and the detector is first needed
     * at touch time.
     */
    private val gestureDetector by lazy {
        GestureDetectorCompat(requireContext(), gestureListener)
    }

    /**
     * Returns null when the activity has no surfaceView, and onBizCardImagesSaved then saves
     * nothing.
     */
    private fun createDetectorResult(width: Int, height: Int): DetectedImage? {
        // プレビュー表示中のサーフェスビューを取得
        val cameraSize = activity?.findViewById<View>(R.id.surfaceView)
            ?: return null

        // 画像サイズとビューの幅とのスケールを算出
        val faceWidth = cameraSize.width.toFloat()
        val byteWith = width.toFloat()
        // Image width over view width, so a 1920 px frame on a 960 px view gives scale 2.
        val scale = byteWith / faceWidth

        // 表示領域を画像サイズに合わせてscaleし、画像の向きに合わせて回転する
        Rect().apply {
            // Fills the part of the surface view visible on screen, in the view's own coordinates.
            cameraSize.getLocalVisibleRect(this)
        }.times(scale).run {
            // Here width is the function's image width, not Rect.width(), so (0,0,960,540) scaled
            // by 2 to (0,0,1920,1080) becomes (0,0,1080,1920).
            Rect(top, width - right, bottom, width - left)
        }.let {
            return CardDetectionState.DetectedFrame(
                height,
                width,
                Region(
                    Point(it.left, it.top), Point(it.right, it.top),
                    Point(it.right, it.bottom), Point(it.left, it.bottom),
                    Point(it.centerX(), it.centerY()), it.width(), it.height()
                )
            )
        }
    }

    /**
     * Called from onCreateView once binding exists, because every handler here reads binding or
     * viewModel.
     */
    private fun initViews() {
        binding.shutterButton.onSuspendClick {
            // The shutter logs its action code and subscribes the topic before the view model
            // takes the picture.
            actionLogger.logIntCode(999006005)
            airshipUtil.subscribeTopic("captured_card")
            viewModel.onShutterButtonClick()
        }
        binding.closeButton.onSuspendClick {
            viewModel.onCancelButtonClick()
        }
        binding.previewButton.onSuspendClick {
            viewModel.onPreviewButtonClick()
        }
        binding.shotModeTextSingleShot.onSuspendClick {
            viewModel.changeShootMode(ScanSideMode.SINGLE)
        }
        binding.shotModeTextDoubleShot.onSuspendClick {
            viewModel.changeShootMode(ScanSideMode.DOUBLE)
        }
        // Feeds raw touch events into the gesture detector, and null events are ignored.
        binding.autoFocusTapArea.onSuspendTouch {
            it?.let {
                gestureDetector.onTouchEvent(it)
            }
        }
    }

    @Suppress("FunctionOnlyReturningConstant")
    private fun onSwipeLeft(): Boolean {
        // Until onCameraReady enables controls, the fling is consumed but the mode stays
        // unchanged.
        if (!viewModel.allControlEnabled) {
            return true
        }
        viewModel.changeShootMode(ScanSideMode.DOUBLE)
        return true
    }

    @Suppress("FunctionOnlyReturningConstant")
    private fun onSwipeRight(): Boolean {
        if (!viewModel.allControlEnabled) {
            return true
        }
        viewModel.changeShootMode(ScanSideMode.SINGLE)
        return true
    }

    /**
     * Margins put the marker's center at the tap, so an 80 px marker tapped at x=300 gets left
     * margin 260, which needs MarginLayoutParams.
     */
    private fun startFocusAnimation(focusView: View, x: Float, y: Float) {
        val left = x.toInt() - focusView.width / 2
        val top = y.toInt() - focusView.height / 2

        val params = focusView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left, top, 0, 0)
        focusView.layoutParams = params

        // Clearing first lets a new tap restart the marker even while the previous animation is
        // running.
        focusView.clearAnimation()
        focusView.visibility = View.VISIBLE

        // Shrinks from 2x to 1x about the marker's center in 300 ms, and the fade below starts at
        // 400 ms, so the whole effect ends near 700 ms.
        ScaleAnimation(
            /* fromX = */ 2.0f,
            /* toX = */ 1.0f,
            /* fromY = */ 2.0f,
            /* toY = */ 1.0f,
            /* pivotX = */ focusView.width / 2f,
            /* pivotY = */ focusView.height / 2f
        ).apply {
            duration = 300
            fillAfter = true
        }.also {
            AlphaAnimation(1f, 0f).apply alpha@{
                duration = 300
                startOffset = 400
                fillAfter = true
                // The listener gets the marker view, for when the fade finishes.
                setAnimationListener(AnimationHideListener(focusView))

                AnimationSet(true).apply {
                    addAnimation(it)
                    addAnimation(this@alpha)
                }.also {
                    focusView.animation = it
                }
            }
        }
    }

    /**
     * Each edge is scaled and then truncated toward zero by toInt().
     */
    private operator fun Rect.times(scale: Float): Rect =
        Rect((left * scale).toInt(), (top * scale).toInt(), (right * scale).toInt(), (bottom * scale).toInt())

    companion object {
        // Compared against GestureDetector fling velocity, which is in pixels per second.
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    /**
     * The finally block makes super.onAttach run even when the context is not a CameraActivity,
     * and the ClassCastException still propagates afterwards.
     */
    override fun onAttach(context: Context) {
        try {
            (context as CameraActivity).component
                .inject(this)
        } finally {
            super.onAttach(context)
        }
    }

    override suspend fun onBizCardImagesSaved(
        frame: FrameInput,
        imageProcessor: ImageProcessor,
        detectedImage: DetectedImage,
        captureMode: CaptureMode,
    ) {
        val detectedResult = createDetectorResult(detectedImage.width, detectedImage.height)
            ?: return
        val id = uploadConfigFactory.sequentialScan
        // The processor's rotation is set to the display rotation minus 90, so a display value of
        // 180 selects the Rotation whose value is 90, and when no value matches the method throws
        // IllegalStateException.
        Rotation.values().firstOrNull { it.value == CameraHelper.getDisplayRotation().value - 90 }?.let {
            imageProcessor.setRotation(it)
        } ?: throw IllegalStateException()

        // Crops the frame to the visible region at the sequential scan's maxSize and keeps only
        // the first result.
        val latest = ImageProcessor.process(
            imageProcessor,
            frame.data,
            detectedResult,
            id.maxSize,
        ).firstOrNull()
        // The minus-90 offset is meant only for this call, so the display rotation is put back
        // before anything else uses the processor.
        imageProcessor.setRotation(CameraHelper.getDisplayRotation())

        // When processing produced no image, nothing is saved.
        latest?.let {
            viewModel.saveCardSide(it)
        }
    }

    override suspend fun onBizCardSaved(isSaved: Boolean) {
        viewModel.onBizCardSaved(isSaved)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViewModel creates the lazy view model here, after injection, and leaves its controls
        // disabled.
        initViewModel()
        addChild(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container, and its headerLayout is what the fragment
        // returns and what tapActor reads for its margin.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sequential_scan,
            container,
            false
        )
        binding.viewModel = viewModel
        initViews()
        return binding.headerLayout
    }

    override fun onDestroy() {
        // The scope is cancelled and subscriptions disposed before super.onDestroy().
        coroutineScope.cancel()
        dispose()
        super.onDestroy()
    }

    override suspend fun onPictureTaken(
        frame: FrameInput,
        imageProcessor: ImageProcessor,
        detectedImage: DetectedImage,
    ) {
        // 画像切り出しはバックグラウンドで行う
        withContext(Dispatchers.Default) {
            // Cropping runs on Dispatchers.Default, the result comes back on the caller's context,
            // and only the first region goes to the view model.
            extractRegion(detectedImage, imageProcessor, frame)
        }.firstOrNull()?.let { viewModel.onCardImageCropped(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, with a 500 ms delay given to the view model.
        viewModel.sendMessageDelayed(500L)
    }

    private fun initViewModel() {
        // Swipes are ignored until onCameraReady sets this back to true.
        viewModel.allControlEnabled = false
    }

    /**
     * Detection results need no handling on this screen.
     */
    override fun onBizCardDetected(mode: CaptureMode, result: DetectedImage) { }

    fun onCameraReady() {
        viewModel.allControlEnabled = true
    }

    /**
     * After a failed capture the preview is restarted, but only when the activity implements
     * CameraControl.
     */
    override fun onFailedTakePicture() {
        (activity as? CameraControl)?.startPreview()
    }
}

/**
 * Fills the sequential scan's fields from the camera screen's injector and the core graph (the
 * same objects the profile card's manual capture gets).
 */
internal fun app.career.injector.UploadCardInjector.inject(fragment: SequentialScanFragment) {
    // Every injection builds new CaptureSettings, ShootModeStateStore and CardPhotoRepository
    // objects, and the other fields take shared instances from the injector or its component.
    fragment.uploadConfigFactory = CaptureSettings(component.countryDependentSettings)
    fragment.photoDataStoreFactory = photoLists
    fragment.saveCameraSideShootModeStateUseCaseFactory = captureOperations
    fragment.cameraSideShootModeStateStoreFactory = ShootModeStateStore(preferences)
    fragment.savePictureAsPhotoDataUseCase = CardPhotoRepository(component.rxScheduler, component.userRepository)
    fragment.actionLogger = component.actionLogger
    fragment.activityIntentResolver = component.activityIntentResolver
    fragment.airshipUtil = component.airshipUtil
}

/**
 * The close button: with no card taken it leaves the scan; otherwise it ends the scan and opens the
 * list of the cards taken.
 */
internal fun SequentialScanViewModel.onCancelButtonClick() {
    // When context is not an Activity the method returns without doing anything, not even
    // finishing.
    val activity = context as? android.app.Activity ?: return
    // With no cards only the topic is subscribed; otherwise the list screen opens with false.
    if (photoDataStore.size == 0) {
        airshipUtil.subscribeTopic("cancel_scanpage")
    } else {
        activity.startActivity(
            net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity.createIntent(activity, false)
        )
    }
    // Reached from both branches, so the scan screen always closes.
    activity.finish()
}

/** The preview button (the last card's image): opens that unsent card's detail (nothing before the first). */
internal fun SequentialScanViewModel.onPreviewButtonClick() {
    if (photoDataStore.size == 0) return
    // Index size - 1 is the list's last entry, so with three cards the one at index 2 opens.
    context.startActivity(activityIntentResolver.memoIntents.getUnsentCardDetailIntent(photoDataStore[photoDataStore.size - 1]))
}
