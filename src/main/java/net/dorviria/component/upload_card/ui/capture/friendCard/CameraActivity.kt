/*
 * Runs the friend-card camera screen: a bottom navigation picks quick, sequential or QR scan, each
 * shown as a fragment in the container, while a CameraViewModel opens the camera on resume and
 * closes it on destroy. onCreate injects fields from the UploadCardInjector, binds the view model,
 * sets the native detector limit and, on a fresh start, selects the saved scan mode. Selecting a
 * mode disables all controls, saves the mode, swaps the fragment and sets the capture mode. Camera
 * callbacks then pass readiness to the current fragment and turn controls back on. The
 * allControlEnabled flag on the view model also decides whether back is honoured.
 */
package net.dorviria.component.upload_card.ui.capture.friendCard

import airship.AirshipScreen
import airship.AutoDisposeHost
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.MenuItem
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import camera3.CameraManager
import camera3.PreviewSize
import camera2.CameraControl
import camera2.CameraControlImpl
import camera2.CameraOperator
import camera3.SurfaceAttachListener
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welrerio.smartcapture.AutoBizCardDetector
import com.welrerio.smartcapture.ImageProcessor
import app.coroutines.CancelableScope
import app.upload.capture.ControlEnabler
import app.sqlite.PhotoDataStore as PhotoDataDao
import app.detection.card.CaptureMode
import app.detection.card.AutoDetectorHolder
import app.career.injector.UploadCardInjector
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.actionlog.ActionLogger
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.fragments.QRCodeScanFragment
import net.dorviria.component.upload_card.databinding.ActivityCameraBinding
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity
import net.dorviria.datasource.sqlite.Card
import app.photos.CardPhotoLists
import app.preferences.AppPreferences
import app.scan.ScanMode
import user.settings.UserSettings
import app.card.capture.CardCaptureOperations
import display.DisplayUnits
import app.view.ReleaseFeatureGate as Feature
import app.view.UiUtils
import app.view.PushMessagingService

/**
 * Acts as the view model's listener, the surface attach target and the control enabler for its
 * fragments; camera operation and disposal are delegated to CameraControlImpl and
 * AutoDisposeDelegate.
 */
class CameraActivity : AppCompatActivity(),
    CameraViewModel.CameraViewListener,
    SurfaceAttachListener,
    ControlEnabler,
    CameraOperator by CameraControlImpl(),
    AutoDisposable by AutoDisposeDelegate(),
    AlertDialogFragment.DialogCallbacks,
    QRCodeScanFragment.StartPreviewListener,
    AutoDisposeHost {
    /**
     * Holds scanModeKey, the saved ScanMode value, which is read on a fresh create and written on
     * every mode switch.
     */
    @Inject
    internal lateinit var eightSharedPreferences: AppPreferences

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    internal lateinit var cameraManager: CameraManager

    @Inject
    lateinit var feature: Feature

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var photoDataStoreFactory: CardPhotoLists
    /**
     * Lazy because photoDataStoreFactory is a lateinit filled only by component.inject in
     * onCreate; touching it earlier would throw. Its size decides the unsent-card dialog and each
     * change triggers a feature refresh.
     */
    private val photoDataStore by lazy { photoDataStoreFactory.photoListFor(Card.CardKind.Friend) }

    /**
     * Shared with the view model, used for camera open, max count and region view close, and
     * cancelled at the end of onDestroy.
     */
    private val coroutineScope = CancelableScope()

    @Inject
    internal lateinit var imageProcessor: ImageProcessor

    @Inject
    internal lateinit var switchableBizCardDetector: AutoDetectorHolder

    /**
     * Lazy for the same reason as photoDataStore: the factory is injected only in onCreate.
     */
    private val saveCameraSideShootModeStateUseCase by lazy {
        saveCameraSideShootModeStateUseCaseFactory.sequentialScanOperation
    }

    @Inject
    lateinit var saveCameraSideShootModeStateUseCaseFactory: CardCaptureOperations
    @Inject
    lateinit var applicationFlagRepository: UserSettings

    @Inject lateinit var airshipUtil: PushMessagingService

    /**
     * The constructor reads several lateinit fields, so this must first be touched after inject;
     * initCameraOperator in onCreate is that first touch.
     */
    private val viewModel by lazy {
        CameraViewModel(this, cameraManager, switchableBizCardDetector, imageProcessor,
            saveCameraSideShootModeStateUseCase, coroutineScope)
    }
    private lateinit var binding: ActivityCameraBinding

    internal val component: UploadCardInjector by lazy {
        CameraActivityFactory.create()
    }

    @Inject
    lateinit var photoDataDao: PhotoDataDao
    /**
     * On first access, inflates a badge and adds it inside the sequential_scan item's FrameLayout;
     * later accesses return the same view.
     */
    private val bottomNavigationSequentialScanBadge by lazy {
        binding.bottomNavigation.findViewById<FrameLayout>(R.id.sequential_scan).getBottomNavigationBadge()
    }

    companion object {
        private const val DEFAULT_MAX_COUNT = 50
        /**
         * Handed to the native detector as the largest number of card rectangles it looks for.
         */
        private const val MAX_FRIEND_CARD_DETECT_COUNT = 4
        private const val DIALOG_TAG_FAILED_START_PREVIEW = "DIALOG_TAG_FAILED_START_PREVIEW"
        private const val DIALOG_TAG_UNSENT_CARD_CONFIRM = "DIALOG_TAG_UNSENT_CARD_CONFIRM"
    }

    /**
     * Runs when the instance is built, before onCreate, so the native calls made in onCreate and
     * onPause find the OpenCV and smart-capture libraries loaded.
     */
    init {
        org.opencv.android.OpenCVLoader.initDebug()
        System.loadLibrary("smart-capture-lib")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first: the lazy view model and photo list below read the fields this fills.
        component.inject(this)

        initCameraOperator(viewModel, cameraManager)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera)
        binding.viewModel = viewModel

        if (!applicationFlagRepository.hasLaunchedCamera()) {
            applicationFlagRepository.markCameraLaunched()
        }

        // The navigation listener is set here, before the saved mode is selected further down, so
        // that selection can reach onBottomNavigationItemSelected.
        initViews()

        // Each change to the photo list is mapped to the list's current size; the subscription is
        // disposed through dispose() in onDestroy.
        photoDataStore.changes()
            .map { photoDataStore.size }
            .subscribe { size -> updateSequentialScanBadge(size) }
            .autoDispose()

        AutoBizCardDetector.nativeSetMaxRectangleCount(switchableBizCardDetector.detector.nativePtr,
            MAX_FRIEND_CARD_DETECT_COUNT
        )

        // Only on a fresh start. On recreation the navigation keeps its selection and
        // onRestoreInstanceState sets the capture mode again, and the unsent-card dialog is not
        // shown a second time.
        if (savedInstanceState == null) {
            val flag = ScanMode.fromValue(eightSharedPreferences.scanModeKey)
            binding.bottomNavigation.selectedItemId = getItemId(flag)
            feature.refresh()

            if (photoDataStore.size > 0) {
                showUnsentCardConfirmDialog()
            }
        }
    }

    /**
     * Hides the system bars again whenever the window regains focus, for example after a dialog
     * closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            window?.let { UiUtils.hideSystemBars(it) }
        }
    }

    private fun initViews() {
        window?.let {
            UiUtils.hideSystemBars(it)
        }

        binding.bottomNavigation.setOnNavigationItemSelectedListener {
            onBottomNavigationItemSelected(it)
        }
    }

    override fun onStart() {
        super.onStart()

        // The max count is set again on every start, not only once in onCreate.
        coroutineScope.launch {
            viewModel.setMaxCount(DEFAULT_MAX_COUNT)
        }

        airshipUtil.trackScreen(AirshipScreen.CAMERA)
    }

    override fun onResume() {
        super.onResume()
        // The camera is opened on each resume; onPause only resets detection, and closing happens
        // in onDestroy.
        coroutineScope.launch {
            viewModel.openCamera()
        }
    }

    override fun onPause() {
        try {
            // Clears the native and Kotlin-side detection state so detections from before the
            // pause are dropped; finally still calls super.onPause if a reset throws, as Android
            // requires.
            AutoBizCardDetector.nativeResetDetectedInfo(switchableBizCardDetector.detector.nativePtr)
            viewModel.detectionState().detector.reset()
        } finally {
            super.onPause()
        }
    }

    override fun onDestroy() {
        // The region view is closed in the scope, and the scope is cancelled only after the camera
        // is closed and super has run.
        coroutineScope.launch {
            binding.regionView.close()
        }

        try {
            viewModel.closeCamera()
        } finally {
            super.onDestroy()
        }
        coroutineScope.cancel()
        dispose()
    }

    /**
     * 読み取りモードの決定
     */
    private fun ScanMode.Companion.fromItemId(itemId: Int): ScanMode {
        // Reverse of getItemId: tries each ScanMode until its item id matches, and throws for any
        // id that none of the three modes uses.
        return ScanMode.values().firstOrNull {
            getItemId(it) == itemId
        } ?: throw IllegalArgumentException("itemId is $itemId")
    }

    private fun onBottomNavigationItemSelected(item: MenuItem): Boolean {
        val mode = ScanMode.fromItemId(item.itemId)
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)

        // Reselecting the mode already on screen returns true early, with no logging, no fragment
        // swap and no change to the controls.
        if (currentFragment is QuickScanFragment && mode == ScanMode.QUICK_SCAN ||
            currentFragment is SequentialScanFragment && mode == ScanMode.SEQUENTIAL_SCAN ||
            currentFragment is QRCodeScanFragment && mode == ScanMode.QR_CODE_SCAN) {
            return true
        }

        // Controls stay off until onStartPreview calls enableAllControl(true); until then
        // onBackPressed does nothing.
        enableAllControl(false)
        eightSharedPreferences.scanModeKey = mode.value
        when (mode) {
            ScanMode.QUICK_SCAN -> {
                actionLogger.log(999006001)
                airshipUtil.trackScanType("quick_scan")
            }
            ScanMode.SEQUENTIAL_SCAN -> {
                actionLogger.log(999006002)
                airshipUtil.trackScanType("manual_scan")
            }
            ScanMode.QR_CODE_SCAN -> {
                actionLogger.log(123010081)
                airshipUtil.trackScanType("qr_scan")
            }
        }

        val fragment: Fragment = when (mode) {
            ScanMode.QUICK_SCAN -> QuickScanFragment().apply {
                arguments = Bundle()
            }
            ScanMode.SEQUENTIAL_SCAN -> SequentialScanFragment().apply {
                arguments = Bundle()
            }
            ScanMode.QR_CODE_SCAN -> QRCodeScanFragment()
        }
        when (mode) {
            ScanMode.QUICK_SCAN, ScanMode.SEQUENTIAL_SCAN -> {
                // commitNow attaches the fragment at once, so delegateOnCameraReady below can
                // reach it. The surface is shown in a posted runnable, so it becomes visible only
                // after the current message finishes.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, fragment, "")
                    .commitNow()

                Handler().post {
                    binding.surfaceView.visibility = View.VISIBLE
                }
            }
            ScanMode.QR_CODE_SCAN -> {
                // For QR the camera surface is hidden before the asynchronous commit;
                // delegateOnCameraReady flushes that commit if it runs.
                binding.surfaceView.visibility = View.GONE

                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, fragment, "")
                    .commit()
            }
        }

        // If the camera is already open, the new fragment is told here, so it does not depend on a
        // later onCameraReady call.
        if (viewModel.isCameraReady.get()) {
            coroutineScope.launch {
                delegateOnCameraReady(fragment)
            }
        }

        // Only quick scan detects cards automatically; sequential and QR both use MANUAL.
        viewModel.setDetectionMode(
            when (mode) {
                ScanMode.QUICK_SCAN -> CaptureMode.AUTO
                ScanMode.SEQUENTIAL_SCAN -> CaptureMode.MANUAL
                ScanMode.QR_CODE_SCAN -> CaptureMode.MANUAL
            }
        )

        if (mode == ScanMode.SEQUENTIAL_SCAN) {
            feature.refresh()
        }

        return true
    }

    /**
     * executePendingTransactions flushes any commit still pending, such as the QR one. Only quick
     * and sequential fragments are notified; a QR fragment or null is skipped.
     */
    private fun delegateOnCameraReady(fragment: Fragment?) {
        supportFragmentManager.executePendingTransactions()
        (fragment as? QuickScanFragment)?.onCameraReady()
        (fragment as? SequentialScanFragment)?.onCameraReady()
    }

    /**
     * Maps each mode to its bottom navigation item; fromItemId relies on these ids being distinct.
     */
    private fun getItemId(mode: ScanMode) = when (mode) {
        ScanMode.QUICK_SCAN -> R.id.quick_scan
        ScanMode.SEQUENTIAL_SCAN -> R.id.sequential_scan
        ScanMode.QR_CODE_SCAN -> R.id.qr_code_scan
    }

    override fun onBackPressed() {
        // Back is ignored while a mode switch has controls disabled.
        if (viewModel.allControlEnabled) {
            super.onBackPressed()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // The view model is a new lazy instance after recreation, so the capture mode is set again
        // from the restored navigation item, using the same mapping as a mode switch.
        val mode = ScanMode.fromItemId(binding.bottomNavigation.selectedItemId)

        viewModel.setDetectionMode(when (mode) {
            ScanMode.QUICK_SCAN -> CaptureMode.AUTO
            ScanMode.SEQUENTIAL_SCAN -> CaptureMode.MANUAL
            ScanMode.QR_CODE_SCAN -> CaptureMode.MANUAL
        })
    }

    override fun onCameraOpenFailed(throwable: Throwable?) {
        // The error is reported only when a throwable is given; the dialog is shown either way.
        throwable?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
        }

        // Not cancelable, so the user has to press OK, which finishes the activity in
        // onDialogClicked.
        AlertDialogFragment.Builder().apply {
            titleId = R.string.bizcard_snap_alert_open_camera_error_title
            messageId = R.string.bizcard_snap_alert_open_camera_error_description
            positiveTextId = R.string.common_action_ok
            cancelable = false
        }
            .build()
            .show(supportFragmentManager, DIALOG_TAG_FAILED_START_PREVIEW)
    }

    override fun onAttach(surfaceView: SurfaceView) {
        viewModel.attachSurfaceView(surfaceView)
    }

    override fun onCameraPreviewSizeDetected(previewSize: PreviewSize, pictureSize: PreviewSize) {
        setPreviewSize(previewSize)
    }

    /**
     * Looks up whatever fragment is in the container at the time and forwards readiness to it.
     */
    override fun onCameraReady() {
        delegateOnCameraReady(supportFragmentManager.findFragmentById(R.id.container))
    }

    /**
     * Also called by the QR fragment as its StartPreviewListener, which ends the disabled state
     * started by a mode switch.
     */
    override fun onStartPreview() {
        enableAllControl(true)
    }

    /**
     * Fits the preview area to the container's height and centres it. Example: preview 1920x1080
     * in a 1080x2340 container gives previewWidth 2340*1080/1920 = 1316, so translationX =
     * (1080-1316)/2 = -118.
     */
    private fun setPreviewSize(previewSize: PreviewSize) {
        val height = previewSize.height
        val width = previewSize.width
        val viewWidth = binding.container.width
        val viewHeight = binding.container.height

        // The camera size is treated as landscape, so height over width gives the width-to-height
        // ratio of the portrait preview.
        val previewWidth = (viewHeight.toFloat() * height / width).toInt()

        if (previewWidth > viewWidth) {
            // preview areaの長さはcontainerと同じ
            // viewHeightを基準にpreview areaの幅を計算しているので、previewWidth はviewWidthより大きくなる場合がある
            // previewWidthがviewWidthより大きくなる場合があるのでTranslation
            binding.previewArea.translationX = ((viewWidth - previewWidth) / 2.0f)
        }

        ConstraintSet().apply {
            clone(binding.container)
            // The "w," prefix makes the width the derived side, so ConstraintLayout gets the same
            // width as previewWidth from the container height.
            setDimensionRatio(binding.previewArea.id, "w,${previewSize.height}:${previewSize.width}")
            applyTo(binding.container)
        }
    }

    private fun setLeftMargin(view: View, px: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.leftMargin = px
            view.layoutParams = it
        }
    }

    /**
     * Inflates the badge without attaching it, then adds it centred in this item; FrameLayout adds
     * the left margin and takes away the bottom margin, so the badge ends up 16dp right of and
     * 18dp above the centre.
     */
    private fun FrameLayout.getBottomNavigationBadge(): View {
        return UiUtils
            .inflateView(this, R.layout.part_botttom_navigation_red_badge_6dp, false)
            .also {
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                    bottomMargin = DisplayUnits.dpToPx(it.context, 18)
                    leftMargin = DisplayUnits.dpToPx(it.context, 16)
                }

                addView(it, layoutParams)
            }
    }

    private fun updateSequentialScanBadge(count: Int) {
        // Called for every photo list change, with the list size at that moment.
        feature.refresh()
    }

    private fun showUnsentCardConfirmDialog() {
        // keepFullScreen lets the dialog open without bringing the system bars back; the positive
        // button opens the sequential list in onDialogClicked.
        AlertDialogFragment.Builder().apply {
            titleId = R.string.v8_activity_camera_unsent_card_confirm_dialog_title
            messageId = R.string.v8_activity_camera_unsent_card_confirm_dialog_message
            positiveTextId = R.string.v8_common_confirm
            negativeTextId = R.string.v8_dialog_button_cancel_string
            keepFullScreen = true
        }.build().show(supportFragmentManager, DIALOG_TAG_UNSENT_CARD_CONFIRM)
    }

    override fun onDialogClicked(dialogTag: String?, bundle: Bundle?, which: Int, checked: Boolean) {
        // Only the positive button of each known tag does anything. Negative presses and unknown
        // tags are ignored.
        when (dialogTag) {
            DIALOG_TAG_UNSENT_CARD_CONFIRM -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // false is passed as the second argument of createIntent; this screen stays
                    // open underneath.
                    startActivity(SequentialFenbeRaListActivity.createIntent(this, false))
                }
            }
            DIALOG_TAG_FAILED_START_PREVIEW -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    finish()
                }
            }
        }
    }

    /**
     * Cancelling either dialog does nothing.
     */
    override fun onDialogCancelled(dialogTag: String?, bundle: Bundle?) {}

    override fun enableAllControl(isEnabled: Boolean) {
        // This is the flag onBackPressed checks. Fragments switch it through ControlEnabler, and
        // this activity switches it on mode changes and when the preview starts.
        viewModel.allControlEnabled = isEnabled
    }
}

// The binding's views under the names this screen reads them by: the bottom navigation is the
// binding's navigationView; the container (mapped by the binding but not kept as a field) holds
// the preview area and the scan fragments.
private val ActivityCameraBinding.bottomNavigation get() = navigationView
/**
 * Looks the container up again through findViewById on every access instead of keeping a
 * reference.
 */
private val ActivityCameraBinding.container: ConstraintLayout get() = root.findViewById(R.id.container)

/**
 * Fills the screen's injected fields from its capture injector: the camera, detector, image
 * processor and photo lists it shares with the scan fragments, the rest from the core graph.
 */
private fun UploadCardInjector.inject(activity: CameraActivity) {
    activity.eightSharedPreferences = preferences
    activity.activityIntentResolver = component.activityIntentResolver
    activity.cameraManager = cameraManager
    activity.feature = component.navigator
    activity.actionLogger = component.actionLogger
    activity.photoDataStoreFactory = photoLists
    activity.imageProcessor = imageProcessor
    activity.switchableBizCardDetector = detectorHolder
    activity.saveCameraSideShootModeStateUseCaseFactory = captureOperations
    // Builds a new flag repository from the context on every inject instead of taking one from the
    // graph.
    activity.applicationFlagRepository = app.flags.ApplicationFlagRepository(context)
    activity.airshipUtil = component.airshipUtil
    activity.photoDataDao = component.userRepository
}
