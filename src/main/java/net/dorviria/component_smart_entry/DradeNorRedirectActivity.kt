/*
 * Starts a redirect from a deep link or an extras bundle: it sends users without an account to
 * login, otherwise builds a DradeNorParameter from the intent and runs
 * GetDradeNorRedirectUrlUseCase. Finished events from the use case's event stream route to one of
 * two handleRedirectResult overloads. Success opens the returned URL, vibrates and finishes. A
 * known use-case error shows a dialog, and a click on that dialog sends the user to the main
 * screen's Contacts view. The subscription has to be in place before execute is called, and the
 * delegate's dispose() in onDestroy releases it.
 */
package net.dorviria.component_smart_entry

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import app.actionlog.ActionLogger
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher
import dagger.android.support.DaggerAppCompatActivity
import app.deeplink.getQueryParameters
import app.deeplink.isDradeNorServiceUri
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindTo
import app.view.ReleaseFeatureGate
import io.reactivex.rxjava3.internal.functions.Functions
import java.io.UnsupportedEncodingException
import javax.inject.Inject
import net.dorviria.component.onair.ui.report.openUrl
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component_smart_entry.usecase.GetDradeNorRedirectUrlUseCase
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.dradeNor.DradeNorParameter
import net.dorviria.net.account.EightNewAccountManager
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter
import reactive.isFinished
import reactive.observeEvents
import app.dispatch5.UseCase

/**
 * The AutoDisposable delegate holds the observers registered through autoDispose() until dispose()
 * is called in onDestroy.
 */
class DradeNorRedirectActivity : DaggerAppCompatActivity(), AlertDialogFragment.DialogCallbacks,
    AutoDisposable by AutoDisposeDelegate() {
    @Inject
    lateinit var getDradeNorRedirectUrlUseCase: GetDradeNorRedirectUrlUseCase
    @Inject
    lateinit var activityIntentResolver: NavigationIntents
    @Inject
    lateinit var accountManager: EightNewAccountManager
    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var feature: ReleaseFeatureGate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        // アカウントが無い場合は別画面へ遷移させて終了する
        if (!accountManager.hasAccount()) {
            // The null argument and NEW_TASK flag are passed as is, and finish() keeps this screen
            // off the back stack after the login screen opens.
            val loginIntent = activityIntentResolver.mainIntents.newLoginIntent(null).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(loginIntent)
            finish()
            return
        }

        // 結果が確定したイベントのみを受け取る
        val redirectResults = ObservableFromPublisher(
            FlowableFilter(getDradeNorRedirectUrlUseCase.observeEvents()) { it.isFinished() }
        ).bindTo(this)
        // Only Success and Error are acted on; any other finished event kind falls to Unit and is
        // ignored.
        val observer = LambdaObserver<UseCase.UseCaseEvent>(
            { event ->
                when (event) {
                    is UseCase.UseCaseEvent.Success<*> -> handleRedirectResult(event)
                    is UseCase.UseCaseEvent.Error -> handleRedirectResult(event)
                    else -> Unit
                }
            },
            Functions.ERROR_CONSUMER,
            Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        redirectResults.subscribe(observer)
        // Registers the observer with the delegate so the dispose() in onDestroy releases it
        // together with the rest.
        observer.autoDispose()

        // 遷移先のURLを取得する
        try {
            // Runs after the subscription above, so the finished result reaches an observer that
            // is already listening; an encoding failure while building the parameter shows the
            // invalid-URL dialog instead.
            getDradeNorRedirectUrlUseCase.execute(createParameter())
        } catch (e: UnsupportedEncodingException) {
            showErrorDialog("", getString(R.string.smart_entry_invalid_URL_dialog_message))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * With a data URI, both accepted URI kinds build the same parameter from the query string and
     * differ only in the code logged. Without one, the caller must put a DradeNorParameter under
     * EXTRA_KEY_QUERY_PARAMETERS, or the !! throws.
     */
    @Throws(UnsupportedEncodingException::class)
    private fun createParameter(): DradeNorParameter {
        val parameter: DradeNorParameter
        val uri = intent.data
        if (uri != null) {
            when {
                isDradeNorServiceUri(uri) -> {
                    actionLogger.logIntCode(960001002)
                    parameter = DradeNorParameter(getQueryParameters(uri))
                }
                isDradeNorDeepLink(uri) -> {
                    actionLogger.logIntCode(960001003)
                    parameter = DradeNorParameter(getQueryParameters(uri))
                }
                else -> throw IllegalArgumentException("Uri is not DradeNorUrl or DradeNorUrlDeepLink.")
            }
        } else {
            parameter = intent.getParcelableExtra<Parcelable>(EXTRA_KEY_QUERY_PARAMETERS)!! as DradeNorParameter
        }
        return parameter
    }

    /**
     * Any button on the error dialog leads to the same place, the main screen opened on Contacts
     * with NEW_TASK and CLEAR_TOP, and this activity finishes.
     */
    override fun onDialogClicked(tag: String?, data: Bundle?, which: Int, isCheckBoxChecked: Boolean) {
        when (tag) {
            DIALOG_TAG_ERROR_OCCURRED -> {
                val companyIntents = activityIntentResolver.companyIntents
                feature.onPause()
                val intent = companyIntents.createMainIntent(
                        MainActivityInitialViewKind.Contacts
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onDialogCancelled(tag: String?, data: Bundle?) {
    }

    /**
     * Logs a code and shows a single-OK dialog tagged so that onDialogClicked can tell which
     * dialog was answered.
     */
    private fun showErrorDialog(title: String, message: String) {
        actionLogger.logIntCode(960001005)
        AlertDialogFragment.Builder().apply {
            this.title = title
            this.message = message
            positiveTextId = R.string.common_action_ok
        }.build().show(supportFragmentManager, DIALOG_TAG_ERROR_OCCURRED)
    }

    private fun handleRedirectResult(event: UseCase.UseCaseEvent.Success<*>) {
        // The use case emits a Uri, so toString() gives back the URL text it parsed.
        val url = event.result.toString()
        openUrl(this, url)
        actionLogger.logIntCode(960001004)

        // バイブレーションを鳴らす
        vibrate()

        finish()
    }

    private fun vibrate() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates once for 300 ms at amplitude 150 on the platform's 1–255 scale.
        vibrator.vibrate(VibrationEffect.createOneShot(300, 150))
    }

    private fun isDradeNorDeepLink(uri: Uri): Boolean {
        with(uri) {
            return SCHEME == scheme && HOST == host && PATH == path
        }
    }

    private fun handleRedirectResult(event: UseCase.UseCaseEvent.Error) {
        val throwable = event.throwable
        // Only the use case's own exception gets a dialog and is marked handled; any other
        // throwable is left untouched here.
        if (throwable is GetDradeNorRedirectUrlUseCase.GetDradeNorRedirectUrlException) {
            showErrorDialog(throwable.title, throwable.message)
            event.handled = true
        }
    }

    companion object {
        private const val SCHEME = "dorviria"
        private const val HOST = "smart_entry"
        private const val PATH = "/services"

        private const val EXTRA_KEY_QUERY_PARAMETERS = "EXTRA_KEY_QUERY_PARAMETERS"

        private const val DIALOG_TAG_ERROR_OCCURRED = "DIALOG_TAG_ERROR_OCCURRED"
    }
}
