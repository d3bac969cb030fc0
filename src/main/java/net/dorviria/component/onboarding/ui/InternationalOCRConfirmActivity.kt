/*
 * Shows a name and e-mail confirmation screen after card OCR and sends the user either forward to
 * registration or back to the camera. The view logic lives in a NameMailPresenter attached with
 * addChild, which calls back through register, reshot and showKeyBoard. On confirm, register
 * starts the signup use case, and a subscription made in onCreate waits for that use case's
 * Success event on the shared dispatcher before moving on to the sent-mail screen. On retake,
 * reshot clears the stored OCR result and photo and opens the camera, and onActivityResult routes
 * the new capture and finishes this screen.
 */
package net.dorviria.component.onboarding.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import airship.AutoDisposeHost
import app.action3.LoadConfigTask
import app.action3.LoadDataTask
import app.action3.OcrResultHandler
import app.actionlog.ActionLogger
import app.dispatch5.ProgressType
import app.dispatch5.ScreenStateDispatcher
import app.navigation3.NavigationIntents
import app.onboarding.OnboardingStatusStore
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.signup.SignupCheckUseCase
import app.view.PushMessagingService
import card.step.CardCollection
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.domain.capture.CameraResult
import onboarding.profile.NameMailPresenter

class InternationalOCRConfirmActivity : DaggerAppCompatActivity(), NameMailPresenter.NameMailListener, AutoDisposable by AutoDisposeDelegate(), AutoDisposeHost {
    private var presenter: NameMailPresenter? = null

    @Inject
    lateinit var useCaseDispatcher: ScreenStateDispatcher

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var deletePhotoUseCase: LoadConfigTask

    @Inject
    lateinit var deleteOCRResultUseCase: LoadDataTask

    @Inject
    lateinit var onBoadingSaveCountryAndRegisterCardUseCase: SignupCheckUseCase

    @Inject
    lateinit var onboadingStatus: OnboardingStatusStore

    @Inject
    lateinit var updateOCRResultUseCase: OcrResultHandler

    @Inject
    lateinit var airshipUtil: PushMessagingService

    @Inject
    lateinit var ocrResultStore: CardCollection

    /**
     * Read once from the launching intent, which newIntent fills; if the extra is absent the value
     * is false.
     */
    private val isAutoCropped: Boolean by lazy { intent.getBooleanExtra(RECEIVE_KEY_AUTO_CROPPED, false) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_CAPTURE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Both !! throw if a RESULT_OK reply arrives without data or without the
                    // camera result extra.
                    val cameraResult = data!!.getParcelableExtra<CameraResult>("KEY_CAMERA_RESULT")!!
                    onboadingStatus.isAutoCropped = cameraResult.flag
                    // For example, flag true opens the capture confirmation with frontPath, while
                    // false skips straight to the first profile setting step.
                    when (cameraResult.flag) {
                        true -> startActivity(InternationalCaptureConfirmActivity.createIntent(this, cameraResult.frontPath, cameraResult.flag))
                        false -> startActivity(InternationalProfileSetting1Activity.createIntent(this))
                    }
                }
                // Runs whatever the resultCode is, so cancelling the camera also closes this
                // screen.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_international_ocrconfirm)

        // Keeps the keyboard closed on entry; it opens only when showKeyBoard is called.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        val view = findViewById<View>(android.R.id.content)
        addChild(NameMailPresenter(view, this, ocrResultStore, updateOCRResultUseCase).apply {
            presenter = this
        })
        // Progress and error events, and events from any other use case, are filtered out, so only
        // a successful signup moves the flow on.
        useCaseDispatcher.stateFlow()
            .filter {
                it.useCase == onBoadingSaveCountryAndRegisterCardUseCase &&
                    it is app.dispatch5.UseCase.UseCaseEvent.Success<*>
            }
            .subscribe {
                airshipUtil.subscribeTopic("add_eight_card")
                // This activity is not finished here, so it stays on the back stack behind the
                // sent-mail screen.
                startActivity(InternationalSentAuthMailActivity.createIntent(this))
            }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the state-flow subscription registered with autoDispose in onCreate.
        dispose()
    }

    override fun register() {
        actionLogger.showStringResource(R.string.action_log_onboading_ocr_name_email_yes)
        // Uses the flag from the launching intent, not the value onActivityResult writes to the
        // status store.
        onBoadingSaveCountryAndRegisterCardUseCase.executeWithProgress(isAutoCropped, ProgressType.ALL)
    }

    override fun reshot() {
        actionLogger.showStringResource(R.string.action_log_onboading_ocr_name_email_no)
        // The OCR result and the photo are both cleared before the camera opens, so the new
        // capture starts from empty state.
        deleteOCRResultUseCase.execute()
        deletePhotoUseCase.execute()
        startActivityForResult(activityIntentResolver.memoIntents.getFirstProfileCardCameraIntent(isAutoCropped), REQUEST_CODE_CAPTURE)
    }

    override fun showKeyBoard(view: View) {
        view.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object {
        private const val RECEIVE_KEY_AUTO_CROPPED = "RECEIVE_KEY_AUTO_CROPPED"
        /**
         * Must match the case handled in onActivityResult, or the camera reply is ignored.
         */
        private const val REQUEST_CODE_CAPTURE = 123

        @JvmStatic
        fun newIntent(context: Context, isAutoCropped: Boolean): Intent =
            Intent(context, InternationalOCRConfirmActivity::class.java)
                .putExtra(RECEIVE_KEY_AUTO_CROPPED, isAutoCropped)
    }
}
