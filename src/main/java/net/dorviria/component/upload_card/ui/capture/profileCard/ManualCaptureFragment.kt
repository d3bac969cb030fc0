/*
 * Runs the manual shutter mode of the profile card camera. The host activity supplies camera
 * control and a mode switcher, and this fragment wires its control panel, tap-to-focus, swipes
 * between single and double shot modes, and flash state to them. A shutter press goes through the
 * view model to the activity's takePicture. The activity then calls back onBizCardImagesSaved,
 * which crops the on-screen part of the preview out of the frame and hands the first processed
 * path to the photo repository. An observer added on the first shutter press watches the profile
 * photo list and, on an insert, sets the activity result and finishes. Controls stay disabled from
 * onCreate until the activity reports onCameraReady.
 */
package net.dorviria.component.upload_card.ui.capture.profileCard

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import capture.CaptureModeSwitcher
import capture.CaptureModeSwitcher.ShootingTarget.FIRST_PROFILE_CARD
import capture.CaptureModeSwitcher.ShootingTarget.LATEST_CARD_REMIND
import capture.CaptureModeSwitcher.ShootingTarget.PROFILE_CARD
import app.items.ItemList.Change.ItemInserted as Inserted
import app.items.ItemList.Change.Unchanged
import kotlinx.coroutines.CoroutineScope
import net.dorviria.datasource.sqlite.Card
import net.dorviria.datasource.sqlite.PhotoData
import net.dorviria.domain.capture.CameraResult
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.actionlog.ActionLogger
import app.camera.CameraFlashMode
import app.camera.CameraFlashModeProvider
import app.camera.CameraSideShootModeState
import app.camera.ShootModeStateStore
import app.card.capture.CardCaptureOperations
import app.card.capture.CardPhotoRepository
import app.card.capture.SequentialScanOperation
import app.coroutines.CancelableScope
import app.detection.card.CaptureMode
import app.detection.card.CardDetectionState
import app.gesture.FlingGestureListener
import app.imaging.DetectedImage
import app.imaging.Region
import app.imaging.FrameInput
import app.imaging.RegionExtractCoroutine
import app.imaging.Rotation
import app.navigation3.NavigationIntents
import app.photodata.resetPhotoData
import app.photos.CardPhotoLists
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.sqlite.PhotoDataStore
import app.upload.capture.CameraFacing
import app.upload.capture.ScanSideMode
import clicks.bindClick
import clicks.bindTouch
import camera2.CameraControl
import camera3.CameraHelper
import capture.CaptureModeSwitcherProvider
import captureconfig.CaptureSettings
import com.welrerio.smartcapture.ImageProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.webview.value
import net.eightapp.R
import net.dorviria.component.upload_card.databinding.FragmentManualCaptureBinding
import net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel
import kotlin.math.abs

/**
 * AutoDisposable is delegated to AutoDisposeDelegate, so autoDispose() and add() collect the Rx
 * subscriptions that onDestroyView releases through dispose().
 */
class ManualCaptureFragment : Fragment(), AutoDisposable by AutoDisposeDelegate(), CameraViewModel.CameraFragmentListener {

    /**
     * Shared by the tap actor, the view model and finishCapture. It is cancelled in onDestroy,
     * which also ends the actor's loop.
     */
    private val coroutineScope = CancelableScope()

    /**
     * Resolved from the activity on each access rather than stored, so it works only while
     * attached. onAttach checks the interface; otherwise the cast throws.
     */
    private val cameraOperator: CameraControl get() = activity as CameraControl

    private val captureModeSwitcher: CaptureModeSwitcher
        get() = (activity as CaptureModeSwitcherProvider).provideCaptureModeSwitcher()

    private lateinit var binding: FragmentManualCaptureBinding
    /**
     * These lateinit dependencies are filled by the activity's component in onAttach. Reading any
     * of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var uploadConfigFactory: CaptureSettings
    lateinit var photoDataStoreFactory: CardPhotoLists
    lateinit var savePictureAsPhotoDataUseCase: CardPhotoRepository
    internal lateinit var cameraSideShootModeStateStoreFactory: ShootModeStateStore

    /**
     * Lazy, so the injected factory is read only after onAttach. initViews subscribes to its
     * changes, and onBizCardImagesSaved reads its current shot mode through the view model.
     */
    private val manualCaptureSideShootModeStateStore: ShootModeStateStore.ShootModeStateProvider by lazy {
        cameraSideShootModeStateStoreFactory.manualCaptureState.value
    }

    lateinit var saveCameraSideShootModeStateUseCaseFactory: CardCaptureOperations

    private val saveManualCaptureSideShootModeStateUseCase: CardCaptureOperations.CaptureSideOperation by lazy {
        saveCameraSideShootModeStateUseCaseFactory.manualCaptureOperation
    }
    lateinit var photoDataDao: PhotoDataStore
    internal lateinit var flashViewStateStore: CameraFlashModeProvider
    internal lateinit var saveFlashViewStateUseCase: SequentialScanOperation
    lateinit var activityIntentResolver: NavigationIntents
    lateinit var actionLogger: ActionLogger

    /**
     * Built on first use in onCreate, after injection. It shares this fragment's coroutineScope
     * and is bound to the Profile list for both its photo store and its card kind.
     */
    internal val viewModel: ManualCaptureViewModel by lazy {
        ManualCaptureViewModel(
            fragment = this,
            profileCardCameraSideShootModeStateStore = manualCaptureSideShootModeStateStore,
            saveCameraSideShootModeStateUseCase = saveManualCaptureSideShootModeStateUseCase,
            photoDataStore = photoDataStoreFactory.photoListFor(Card.CardKind.Profile),
            savePictureAsPhotoDataUseCase = savePictureAsPhotoDataUseCase,
            activityIntentResolver = activityIntentResolver,
            coroutineScope = coroutineScope,
            cardKind = Card.CardKind.Profile
        )
    }

    /**
     * Main-thread actor over a conflated channel. Each tap is shifted into the focus image's
     * coordinates and animated, then autofocus runs. Because autoFocus suspends, taps arriving
     * meanwhile overwrite one another, and only the latest one is processed next.
     */
    private val tapActor = coroutineScope.actor<MotionEvent>(Dispatchers.Main, capacity = Channel.CONFLATED) {
        for (event in channel) {
            val params =
                binding.controlPanel.layoutParams as ViewGroup.MarginLayoutParams

            // タップ位置をフォーカス表示の座標に変換する。
            val guideImageMarginLeft = -params.leftMargin
            val guideImageMarginTop = 0

            val touchPointX = event.x + guideImageMarginLeft
            val touchPointY = event.y + guideImageMarginTop
            startFocusAnimation(binding.focusImage, touchPointX, touchPointY)
            // cameraActivity is null when detached or when the host is not CameraControl, and the
            // focus call is then skipped.
            viewModel.cameraActivity?.autoFocus()
        }
    }

    private val gestureListener: GestureDetector.OnGestureListener =
        object : FlingGestureListener() {
            override fun onFlingGesture(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
            ): Boolean {
                // Only flings faster than 100 px/s horizontally count. Positive velocity (left to
                // right) picks single and negative picks double, so -250 leads to onSwipeLeft and
                // DOUBLE. Slower flings return false and are left unhandled.
                if (abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    return if (velocityX > 0) {
                        onSwipeRight()
                    } else {
                        onSwipeLeft()
                    }
                }
                return false
            }

            override fun onSingleTapUp(event: MotionEvent): Boolean {
                /*
                         もし前のタップのオートフォーカスが完了してない場合でも
                         すぐに次のタップの処理を開始できるようにするために、Channel.CONFLATEDを設定。
                        */
                tapActor.trySend(MotionEvent.obtain(event))
                return true
            }
        }

    /**
     * Lazy because requireContext needs an attached fragment. It is first built on the first touch
     * of the tap area.
     */
    private val gestureDetector: GestureDetectorCompat by lazy {
        GestureDetectorCompat(this@ManualCaptureFragment.requireContext(), gestureListener)
    }

    override fun onAttach(context: Context) {
        // The finally block makes super.onAttach run even when the cast or injection throws; the
        // exception still propagates. Injection requires the host to be ProfileCardCameraActivity.
        try {
            (context as ProfileCardCameraActivity).component.inject(this)
        } finally {
            super.onAttach(context)
        }

        // Fails fast with IllegalStateException if the host lacks either interface that
        // cameraOperator and captureModeSwitcher cast to on every access.
        check(activity is CameraControl) {
            "This fragment can only attach to activity that implements CameraOperator."
        }
        check(activity is CaptureModeSwitcherProvider) {
            "This fragment can only attach to activity that implements CaptureModeSwitcherProvider."
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        // Starts disabled. The shutter, the mode texts and swipes do nothing until onCameraReady
        // enables them; the close and preview buttons are not gated.
        viewModel.setAllControlEnabled(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching to the container. The view model is bound before initViews so
        // that bound views read its state.
        val binding = DataBindingUtil.inflate<FragmentManualCaptureBinding>(
            inflater,
            R.layout.fragment_manual_capture,
            container,
            false
        ).also { it.viewModel = viewModel }
        this.binding = binding

        initViews()

        // controlPanel, rather than the binding as a whole, is handed back as the fragment's view.
        // The tap actor reads this panel's margins.
        return binding.controlPanel
    }

    private fun initViews() {
        // requireArguments throws IllegalStateException when no arguments were given, and a
        // missing key fails the cast.
        val shootingTarget = requireArguments().getSerializable(RECEIVE_KEY_SHOOTING_TARGET) as CaptureModeSwitcher.ShootingTarget

        // シャッターボタン
        binding.shutterButton.bindClick(InitViewsCoroutine(shootingTarget, this))

        // 戻るボタン
        binding.closeButton.bindClick {
            viewModel.finishActivity()
        }

        binding.previewButton.bindClick {
            viewModel.openPreview()
        }

        // 単面の文言
        binding.shotModeTextSingleShot.bindClick {
            changeShotMode(ScanSideMode.SINGLE)
        }

        // 両面の文言
        binding.shotModeTextDoubleShot.bindClick {
            changeShotMode(ScanSideMode.DOUBLE)
        }

        // Touches on this area go through the gesture detector. Single taps reach the focus actor,
        // and flings change the shot mode.
        binding.autoFocusTapArea.bindTouch { event ->
            event?.let {
                gestureDetector.onTouchEvent(event)
            }
        }

        binding.changeCaptureModeButton.bindClick {
            // Asks the switcher for smart capture while keeping the same shooting target.
            captureModeSwitcher.switchMode(mode = CaptureModeSwitcher.CaptureMode.SMART, target = shootingTarget)
        }

        // ショットモードの状態を監視
        manualCaptureSideShootModeStateStore
            .observeChanges()
            .subscribe {
                // The single text's selected state doubles as the last mode applied to the views.
                // A repeated emission of the same mode returns before the photo data reset below.
                val currentIsSingle = it.shotMode == ScanSideMode.SINGLE
                // 現在の状態と変化した状態が同じ場合、アニメーションを実行しないようするため。
                if (binding.shotModeTextSingleShot.isSelected == currentIsSingle) return@subscribe

                // The anchor's end margin toggles between two dimensions. The 200 ms delayed
                // transition below animates the move.
                val newEndMargin = if (currentIsSingle) {
                    requireContext().resources.getDimensionPixelSize(R.dimen.manual_scan_shot_mode_indicator_margin_end_for_single)
                } else {
                    requireContext().resources.getDimensionPixelSize(R.dimen.manual_scan_shot_mode_indicator_margin_end_for_double)
                }

                // Each real mode change first calls resetPhotoData with photoDataDao, then updates
                // the selected texts.
                resetPhotoData(requireContext(), photoDataDao)

                binding.shotModeTextSingleShot.isSelected = currentIsSingle
                binding.shotModeTextDoubleShot.isSelected = currentIsSingle.not()

                // beginDelayedTransition has to run before the ConstraintSet is applied. Otherwise
                // the margin change jumps instead of animating.
                TransitionManager.beginDelayedTransition(
                    binding.shotModeLayout,
                    AutoTransition()
                        .apply { duration = 200 }
                        .apply { interpolator = AccelerateDecelerateInterpolator() }
                )
                // Cloning copies the layout's current constraints, so only the anchor's END margin
                // changes.
                ConstraintSet()
                    .also { it.clone(binding.shotModeLayout) }
                    .also {
                        it.setMargin(
                            R.id.anchor_shot_mode_text_left,
                            ConstraintSet.END,
                            newEndMargin
                        )
                    }
                    .applyTo(binding.shotModeLayout)
            }
            .autoDispose()
        // ショットモードの初期値をセット
        saveManualCaptureSideShootModeStateUseCase.execute(
            CameraSideShootModeState(ScanSideMode.SINGLE, CameraFacing.FRONT)
        )
    }

    /**
     * The activity calls this through delegateOnCameraReady when this fragment is in its
     * container. The flash observer is registered before the manual default is written, so that
     * write is also pushed to setLight.
     */
    fun onCameraReady() {
        viewModel.setAllControlEnabled(true)

        // フラッシュボタンの状態を監視
        flashViewStateStore.observeChanges()
            .subscribe {
                cameraOperator.setLight(it.light)
            }
            .autoDispose()

        // フラッシュボタンの初期値をセット
        saveFlashViewStateUseCase.execute(
            CameraFlashMode.manualCaptureDefault
        )
    }

    override fun onResume() {
        super.onResume()

        // The view model refreshes the preview button's thumbnail from the latest photo. onPause
        // drops the view model's own subscriptions before super.onPause.
        viewModel.onResume()
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    private fun onSwipeLeft(): Boolean {
        return changeShotMode(ScanSideMode.DOUBLE)
    }

    private fun onSwipeRight(): Boolean {
        return changeShotMode(ScanSideMode.SINGLE)
    }

    /**
     * Returns true in every case, so flings count as handled even while controls are disabled. The
     * state it writes always uses the FRONT card side.
     */
    private fun changeShotMode(shotMode: ScanSideMode): Boolean {
        if (!viewModel.allControlEnabled) return true

        saveManualCaptureSideShootModeStateUseCase
            .execute(manualCaptureSideShootModeStateStore.value.let { CameraSideShootModeState(shotMode = shotMode, cardSide = CameraFacing.FRONT) })
        return true
    }


    /**
     * The Rx subscriptions are released with the view because their observers touch binding. The
     * coroutine scope lives on until onDestroy.
     */
    override fun onDestroyView() {
        dispose()
        super.onDestroyView()
    }

    /**
     * Centres the focus image on (x, y); for example, a 100x100 view tapped at (300, 500) gets
     * left and top margins of 250 and 450. It then plays a 300 ms shrink from 2x to 1x around the
     * view's centre together with a 300 ms fade that starts at 400 ms; the fade carries
     * AnimationEndHideListener.
     */
    private fun startFocusAnimation(view: View, x: Float, y: Float) {
        val centerX = x.toInt() - view.width / 2
        val centerY = y.toInt() - view.height / 2
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(centerX, centerY, 0, 0)
        }.also {
            view.layoutParams = it
        }

        // Clearing first drops any running focus animation, so a new tap restarts the effect from
        // 2x scale.
        view.clearAnimation()
        view.visibility = View.VISIBLE
        val scaleAnimation = ScaleAnimation(
            2f, 1f, 2f, 1f,
            view.width / 2f, view.height / 2f
        ).also {
            it.duration = 300
            it.fillAfter = true
        }
        val alphaAnimation = AlphaAnimation(1f, 0f).also {
            it.duration = 300
            it.startOffset = 400
            it.fillAfter = true
            it.setAnimationListener(AnimationEndHideListener(view))
        }
        val animationSet = AnimationSet(true).also {
            it.addAnimation(scaleAnimation)
            it.addAnimation(alphaAnimation)
        }
        view.animation = animationSet
    }

    /**
     * Crops the on-screen preview area out of the saved frame and saves the first result. The
     * processor's rotation is set one step of 90 below the display value only for process and
     * restored afterwards; for example, a display value of 180 looks for a Rotation whose value is
     * 90. If no value matches, IllegalStateException is thrown. The captureMode argument does not
     * affect the save.
     */
    override suspend fun onBizCardImagesSaved(
        imageData: FrameInput,
        processor: ImageProcessor,
        detectedImage: DetectedImage,
        captureMode: CaptureMode,
    ) {
        // Null means the surface view could not be found, and nothing is processed or saved.
        val detectorResult = createDetectorResult(detectedImage.width, detectedImage.height) ?: return
        val uploadConfig = uploadConfigFactory.manualCapture

        // デバイスの回転を書き込む
        val rotation = Rotation.values()
            .firstOrNull { it.value == CameraHelper.getDisplayRotation().value - 90 }
            ?: throw IllegalStateException()

        processor.setRotation(rotation)

        val transformedPaths = processor.process(
            bizCardImagePath = imageData.data,
            frame = detectorResult,
            maxSize = uploadConfig.maxSize
        )

        // デバイスの回転を元に戻す
        processor.setRotation(CameraHelper.getDisplayRotation())

        // Only the first processed path is saved. An empty list skips both the save and
        // startPreview. The side setting follows the current shot mode, while the capture type is
        // fixed.
        transformedPaths.firstOrNull()?.let { imagePath ->
            viewModel.cameraSideShootModeStateStore.value.let {
                viewModel.savePictureAsPhotoDataUseCase.subscribeCapture(
                    cardKind = viewModel.cardKind,
                    captureSideSetting = when (it.shotMode) {
                        ScanSideMode.SINGLE -> CardPhotoRepository.CaptureSideSetting.SINGLE
                        ScanSideMode.DOUBLE -> CardPhotoRepository.CaptureSideSetting.DOUBLE
                    },
                    imagePath = imagePath,
                    captureMode = app.sqlite.CaptureMode.CONTINUOUS_SHOT_WITH_OCR
                )
            }

            viewModel.cameraActivity?.startPreview()
        }
    }

    /**
     * Maps the visible part of the surface view into image pixels of the frame before rotation.
     * For a 1920x1080 image on a 960-wide surface showing (0,0,960,540), the ratio is 2, giving
     * (0,0,1920,1080). Swapping axes with x mirrored against 1920 gives left 0, top 0, right 1080,
     * bottom 1920, so the result is 1080 wide and 1920 high, centred at (540, 960).
     */
    private fun createDetectorResult(imageWidth: Int, imageHeight: Int): DetectedImage? {
        // Null when detached or when the activity has no surfaceView. onBizCardImagesSaved then
        // returns without saving.
        val surfaceView = activity?.findViewById<View>(R.id.surfaceView) ?: return null

        // 画面に表示しているSurfaceViewの範囲を画像の座標に変換する。
        val scaleRatio = imageWidth.toFloat() / surfaceView.width

        // getLocalVisibleRect fills the rect with the on-screen part of the surface view, in the
        // view's own coordinates.
        val visibleRect = Rect().apply { surfaceView.getLocalVisibleRect(this) }

        // 回転を戻す前のサイズで置き換え & 軸を入れ替える。
        val frameSize = visibleRect
            .times(scaleRatio)
            .let { Rect(it.top, imageWidth - it.right, it.bottom, imageWidth - it.left) }

        return CardDetectionState.DetectedCard(
            width = imageHeight,
            height = imageWidth,
            region = Region(
                Point(frameSize.left, frameSize.top),
                Point(frameSize.right, frameSize.top),
                Point(frameSize.right, frameSize.bottom),
                Point(frameSize.left, frameSize.bottom),
                Point(frameSize.centerX(), frameSize.centerY()),
                frameSize.width(),
                frameSize.height()
            )
        )
    }

    /**
     * Each edge is scaled and truncated toward zero, so 10.7 becomes 10.
     */
    private fun Rect.times(scaleRatio: Float) = Rect(
        (left * scaleRatio).toInt(),
        (top * scaleRatio).toInt(),
        (right * scaleRatio).toInt(),
        (bottom * scaleRatio).toInt()
    )

    /**
     * Cancelling ends the tap actor, the view model's coroutines and any pending finish coroutine.
     */
    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    /**
     * Calls RegionExtractCoroutine on the default dispatcher and suspends until it returns.
     */
    override suspend fun onPictureTaken(
        imageData: FrameInput,
        processor: ImageProcessor,
        detectedImage: DetectedImage
    ) {
        withContext(Dispatchers.Default) { RegionExtractCoroutine(detectedImage, processor, imageData) }
    }

    override suspend fun onBizCardSaved(isAutoSave: Boolean) {
    }

    override fun onBizCardDetected(mode: CaptureMode, result: DetectedImage) {
    }

    /**
     * as? makes this a no-op when detached or when the host lacks CameraControl. Controls are not
     * re-enabled here.
     */
    override fun onFailedTakePicture() {
        (activity as? CameraControl)?.startPreview()
    }

    /**
     * Called from InitViewsCoroutine's insert observer. It returns silently if the context is not
     * an AppCompatActivity or the fragment is detached.
     */
    fun finishCapture(imageData: PhotoData) {
        val activity = context as? AppCompatActivity ?: return
        coroutineScope.launch(block = FinishCaptureCoroutine(imageData, activity))
    }


    companion object {
        /**
         * Minimum horizontal fling speed, in pixels per second, that counts as a swipe.
         */
        private const val SWIPE_VELOCITY_THRESHOLD = 100
        /**
         * The same string the activity uses for its intent extra. initViews reads the
         * ShootingTarget under this key.
         */
        private const val RECEIVE_KEY_SHOOTING_TARGET = "RECEIVE_KEY_SHOOTING_TARGET"

    }


    /**
     * Shutter click handler. It logs an action code for two of the three targets, adds the photo
     * insert observer once per instance, then asks the view model for a picture. The observer's
     * initial Unchanged is dropped by the filter; each ItemInserted whose position holds a photo
     * goes to finishCapture, and the subscription joins the fragment's disposables.
     */
    class InitViewsCoroutine(private val shootingTarget: CaptureModeSwitcher.ShootingTarget, private val fragment: ManualCaptureFragment) : suspend () -> Unit {
        /**
         * initViews binds one instance per view, so this flag stops repeated shutter presses from
         * adding a second observer.
         */
        private var isObservingInserts = false

        override suspend fun invoke() {
            when (shootingTarget) {
                LATEST_CARD_REMIND -> {
                    fragment.actionLogger.log(999024032)
                }

                FIRST_PROFILE_CARD -> {
                    //nop
                }

                PROFILE_CARD -> {
                    fragment.actionLogger.log(143010050)
                }
            }

            // キャプチャ済みの（SQLiteへ挿入された）写真のパスを監視
            val store = fragment.photoDataStoreFactory.forKind(Card.CardKind.Profile)
            if (!isObservingInserts) {
                isObservingInserts = true
                fragment.add(
                    store.changes().startWithItem(Unchanged)
                        .filter { change -> change is Inserted && store.get(change.position) != null }
                        .map { change -> store.get((change as Inserted).position) }
                        .subscribe { photoData -> fragment.finishCapture(photoData) }
                )
            }

            // シャッターを押す
            fragment.viewModel.onShutterButtonClick()
        }
    }

    /**
     * Returns the photo's front path under KEY_CAMERA_RESULT with isSmartCaptureResult false, then
     * finishes the activity.
     */
    class FinishCaptureCoroutine(private val photoData: PhotoData, private val activity: AppCompatActivity) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            activity.setResult(
                AppCompatActivity.RESULT_OK,
                Intent().putExtra(
                    "KEY_CAMERA_RESULT",
                    CameraResult(
                        frontPath = photoData.frontPath,
                        isSmartCaptureResult = false
                    )
                )
            )
            activity.finish()
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    class AnimationEndHideListener(private val target: View) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            //nop
        }

        override fun onAnimationEnd(animation: Animation) {
            target.visibility = View.INVISIBLE
        }

        override fun onAnimationRepeat(animation: Animation) {
            //nop
        }
    }
}
