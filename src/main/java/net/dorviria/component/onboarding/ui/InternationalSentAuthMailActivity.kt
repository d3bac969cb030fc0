/*
 * Shows the address an activation mail was sent to, read from ocrResultStore, with links to resend
 * the mail or close the screen. Each onResume starts checkMailAuthUseCase and subscribes to the
 * dispatcher's success events; both are tagged "onPause", so they are disposed on pause and no
 * subscription exists while paused. A success event for checkMailAuthUseCase runs the two delete
 * use cases and opens InternationalMailAuthenticatedActivity. A success event for
 * sendActivationMailUseCase shows a toast.
 */
package net.dorviria.component.onboarding.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.actionlog.ActionLogger
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import onboarding.profile.OnboardingStep
import airship.AutoDisposeHost
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.domain.usecase.profile.SendActivationMailUseCase
import onboarding.state.OcrResultStore
import app.onboarding.OnboardingStatusStore
import app.action3.BooleanRetryTask as CheckMailAuthUseCase
import app.action3.LoadDataTask as DeleteOCRResultUseCase
import app.action3.LoadConfigTask as DeletePhotoUseCase
import app.deeplink.saveLastDisplayActivity as updateStepIfNecessary
import app.webview.value
import app.dispatch5.ProgressType
import app.dispatch5.UseCaseDispatcher
import app.dispatch5.UseCase.UseCaseEvent

class InternationalSentAuthMailActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate(), AutoDisposeHost {

    @Inject
    lateinit var ocrResultStore: OcrResultStore

    @Inject
    lateinit var onboadingStatus: OnboardingStatusStore

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var sendActivationMailUseCase: SendActivationMailUseCase

    @Inject
    internal lateinit var checkMailAuthUseCase: CheckMailAuthUseCase

    @Inject
    lateinit var deleteOCRResultUseCase: DeleteOCRResultUseCase

    @Inject
    lateinit var deletePhotoUseCase: DeletePhotoUseCase

    @Inject
    lateinit var useCaseDispatcher: UseCaseDispatcher



    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent =
                Intent(context, InternationalSentAuthMailActivity::class.java)

        @JvmStatic
        fun newIntent(context: Context): Intent = createIntent(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_international_sent_auth_mail)

        // The address is read once here; onResendMailClick reads the store again at click time.
        findViewById<TextView>(R.id.email).text = ocrResultStore.value.mailAddress

        findViewById<View>(R.id.textViewAgain).setOnClickListener { v -> onResendMailClick(v) }
        findViewById<View>(R.id.textViewEdit).setOnClickListener { v -> onScanAgainClick(v) }

        // The returned value is ignored and the lint warning suppressed; this runs on every
        // onCreate, including recreation with a saved state.
        @Suppress("CheckResult")
        onboadingStatus.updateStepIfNecessary(OnboardingStep.SentAuthMailActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * Cancels work tagged "onPause", including the dispatcher subscription; onResume subscribes
     * again.
     */
    override fun onPause() {
        super.onPause()
        dispose("onPause")
    }

    override fun onResume() {
        super.onResume()

        // The check restarts on every resume because the "onPause" tag cancels it on each pause.
        checkMailAuthUseCase.execute().autoDispose("onPause")

        // Only completed use cases are handled
        useCaseDispatcher.stateFlow()
                .filter { it is UseCaseEvent.Success<*> }
                .subscribe(this::handleMailAuthResult)
                .autoDispose("onPause")
    }

    private fun handleMailAuthResult(event: UseCaseEvent) {
        // Matches the event's use case against the injected instances; events from any other use
        // case fall through with no action.
        when (event.useCase) {
            checkMailAuthUseCase -> {
                deleteOCRResultUseCase.execute()

                deletePhotoUseCase.execute()

                startActivity(InternationalMailAuthenticatedActivity.createIntent(this))
                // Finishing removes this screen from the back stack, so Back does not return to
                // the waiting screen.
                finish()
            }
            sendActivationMailUseCase -> {
                val text = getString(R.string.v8_fragment_top_list_toast_send_activation_mail_string)
                // Posting to the main looper shows the toast on the UI thread, whichever thread
                // delivers the event.
                Handler(Looper.getMainLooper()).post { Toast.makeText(this, text, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    private fun onResendMailClick(view: View) {
        actionLogger.showStringResource(R.string.action_log_onboading_verification_email_again)
        // Only starts the send; its success arrives later through the dispatcher and
        // handleMailAuthResult shows the toast.
        sendActivationMailUseCase.executeWithProgress(ocrResultStore.value.mailAddress, ProgressType.DELAYED)
    }

    private fun onScanAgainClick(view: View) {
        actionLogger.showStringResource(R.string.action_log_onboading_verification_email_scan_again)
        // Closing returns to the screen that started this one, where the address can be edited.
        finish()
    }
}
