/*
 * Shows the captured card image from the file path in the intent and waits for a yes or no. Yes
 * disables both buttons and runs recognition on that path with a delayed progress indicator. The
 * recognition task's own event stream then decides the outcome: success opens the OCR confirmation
 * and finishes, and an error re-enables the buttons and shows a toast. No runs the OCR-result and
 * photo deletion tasks and finishes at once. injectFromAppComponent must fill the lateinit fields
 * before onCreate subscribes, and the subscriptions are held by the AutoDisposable delegate until
 * onDestroy.
 */
package net.dorviria.component.onboarding.ui

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.action3.LoadConfigTask
import app.action3.LoadDataTask
import app.action3.ReadFileUseCase
import app.actionlog.ActionLogger
import app.dispatch5.ProgressType
import app.dispatch5.ScreenStateDispatcher
import app.navigation3.NavigationIntents
import app.onboarding.OnboardingStatusStore
import app.preferences.AppPreferences
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.eightapp.R
import reactive.filterError
import reactive.filterSuccess
import reactive.observeEvents

/**
 * Shows the card just captured (auto-cropped) and asks whether it is right. Yes sends it for
 * recognition and goes on to the name and mail confirmation with the result; no drops the photo
 * and the earlier OCR result and goes back to the introduction, where the card can be scanned
 * again.
 */
class InternationalCaptureConfirmActivity : AppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * One instance both runs recognition on the yes click and emits the success and error events
     * observed in onCreate, so the screen reacts only to runs of this object.
     */
    internal lateinit var ocrRecognitionUseCase: ReadFileUseCase
    lateinit var useCaseDispatcher: ScreenStateDispatcher
    lateinit var actionLogger: ActionLogger
    lateinit var activityIntentResolver: NavigationIntents
    /**
     * This and deletePhotoUseCase run only on the no answer, and neither is awaited before the
     * screen finishes.
     */
    lateinit var deleteOCRResultUseCase: LoadDataTask
    lateinit var deletePhotoUseCase: LoadConfigTask
    lateinit var onboadingStatus: OnboardingStatusStore

    /**
     * Read from the intent on first use, which is the decodeFile call in onCreate; the same path
     * is later handed to recognition.
     */
    private val frontPath: String by lazy { intent.getStringExtra(RECEIVE_KEY_FRONT_PATH) ?: "" }
    /**
     * False when the extra is absent; it is passed to recognition and again to the OCR
     * confirmation screen.
     */
    private val isAutoCropped: Boolean by lazy { intent.getBooleanExtra(RECEIVE_KEY_AUTO_CROPPED, false) }
    /**
     * Lazy so findViewById runs only after setContentView; it is first touched in a click or error
     * handler, both of which run after the layout is set.
     */
    private val buttons: List<View> by lazy {
        listOf(findViewById(R.id.capture_confirm_yes), findViewById(R.id.capture_confirm_no))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the subscriptions below, which read lateinit fields that would
        // otherwise throw UninitializedPropertyAccessException.
        injectFromAppComponent()
        setContentView(R.layout.activity_international_capture_confirm)
        // If the file cannot be decoded, decodeFile returns null and the image view is left empty.
        findViewById<ImageView>(R.id.capture_confirm_image).setImageBitmap(BitmapFactory.decodeFile(frontPath))
        findViewById<View>(R.id.capture_confirm_yes).setOnClickListener { onCheckYesClicked() }
        findViewById<View>(R.id.capture_confirm_no).setOnClickListener { onCheckNoClicked() }

        ocrRecognitionUseCase.observeEvents().filterSuccess()
            .subscribe {
                // Finishing here keeps back navigation from the OCR confirmation from returning to
                // this screen.
                startActivity(InternationalOCRConfirmActivity.newIntent(this, isAutoCropped))
                finish()
            }
            .autoDispose()
        ocrRecognitionUseCase.observeEvents().filterError()
            .subscribe {
                // Re-enabled so the user can retry recognition or answer no after a failure.
                buttons.forEach { it.isEnabled = true }
                Toast.makeText(this, R.string.international_capture_confirm_error, Toast.LENGTH_SHORT).show()
            }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    private fun onCheckYesClicked() {
        // Both buttons stay disabled while recognition runs, so neither a second run nor a
        // deletion can start until an error event restores them.
        buttons.forEach { it.isEnabled = false }
        ocrRecognitionUseCase.executeWithProgress(frontPath, isAutoCropped, ProgressType.DELAYED)
    }

    private fun onCheckNoClicked() {
        deleteOCRResultUseCase.execute()
        deletePhotoUseCase.execute()
        finish()
    }

    companion object {
        private const val RECEIVE_KEY_FRONT_PATH = "RECEIVE_KEY_FRONT_PATH"
        private const val RECEIVE_KEY_AUTO_CROPPED = "RECEIVE_KEY_AUTO_CROPPED"

        @JvmStatic
        fun createIntent(context: Context, frontPath: String, isAutoCropped: Boolean): Intent =
            Intent(context, InternationalCaptureConfirmActivity::class.java)
                .putExtra(RECEIVE_KEY_FRONT_PATH, frontPath)
                .putExtra(RECEIVE_KEY_AUTO_CROPPED, isAutoCropped)

        @JvmStatic
        fun newIntent(context: Context, frontPath: String, isAutoCropped: Boolean): Intent =
            createIntent(context, frontPath, isAutoCropped)
    }
}

/**
 * Fills the fields from the app component as InternationalCaptureConfirmActivityInjector (another
 * version's graph) did: recognition over the card image API with the preferences, the user status
 * and the country's capture settings; the OCR-result and photo deleters; the onboarding status.
 */
private fun InternationalCaptureConfirmActivity.injectFromAppComponent() {
    val component = app.di.ComponentHolder.getComponent()
    val preferences = AppPreferences(component.sharedPreferences, component.syncManager)
    ocrRecognitionUseCase = ReadFileUseCase(
        component.rxScheduler,
        component.api(api.client.PersonalCardImageApi::class.java),
        preferences,
        component.fileStorage,
        captureconfig.CaptureSettings(component.countryDependentSettings)
    )
    useCaseDispatcher = component.rxScheduler
    actionLogger = component.actionLogger
    activityIntentResolver = component.activityIntentResolver
    deleteOCRResultUseCase = LoadDataTask(component.rxScheduler, preferences)
    deletePhotoUseCase = LoadConfigTask(component.rxScheduler, component.userRepository)
    onboadingStatus = OnboardingStatusStore(component.context)
}
