/*
 * Hosts the profile card camera. It builds a shared camera view model and a CameraControlImpl,
 * shows the smart or manual capture fragment through CaptureModeSwitcherImpl, and forwards the
 * camera and control calls the fragments make to those two objects. Injection runs in onCreate
 * before the view model is first read. The camera opens on each onResume and is released on each
 * onPause. The intent's shooting target and auto-crop flag choose the first mode and the attention
 * dialog shown at start.
 */
package net.dorviria.component.upload_card.ui.capture.profileCard

import androidx.appcompat.app.AppCompatActivity
import session.defaultSession
import app.actionlog.ActionLogger
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import camera2.CameraControl
import camera2.CameraControlImpl
import camera3.CameraManager
import camera3.PreviewSize
import camera3.SurfaceAttachListener
import capture.CaptureControl
import capture.CaptureModeSwitcher
import capture.CaptureModeSwitcherImpl
import capture.CaptureModeSwitcherProvider
import app.card.capture.CardCaptureOperations
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welrerio.smartcapture.AutoBizCardDetector
import com.welrerio.smartcapture.ImageProcessor
import app.coroutines.CancelableScope
import app.detection.card.AutoDetectorHolder
import app.view.ReleaseFeatureGate
import app.career.injector.UploadCardInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component.upload_card.databinding.ActivityProfileCardCameraBinding
import net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel
import net.dorviria.datasource.sqlite.Card
import onboarding.showedCaptureInstruction
import app.photos.CardPhotoLists
import app.photos.PhotoDataList
import app.sqlite.PhotoDataStore

class ProfileCardCameraActivity :
    AppCompatActivity(),
    SurfaceAttachListener,
    CameraViewModel.CameraViewListener,
    CaptureControl,
    CameraControl,
    CaptureModeSwitcherProvider,
    AlertDialogFragment.DialogCallbacks {
    /**
     * Filled by injectProfileCardCameraActivity in onCreate. The lazy values built from these
     * fields must not be read before that.
     */
    @Inject
    internal lateinit var switchableBizCardDetector: AutoDetectorHolder

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var feature: ReleaseFeatureGate

    @Inject
    lateinit var photoDataStoreFactory: CardPhotoLists
    /**
     * The profile photo list; onBeforeFinishing checks whether it is empty.
     */
    private val photoDataStore: PhotoDataList by lazy {
        photoDataStoreFactory.photoListFor(Card.CardKind.Profile)
    }

    @Inject
    internal lateinit var cameraManager: CameraManager

    @Inject
    internal lateinit var imageProcessor: ImageProcessor

    /**
     * Created on first use, either by this activity's onCreate or by a fragment's onAttach, which
     * both reach it through this property.
     */
    internal val component: UploadCardInjector by lazy { UploadCardInjector.create() }

    /**
     * First read by initCameraOperator in onCreate, after injection, so the injected camera
     * manager, detector and processor are set when it is built.
     */
    private val viewModel: net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel by lazy {
        net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel(
            view = this,
            cameraManager = cameraManager,
            bizCardDetector = switchableBizCardDetector,
            imageProcessor = imageProcessor,
            saveCameraSideShootModeStateUseCase = saveCameraSideShootModeStateUseCase,
            coroutineScope = coroutineScope
        )
    }

    private lateinit var binding: ActivityProfileCardCameraBinding
    private val coroutineScope = CancelableScope()
    /**
     * A required extra; if it is absent, the cast fails on first read in initViews.
     */
    private val shootingTarget: ShootingTarget by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_SHOOTING_TARGET) as ShootingTarget
    }
    private val captureMode: CaptureModeSwitcher.CaptureMode by lazy {
        // A missing extra counts as true. The first enum value whose isAutoCropped matches is
        // used.
        val isAutoCropped = intent.getBooleanExtra(RECEIVE_KEY_IS_AUTO_CROPPED, true)
        enumValues<CaptureModeSwitcher.CaptureMode>().firstOrNull { it.isAutoCropped == isAutoCropped }
            ?: throw IllegalArgumentException()
    }

    @Inject
    lateinit var saveCameraSideShootModeStateUseCaseFactory: CardCaptureOperations
    private val saveCameraSideShootModeStateUseCase: CardCaptureOperations.CaptureSideOperation by lazy {
        saveCameraSideShootModeStateUseCaseFactory.manualCaptureOperation
    }

    @Inject
    lateinit var photoDataDao: PhotoDataStore
    /**
     * Lazy, so it is built after injection. It uses the view model as the global flash controller
     * and shares this activity's scope.
     */
    private val captureModeSwitcher by lazy {
        CaptureModeSwitcherImpl(
            activity = this,
            fragmentManager = supportFragmentManager,
            scope = coroutineScope,
            globalFlashController = viewModel,
            photoDataDao = photoDataDao
        )
    }

    /**
     * The activity's own target set. CURRENT_MAIN_CARD has no counterpart in the switcher and is
     * mapped by getShootTarget.
     */
    enum class ShootingTarget {
        FIRST_PROFILE_CARD,
        PROFILE_CARD,
        LATEST_CARD_REMIND,
        CURRENT_MAIN_CARD
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: injection first, then camera control wiring, then the layout whose
        // binding reads the view model.
        component.injectProfileCardCameraActivity(this)
        initCameraOperator(viewModel = viewModel, cameraManager = cameraManager)
        binding = DataBindingUtil.setContentView<ActivityProfileCardCameraBinding>(
            this,
            R.layout.activity_profile_card_camera
        ).also {
            it.viewModel = viewModel
        }

        // 全画面表示にする
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // スリープ阻止
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initViews()
        // Limits the native detector to MAX_PROFILE_CARD_DETECT_COUNT rectangles per frame.
        AutoBizCardDetector.nativeSetMaxRectangleCount(switchableBizCardDetector.detector.nativePtr, MAX_PROFILE_CARD_DETECT_COUNT)
    }

    private fun initViews() {
        // Shows the first fragment, then picks the dialog from the target: none for a first
        // profile card, a main card notice with OK for the current main card, and a new card
        // notice with Close for the other two. Both dialogs share one tag.
        captureModeSwitcher.switchMode(captureMode, getShootTarget())
        when (shootingTarget) {
            ShootingTarget.FIRST_PROFILE_CARD -> {
            }
            ShootingTarget.CURRENT_MAIN_CARD -> {
                AlertDialogFragment.Builder().apply {
                    titleId = R.string.common_action_confirmation
                    positiveTextId = R.string.common_action_ok
                    messageId = R.string.profile_item_my_current_main_card_dialog
                }.build().show(supportFragmentManager, DIALOG_KEY_PROFILE_ATTENTION)
            }
            ShootingTarget.PROFILE_CARD, ShootingTarget.LATEST_CARD_REMIND -> {
                AlertDialogFragment.Builder().apply {
                    titleId = R.string.common_action_confirmation
                    positiveTextId = R.string.common_action_close
                    messageId = R.string.profile_item_my_new_business_card_dialog
                }.build().show(supportFragmentManager, DIALOG_KEY_PROFILE_ATTENTION)
            }
        }
    }

    /**
     * CURRENT_MAIN_CARD and PROFILE_CARD both become PROFILE_CARD; the other two keep their names.
     */
    private fun getShootTarget(): CaptureModeSwitcher.ShootingTarget = when (shootingTarget) {
        ShootingTarget.FIRST_PROFILE_CARD -> CaptureModeSwitcher.ShootingTarget.FIRST_PROFILE_CARD
        ShootingTarget.CURRENT_MAIN_CARD -> CaptureModeSwitcher.ShootingTarget.PROFILE_CARD
        ShootingTarget.PROFILE_CARD -> CaptureModeSwitcher.ShootingTarget.PROFILE_CARD
        ShootingTarget.LATEST_CARD_REMIND -> CaptureModeSwitcher.ShootingTarget.LATEST_CARD_REMIND
    }

    /**
     * Runs only while finishing with at least one profile photo. For a first profile card whose
     * capture instruction has not been shown, it logs an action string; the other targets do
     * nothing.
     */
    private fun onBeforeFinishing() {
        if (photoDataStore.size == 0) return
        when (shootingTarget) {
            ShootingTarget.FIRST_PROFILE_CARD -> {
                if (!showedCaptureInstruction()) {
                    actionLogger.showStringResource(R.string.action_log_onboading_profile_card_instruction_capture)
                }
            }
            ShootingTarget.PROFILE_CARD -> {
            }
            ShootingTarget.LATEST_CARD_REMIND -> {
            }
            ShootingTarget.CURRENT_MAIN_CARD -> {
            }
        }
    }

    private fun setLeftMargin(view: View, margin: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.leftMargin = margin
            view.layoutParams = it
        }
    }

    /**
     * The region view is closed in a coroutine launched on the scope. super.onDestroy runs even if
     * closeCamera throws, and the scope is cancelled last.
     */
    override fun onDestroy() {
        coroutineScope.launch {
            binding.regionView.close()
        }
        try {
            viewModel.closeCamera()
        } finally {
            super.onDestroy()
        }
        coroutineScope.cancel()
    }

    /**
     * Clears the native detector's results, runs onBeforeFinishing only when finishing, and
     * releases the camera manager that onResume reopens. super.onPause runs even if one of these
     * throws.
     */
    override fun onPause() {
        try {
            AutoBizCardDetector.nativeResetDetectedInfo(switchableBizCardDetector.detector.nativePtr)
            if (isFinishing) {
                onBeforeFinishing()
            }
            CameraManager.release(viewModel.getCameraController().cameraManager)
        } finally {
            super.onPause()
        }
    }

    override fun onBackPressed() {
        // The fragments' view models mirror their control state here through enableAllControl.
        // Back therefore does nothing while a fragment has its controls off, such as before the
        // camera is ready or during takePicture.
        if (viewModel.allControlEnabled) {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // openCamera suspends, so it is launched on the scope on every resume.
        coroutineScope.launch {
            viewModel.openCamera()
        }
    }

    override fun onStart() {
        super.onStart()
        coroutineScope.launch {
            // Resets the view model's maximum count to 50 on every start.
            viewModel.setMaxCount(DEFAULT_MAX_COUNT)
        }
    }

    override fun onAttach(surfaceView: SurfaceView) {
        viewModel.attachSurfaceView(surfaceView)
    }

    /**
     * Only the fragment currently in R.id.container is told; other fragment types, or none, are
     * ignored.
     */
    override fun onCameraReady() {
        delegateOnCameraReady(supportFragmentManager.findFragmentById(R.id.container))
    }

    override fun onCameraPreviewSizeDetected(previewSize: PreviewSize, pictureSize: PreviewSize) {
        setPreviewSize(previewSize)
    }

    /**
     * The on-screen width:height is set to the preview's height:width. newHeight is the width the
     * preview needs at full container height; if it is wider than the container, the preview area
     * is shifted left by half the overflow. For example, a 1920x1080 preview in a 1080x2000
     * container needs 2000*1080/1920 = 1125, which is 45 px too wide, so translationX is -22.5.
     */
    private fun setPreviewSize(previewSize: PreviewSize) {
        val previewHeight = previewSize.height
        val previewWidth = previewSize.width
        val containerWidth = binding.container.width
        val containerHeight = binding.container.height

        val newHeight = (containerHeight.toFloat() * previewHeight / previewWidth).toInt()

        if (newHeight > containerWidth) {
            // 横幅からはみ出る
            binding.previewArea.translationX = (containerWidth - newHeight) / 2f
        }

        ConstraintSet().also {
            it.clone(binding.container)
            it.setDimensionRatio(binding.previewArea.id, "w,${previewSize.height}:${previewSize.width}")
            it.applyTo(binding.container)
        }
    }

    /**
     * Records the cause when there is one and shows a non-cancelable dialog. Its positive button
     * finishes the activity through onDialogClicked.
     */
    override fun onCameraOpenFailed(reason: Throwable?) {
        reason?.let {
            FirebaseCrashlytics.getInstance().recordException(reason)
        }
        AlertDialogFragment.Builder().apply {
            titleId = R.string.bizcard_snap_alert_open_camera_error_title
            messageId = R.string.bizcard_snap_alert_open_camera_error_description
            positiveTextId = R.string.common_action_ok
            cancelable = false
        }.build().show(supportFragmentManager, DIALOG_TAG_FAILED_START_PREVIEW)
    }

    /**
     * Only the positive button of the camera-failure dialog acts; other tags and buttons,
     * including the attention dialogs, are ignored.
     */
    override fun onDialogClicked(tag: String?, userData: Bundle?, whichOne: Int, isCheckedBy3rd: Boolean) {
        when (tag) {
            DIALOG_TAG_FAILED_START_PREVIEW -> {
                when (whichOne) {
                    DialogInterface.BUTTON_POSITIVE -> finish()
                    else -> {
                    }
                }
            }
        }
    }

    override fun onDialogCancelled(tag: String?, userData: Bundle?) {
    }

    // Returns the current camera light mode
    fun currentLight(): CameraManager.FlashMode {
        return cameraControl.currentLight()
    }

    companion object {
        private const val DIALOG_KEY_PROFILE_ATTENTION = "DIALOG_KEY_PROFILE_ATTENTION"
        /**
         * Passed to the native detector in onCreate.
         */
        private const val MAX_PROFILE_CARD_DETECT_COUNT = 1

        /**
         * このキーで渡されるカード切り抜きの有無によってCaptureModeSwitcher.CaptureModeが決まる。
         * 一致するCaptureModeがない場合は IllegalArgumentException を発生させる。
         */
        private const val RECEIVE_KEY_IS_AUTO_CROPPED = "RECEIVE_KEY_IS_AUTO_CROPPED"
        private const val RECEIVE_KEY_SHOOTING_TARGET = "RECEIVE_KEY_SHOOTING_TARGET"

        /**
         * The view model's maximum count, set on each onStart.
         */
        private const val DEFAULT_MAX_COUNT = 50
        private const val DIALOG_TAG_FAILED_START_PREVIEW = "DIALOG_TAG_FAILED_START_PREVIEW"
        /**
         * Builds an intent for the PROFILE_CARD target. isAutoCropped picks the starting capture
         * mode through captureMode.
         */
        fun createIntent(context: Context, isAutoCropped: Boolean) = Intent(context, ProfileCardCameraActivity::class.java).apply {
            putExtra(RECEIVE_KEY_SHOOTING_TARGET, ShootingTarget.PROFILE_CARD)
            putExtra(RECEIVE_KEY_IS_AUTO_CROPPED, isAutoCropped)
        }
    }

    private fun delegateOnCameraReady(current: Fragment?) {
        when (current) {
            is SmartCaptureFragment -> current.onCameraReady()
            is ManualCaptureFragment -> current.onCameraReady()
        }
    }

    /**
     * Constructed with the instance. initCameraOperator sets its flash controller and camera
     * manager in onCreate, before any camera call reaches it.
     */
    private val cameraControl = CameraControlImpl()

    override fun startPreview() {
        cameraControl.startPreview()
    }

    /**
     * native libraryのロード
     */
    init {
        // The instance initialiser runs at construction, before any lifecycle callback, so the
        // native detector calls in onCreate and onPause find smart-capture-lib loaded.
        org.opencv.android.OpenCVLoader.initDebug()
        System.loadLibrary("smart-capture-lib")
    }

    fun initCameraOperator(viewModel: net.dorviria.component.upload_card.ui.capture.friendCard.CameraViewModel, cameraManager: CameraManager) {
        cameraControl.also {
            it.globalFlashController = viewModel
            it.cameraManager = cameraManager
        }
    }

    /**
     * Called from the fragments' view models; it copies the flag into the activity view model,
     * which onBackPressed reads.
     */
    override fun enableAllControl(enabled: Boolean) {
        viewModel.allControlEnabled = enabled
    }

    /**
     * Both fragments resolve the switcher through this method on each access, and always get this
     * one lazily built instance.
     */
    override fun provideCaptureModeSwitcher(): CaptureModeSwitcher = captureModeSwitcher

    override suspend fun takePicture() {
        cameraControl.takePicture()
    }

    override suspend fun autoFocus() {
        cameraControl.autoFocus()
    }

    override fun setLight(light: CameraManager.FlashMode) {
        cameraControl.setLight(light)
    }


    object DefaultSessionProvider : () -> Any? {
        override fun invoke(): Any? = defaultSession()
    }
}
