/*
 * Runs the automatic capture mode. Camera callbacks report detected cards, which are drawn on the
 * activity's region view. After a shutter press, the saved frame is cropped by the image
 * processor, the crops are animated from their on-screen positions, and each path is saved as a
 * single-side profile photo. A watcher on the profile photo list then returns the first photo to
 * the caller and finishes the activity. Flash, tips and the change-mode bubble are driven by Rx
 * subscriptions collected in autoDisposeDelegate, and the coroutine scope is cancelled in
 * onDestroy.
 */
package net.dorviria.component.upload_card.ui.capture.profileCard

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.animation.CardAnimator
import app.imaging.DetectedImage
import app.imaging.Region
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.dorviria.datasource.sqlite.PhotoData
import net.dorviria.domain.capture.CameraResult
import app.actionlog.ActionLogger
import app.view.PushMessagingService
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import camera3.CameraManager
import app.sqlite.CaptureMode as CaptureType
import capture.CaptureModeSwitcher
import capture.CaptureModeSwitcherProvider
import net.dorviria.component.upload_card.ui.capture.friendCard.setAllControlEnabled
import app.webview.value
import clicks.setAction
import com.welrerio.smartcapture.ImageProcessor
import com.welrerio.ui.view.CameraSurfaceView
import app.coroutines.CancelableScope
import app.imaging.FrameInput
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.observeOnMainThread
import app.camera.CameraFlashMode
import app.camera.CameraFlashModeProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import app.items.ItemList
import kotlinx.coroutines.launch
import app.locale.isJa as isJapaneseLocale
import net.eightapp.R
import net.dorviria.component.upload_card.databinding.FragmentSmartCaptureBinding
import net.dorviria.component.upload_card.ui.capture.RegionDisplayView
import camera2.CameraControl
import net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel
import net.dorviria.component.upload_card.ui.capture.friendCard.QuickScanViewModel
import net.dorviria.datasource.sqlite.Card
import app.photos.CardPhotoLists
import app.detection.card.CaptureMode
import captureconfig.CaptureSettings
import app.card.capture.CardPhotoRepository
import app.card.capture.SequentialScanOperation
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * AutoDisposable is implemented by hand, and each of its members forwards to autoDisposeDelegate.
 */
class SmartCaptureFragment : Fragment(), AutoDisposable, CameraViewModel.CameraFragmentListener {
    private val autoDisposeDelegate = AutoDisposeDelegate()

    @Inject
    lateinit var photoDataStoreFactory: CardPhotoLists
    @Inject
    lateinit var savePictureAsPhotoDataUseCase: CardPhotoRepository
    @Inject
    lateinit var uploadConfigFactory: CaptureSettings
    @Inject
    lateinit var airshipUtil: PushMessagingService
    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * Holds the animator from the latest successful save so that onResume can reset and restart
     * it. It is written from the suspend save path and read in onResume.
     */
    private val animator: AtomicReference<CardAnimator> = AtomicReference()
    private val coroutineScope: CancelableScope = CancelableScope()

    private val cameraOperator: CameraControl
        get() = activity as CameraControl

    private val captureModeSwitcher: CaptureModeSwitcher
        get() = (activity as CaptureModeSwitcherProvider).provideCaptureModeSwitcher()

    private lateinit var binding: FragmentSmartCaptureBinding
    @Inject
    internal lateinit var flashViewStateStore: CameraFlashModeProvider
    @Inject
    internal lateinit var saveFlashViewStateUseCase: SequentialScanOperation

    /**
     * The overlay lives in the activity layout rather than in this fragment's, and onCreateView
     * looks it up.
     */
    private lateinit var regionView: RegionDisplayView

    private val viewModel: QuickScanViewModel by lazy {
        QuickScanViewModel(this, coroutineScope)
    }

    /**
     * When true, the mode switch button stays hidden for 15 seconds before fading in with a
     * bubble.
     */
    private val hideSequentialScan: Boolean by lazy {
        requireArguments().getBoolean(RECEIVE_KEY_HIDE_MANUAL_CAPTURE)
    }

    override fun onAttach(context: Context) {
        // The interface checks run after super.onAttach and before injection, so a wrong host
        // throws IllegalStateException before the cast to ProfileCardCameraActivity.
        super<Fragment>.onAttach(context)
        if (activity !is CameraControl) {
            throw IllegalStateException("This fragment can only attach to activity that implements CameraOperator.")
        }
        if (activity !is CaptureModeSwitcherProvider) {
            throw IllegalStateException("This fragment can only attach to activity that implements CaptureModeSwitcherProvider.")
        }
        (context as ProfileCardCameraActivity).component.inject(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super<Fragment>.onCreate(bundle)
        initViewModel()
    }

    override fun onStart() {
        super<Fragment>.onStart()
        // The view model's maximum count is reset to 50 on every start.
        coroutineScope.launch {
            viewModel.maxCount = DEFAULT_MAX_COUNT
        }
    }

    private fun initViewModel() {
        // Controls stay off until onCameraReady.
        viewModel.setAllControlEnabled(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        val inflate: FragmentSmartCaptureBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_smart_capture,
            container,
            false
        )
        inflate.setModel(viewModel)
        binding = inflate
        // Found in the activity, so the activity layout must already be inflated when this
        // fragment creates its view.
        val findViewById: View = requireActivity().findViewById(R.id.regionView)
        this.regionView = findViewById as RegionDisplayView
        initViews()
        return inflate.rootLayout
    }

    /**
     * Restarts the preview, clears the drawn regions and re-enables controls so the user can shoot
     * again.
     */
    override fun onFailedTakePicture() {
        cameraOperator.startPreview()
        regionView.resetRegions()
        viewModel.setAllControlEnabled(true)
    }

    override suspend fun onPictureTaken(
        frame: FrameInput,
        imageProcessor: ImageProcessor,
        detectedImage: DetectedImage
    ) {
        // The region animation is launched rather than awaited, so the callback returns at once.
        coroutineScope.launch {
            regionView.animateRegions()
        }
    }

    override fun onBizCardDetected(
        captureMode: CaptureMode,
        detectedImage: DetectedImage
    ) {
        // Every detection reaches the view model, but the overlay is updated only in AUTO mode.
        viewModel.updateDetectedImage(detectedImage)
        if (captureMode != CaptureMode.AUTO) {
            return
        }
        regionView.updateRegions(detectedImage)
    }

    override suspend fun onBizCardImagesSaved(
        frame: FrameInput,
        imageProcessor: ImageProcessor,
        detectedImage: DetectedImage,
        captureMode: CaptureMode
    ) {
        // Crops every detected card with the smart capture size limit, then animates the crops on
        // the main thread. A false result means the on-screen regions were unavailable, and
        // nothing is saved. Otherwise the list watcher is registered before the saves are
        // requested, and each path is saved as a single-side SHOT for the profile kind.
        val animator = CardAnimator()
        val uploadConfig = uploadConfigFactory.smartCapture
        val processedImages = imageProcessor.process(frame.data, detectedImage, uploadConfig.maxSize)
        val success = withContext(
            Dispatchers.Main,
            OnBizCardImagesSavedCoroutine(this, detectedImage, processedImages, animator)
        )
        if (!success) {
            return
        }
        this.animator.set(animator)
        // The filter ignores the change type and passes whenever the list has any photo, including
        // at once through startWithItem if photos already exist; each emission hands index 0 to
        // finishCapture.
        val savePhotoData = photoDataStoreFactory.listFor(Card.CardKind.Profile)
        // 保存済みの写真が揃ったら撮影を終了する
        savePhotoData.changes()
            .startWithItem(ItemList.Change.Unchanged)
            .filter { savePhotoData.size > 0 }
            .map { savePhotoData[0] }
            .subscribe { finishCapture(it) }
            .also { it.autoDispose() }
        for (path in processedImages) {
            savePictureAsPhotoDataUseCase.subscribeCapture(
                Card.CardKind.Profile,
                CardPhotoRepository.CaptureSideSetting.SINGLE,
                path,
                CaptureType.SHOT
            )
        }
    }

    override suspend fun onBizCardSaved(saved: Boolean) {
        // Not implemented
    }

    override fun onPause() {
        // 8 is View.GONE. The keyed dispose releases only subscriptions added under
        // KEY_AUTO_UNSUBSCRIBE_PAUSE; onDestroy releases the rest.
        regionView.visibility = 8
        dispose(KEY_AUTO_UNSUBSCRIBE_PAUSE)
        super<Fragment>.onPause()
    }

    override fun onResume() {
        // 0 is View.VISIBLE. The overlay is cleared, any saved-card animation restarts, and
        // scanning is relaunched on the scope.
        regionView.visibility = 0
        regionView.resetRegions()
        super<Fragment>.onResume()
        animator.get()?.reset()
        animator.get()?.start()
        coroutineScope.launch {
            viewModel.launchScan()
        }
    }

    fun onCameraReady() {
        viewModel.setAllControlEnabled(true)
        // The flash observer is registered before the smart default is written. Modes not valid
        // for smart capture are ignored; valid ones set the light and the icon, and a light other
        // than ON or OFF throws IllegalStateException.
        flashViewStateStore.observeChanges()
            .subscribe { mode ->
                if (mode.isValidForSmartCapture()) {
                    cameraOperator.setLight(mode.light)
                    val resId = when (mode.light) {
                        CameraManager.FlashMode.ON -> R.drawable.flash_icon
                        CameraManager.FlashMode.OFF -> R.drawable.flash_off_icon
                        else -> throw IllegalStateException()
                    }
                    binding.flashButton.setImageResource(resId)
                }
            }
            .also { it.autoDispose() }

        saveFlashViewStateUseCase.execute(CameraFlashMode.smartCaptureDefault)
    }

    override fun onDestroy() {
        dispose()
        coroutineScope.cancel()
        super<Fragment>.onDestroy()
    }

    private fun initViews() {
        val shootingTarget =
            requireArguments().getSerializable(RECEIVE_KEY_SHOOTING_TARGET) as CaptureModeSwitcher.ShootingTarget
        // Japanese locales get the detection guide text; others get the OCR navigation text.
        binding.captureMessage.text = if (isJapaneseLocale(requireContext())) {
            getString(R.string.v8_quick_scan_detect_guide_text)
        } else {
            getString(R.string.initial_registration_conductor_ocr_camera_navi)
        }
        binding.shutterButton.setAction {
            // Each shutter press subscribes to a push topic and logs an action code for two
            // targets, then asks the view model to shoot.
            airshipUtil.subscribeTopic("add_eight_card")
            when (shootingTarget) {
                CaptureModeSwitcher.ShootingTarget.LATEST_CARD_REMIND -> actionLogger.logIntCode(999024032)
                CaptureModeSwitcher.ShootingTarget.FIRST_PROFILE_CARD -> Unit
                CaptureModeSwitcher.ShootingTarget.PROFILE_CARD -> actionLogger.logIntCode(143010050)
            }
            viewModel.onShutterButtonClick()
        }
        // activity is null when detached, and the click then does nothing.
        binding.closeButton.setAction { viewModel.fragment.activity?.finish() }
        binding.changeCaptureModeButton.setAction {
            actionLogger.showStringResource(R.string.action_log_smart_capture_tap_change_capture_mode)
            captureModeSwitcher.switchMode(CaptureModeSwitcher.CaptureMode.MANUAL, shootingTarget)
        }
        val flashButton = binding.flashButton
        flashButton.setAction {
            // Only ON and OFF are written. Any current mode other than ON turns the flash on, and
            // the observer in onCameraReady applies the change.
            val currentValue = flashViewStateStore.value
            val nextMode = if (currentValue == CameraFlashMode.ON) {
                CameraFlashMode.OFF
            } else {
                CameraFlashMode.ON
            }
            saveFlashViewStateUseCase.execute(nextMode)
        }
        val captureNaviView = binding.captureNaviView
        // 5秒後にナビをフェードアウトし、撮影メッセージを表示する
        Completable.timer(5000L, TimeUnit.MILLISECONDS)
            .observeOnMainThread()
            .subscribe {
                // Five seconds after the views are set up, the guide fades out over 2 s on the
                // main thread. When the fade ends it becomes GONE and the capture message
                // animation starts.
                val fadeOut = AlphaAnimation(1.0f, 0.0f)
                fadeOut.duration = 2000L
                fadeOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation) {
                        captureNaviView.visibility = 8
                        animateCaptureMessage()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}

                    override fun onAnimationStart(animation: Animation) {}
                })
                captureNaviView.startAnimation(fadeOut)
            }
            .also { it.autoDispose() }
        delayChangeModeBubble()
    }

    /**
     * スキャン結果の領域を、プレビュー表示位置に合わせて移動する.
     */
    fun transRegionFromPreviewArea(detectedImage: DetectedImage): List<Region>? {
        // Local helpers shift a point, or every point of a region, horizontally, while keeping the
        // region's width and height.
        fun moveX(point: Point, x: Int): Point = Point(point.x + x, point.y)

        fun moveX(region: Region, x: Int): Region = Region(
            moveX(region.leftTop, x),
            moveX(region.rightTop, x),
            moveX(region.rightBottom, x),
            moveX(region.leftBottom, x),
            moveX(region.center, x),
            region.width,
            region.height
        )

        // Null tells OnBizCardImagesSavedCoroutine to abandon the animation, and with it the save.
        if (isDetached) {
            return null
        }
        val activity = activity ?: return null
        if (activity.isFinishing || activity.isDestroyed) {
            return null
        }
        val findViewById = activity.findViewById<FrameLayout>(R.id.previewArea)
        val measuredW = activity.findViewById<CameraSurfaceView>(R.id.surfaceView).width
        // Scales image pixels to the surface width, then shifts by the preview area's x, which
        // includes the activity's translationX. For a 2160-wide image on a 1080-wide surface the
        // ratio is 0.5, so a corner at x 400 becomes 200, and with preview x -22 it ends at 178.
        val ratio = measuredW.toFloat() / detectedImage.width
        return detectedImage.regions
            .map { it.scale(ratio) }
            .map { moveX(it, findViewById.x.toInt()) }
    }

    private fun animateCaptureMessage() {
        val captureMessage = binding.captureMessage
        // Fades in over 2 s, then plays once in reverse (repeatMode 2 is REVERSE, repeatCount 1)
        // to fade out, about 4 s in all, before AnimationEndGoneListener hides it.
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 2000L
            repeatCount = 1
            repeatMode = 2
            setAnimationListener(AnimationEndGoneListener(captureMessage))
        }
        captureMessage.visibility = 0
        captureMessage.startAnimation(alphaAnimation)
    }

    private fun delayChangeModeBubble() {
        // With the switch hidden, the button starts GONE. After 15 s the bubble fades toward half
        // opacity and the button fades in, each over 1 s, and tapping the bubble hides it.
        // Otherwise the button shows at once.
        if (hideSequentialScan) {
            val captureModeButton = binding.changeCaptureModeButton
            val bubbleLayout = binding.changeCaptureModeBubble
            captureModeButton.visibility = 8
            // 15秒後に吹き出しと切り替えボタンをフェードインする
            Completable.timer(15L, TimeUnit.SECONDS)
                .observeOnMainThread()
                .subscribe {
                    val bubbleAnimation = AlphaAnimation(0.0f, 0.5f)
                    bubbleAnimation.interpolator = AccelerateInterpolator()
                    bubbleAnimation.duration = 1000L
                    bubbleLayout.alpha = 0.5f
                    bubbleLayout.visibility = 0
                    bubbleLayout.animation = bubbleAnimation
                    bubbleLayout.setOnClickListener { bubbleLayout.visibility = 8 }
                    val buttonAnimation = AlphaAnimation(0.0f, 1.0f)
                    buttonAnimation.interpolator = AccelerateInterpolator()
                    buttonAnimation.duration = 1000L
                    captureModeButton.visibility = 0
                    captureModeButton.animation = buttonAnimation
                }
                .also { it.autoDispose() }
        } else {
            binding.changeCaptureModeButton.visibility = 0
        }
    }

    private fun finishCapture(photoData: PhotoData) {
        // Returns silently if the context is not an AppCompatActivity or the fragment is detached.
        val activity = context as? AppCompatActivity ?: return
        coroutineScope.launch(block = FinishCaptureCoroutine(photoData, activity))
    }

    /**
     * autoDispose() registers subscriptions without a key, whereas onPause's keyed dispose passes
     * KEY_AUTO_UNSUBSCRIBE_PAUSE.
     */
    override fun add(disposable: Disposable) = autoDisposeDelegate.add(disposable)

    override fun add(disposable: Disposable, key: String?) = autoDisposeDelegate.add(disposable, key)

    override fun addChild(child: AutoDisposable) = autoDisposeDelegate.addChild(child)

    override fun Disposable.autoDispose() = autoDisposeDelegate.add(this)

    override fun Disposable.autoDispose(key: String?) = autoDisposeDelegate.add(this, key)

    override fun dispose() = autoDisposeDelegate.dispose(null)

    override fun dispose(str: String?) = autoDisposeDelegate.dispose(str)

    companion object {
        private const val KEY_AUTO_UNSUBSCRIBE_PAUSE = "KEY_AUTO_UNSUBSCRIBE_PAUSE"
        // The view model's maximum count, set on each onStart.
        private const val DEFAULT_MAX_COUNT = 50
        // Argument key for hideSequentialScan. A missing key reads as false, which shows the mode
        // button at once.
        private const val RECEIVE_KEY_HIDE_MANUAL_CAPTURE = "RECEIVE_KEY_HIDE_MANUAL_CAPTURE"
        private const val RECEIVE_KEY_SHOOTING_TARGET = "RECEIVE_KEY_SHOOTING_TARGET"
    }


    /**
     * Invoked on the main dispatcher by onBizCardImagesSaved. Files are paired with regions by
     * index, so the region list must have an entry at every file index or the lookup throws
     * IndexOutOfBoundsException. Each bitmap is decoded on the IO dispatcher, and the card views
     * are attached to the fragment root at the end.
     */
    class OnBizCardImagesSavedCoroutine(
        private val f: SmartCaptureFragment,
        private val dp: DetectedImage,
        private val files: List<String>,
        private val cardAnimator: CardAnimator,
    ) : suspend (CoroutineScope) -> Boolean {
        // 名刺切り取り画像をアニメーションさせる
        override suspend fun invoke(scope: CoroutineScope): Boolean {
            val imageRegions: List<Region> = f.transRegionFromPreviewArea(dp) ?: return false
            files.forEachIndexed { index, file ->
                withContext(Dispatchers.IO) {
                    // ビットマップ
                    val image = BitmapFactory.decodeFile(file)
                    cardAnimator.addCard(
                        image,
                        file,
                        imageRegions[index]
                    )
                }
            }

            // Runs back on the calling dispatcher after all IO blocks finish. The binding root has
            // to be a ViewGroup for the cast to hold.
            cardAnimator.addCardViews(f.binding.root as ViewGroup)
            return true
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    class AnimationEndGoneListener(private val target: TextView) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            //nop
        }

        override fun onAnimationEnd(animation: Animation?) {
            target.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation?) {
            //nop
        }
    }

    /**
     * Uses the same result key as the manual fragment but marks the result as coming from smart
     * capture.
     */
    class FinishCaptureCoroutine(private val photoData: PhotoData, private val activity: AppCompatActivity) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val result = CameraResult(
                frontPath = photoData.frontPath,
                isSmartCaptureResult = true
            )
            activity.setResult(AppCompatActivity.RESULT_OK, Intent().putExtra("KEY_CAMERA_RESULT", result))
            activity.finish()
        }
    }
}
