/*
 * Shows a hiring requirements page in a WebView and lets the user apply to a requirement by
 * tapping a link inside it. onCreate starts an HTML fetch keyed by the hash from the intent, then
 * subscribes to the dispatcher's shared state stream, filtered per use case: a load success
 * renders the HTML, a load error shows an error dialog, and an apply success shows an outcome
 * dialog. Link taps are caught from page-start events whose URL begins with the requirements path;
 * the id is sent to the applier and the stored page is redrawn. Closing the error or outcome
 * dialog finishes the activity, and all subscriptions are disposed in onDestroy.
 */
package net.dorviria.component.chat.ui.hiring

import app.view.applyActionBarDefaults
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerAppCompatActivity
import app.environment.EnvironmentConfig
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.requirement.RequirementApplier
import net.dorviria.requirement.RequirementHashFetcher
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.mapNotNull
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase
import app.webview.WebViewEventSource

class HiringRequirementsWebViewActivity : DaggerAppCompatActivity(), AlertDialogFragment.DialogCallbacks, AutoDisposable by AutoDisposeDelegate() {

    @Inject lateinit var loadRequirementsUseCase: RequirementHashFetcher
    @Inject lateinit var entryRequirementUseCase: RequirementApplier
    @Inject lateinit var useCaseDispatcher: ScreenStateDispatcher

    @Inject lateinit var environmentConfiguration: EnvironmentConfig

    /**
     * Appends "requirements/" directly to webEndPoint, so an endpoint "E/" gives
     * "E/requirements/"; both link detection and id extraction depend on this exact prefix.
     */
    private val requirementsPath: String by lazy { "${environmentConfiguration.webEndPoint}requirements/" }
    /**
     * The non-null assertion throws on first access if the activity was started without the extra,
     * which newIntent always sets.
     */
    private val hash: String by lazy { intent.getStringExtra(RECEIVE_KEY_HASH)!! }
    private val webView: WebView by lazy { findViewById<WebView>(R.id.activity_hiring_requirements_webview) }
    private val webViewClient: WebViewEventSource by lazy { WebViewEventSource() }
    /**
     * Last HTML returned by the load use case, kept so the page can be redrawn after a tap; it
     * stays null until a load succeeds.
     */
    private var htmlContent: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hiring_requirements_webview)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))

        supportActionBar?.let {
            it.applyActionBarDefaults(true, "")
        }

        webView.webViewClient = webViewClient
        webView.webChromeClient = object : WebChromeClient() {
            // The JsResult is confirmed right away, not on dismissal, so page script resumes at
            // once; the fragment's empty tag matches no case in onDialogClicked, so dismissing it
            // never finishes the activity.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                AlertDialogFragment.Builder().apply {
                    this.message = message
                }.build().show(supportFragmentManager, "")
                result?.confirm()
                return true
            }

            // Page script waits on this JsResult until a button is tapped: OK confirms it and
            // Cancel cancels it.
            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                AlertDialog.Builder(this@HiringRequirementsWebViewActivity)
                    .setMessage(message)
                    .setPositiveButton(R.string.v8_dialog_button_ok_string) { _, _ ->
                        result?.confirm()
                    }
                    .setNegativeButton(R.string.v8_dialog_button_cancel_string) { _, _ ->
                        result?.cancel()
                    }
                    .create()
                    .show()
                return true
            }

            // Replaces the empty title set in onCreate with the page title, once one is received.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                title?.let {
                    supportActionBar?.let {
                        it.applyActionBarDefaults(true, title)
                    }
                }
            }
        }
        webView.settings.javaScriptEnabled = true

        // The fetched HTML arrives through the dispatcher's state stream handled below, not as a
        // return value.
        loadRequirementsUseCase.execute(hash)
        // Both subscriptions read the same dispatcher stream and keep only events whose use case
        // is the injected instance they belong to.
        useCaseDispatcher.stateFlow()
            .filter { it.useCase == loadRequirementsUseCase }
            .subscribe { handleLoadResult(it) }
            .autoDispose()
        useCaseDispatcher.stateFlow()
            .filter { it.useCase == entryRequirementUseCase }
            .subscribe { handleApplyResult(it) }
            .autoDispose()

        // A tapped link fires a page-started event; events of other types map to null and are
        // dropped, as are URLs outside requirementsPath.
        webViewClient.observeEvents()
            .mapNotNull { (it as? WebViewEventSource.WebViewEvent.PageStartedEvent)?.url }
            .filter { isRequirementsLink(it) }
            .subscribe { onRequirementLinkClicked(it) }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                false
            }
        }

    private fun isRequirementsLink(url: String) =
        url.startsWith(requirementsPath)

    /**
     * Strips the prefix and keeps the first path segment: "E/requirements/42/detail" becomes
     * "42/detail", then "42".
     */
    private fun extractRequirementsId(url: String) =
        url.replace(requirementsPath, "").split("/").first()

    private fun handleLoadResult(result: UseCase.UseCaseEvent) {
        when (result) {
            is UseCase.UseCaseEvent.Success<*> -> {
                // The cast throws if the result is not a String; a null result leaves the current
                // page as it is.
                htmlContent = result.result as String?
                htmlContent?.let { webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null) }
            }
            is UseCase.UseCaseEvent.Error -> showErrorMessage()
            else -> {}
        }
    }

    private fun handleApplyResult(result: UseCase.UseCaseEvent) {
        when (result) {
            is UseCase.UseCaseEvent.Success<*> -> showAppliedMessage(result.result as RequirementApplier.ApplyResult)
            else -> {}
        }
    }

    private fun onRequirementLinkClicked(url: String) {
        // Starts the apply request; its outcome is delivered to handleApplyResult through the
        // dispatcher stream.
        entryRequirementUseCase.execute(extractRequirementsId(url))
        // Show the loaded requirements page again instead of the clicked link
        htmlContent?.let { webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null) }
    }

    private fun showErrorMessage() {
        DialogShortcuts.showOk(
            supportFragmentManager,
            R.string.v8_activity_hiring_requirements_web_view_load_error_message,
            DIALOG_TAG_ERROR
        )
    }

    private fun showAppliedMessage(result: RequirementApplier.ApplyResult) {
        // The when is exhaustive over three results, each mapped to its own message, all shown
        // under the applied tag.
        val message = when(result) {
            RequirementApplier.ApplyResult.Success -> R.string.v8_activity_hiring_requirements_web_view_applied_message
            RequirementApplier.ApplyResult.AlreadyApplied -> R.string.v8_activity_hiring_requirements_web_view_already_applied_message
            RequirementApplier.ApplyResult.RequirementExpired -> R.string.v8_activity_hiring_requirements_web_view_requirement_expired_message
        }
        DialogShortcuts.showOk(
            supportFragmentManager,
            message,
            DIALOG_TAG_APPLIED
        )
    }

    /**
     * Both the error and applied dialogs close the screen on any button, because nothing more can
     * be done after them.
     */
    override fun onDialogClicked(tag: String?, result: Bundle?, which: Int, isCanceled: Boolean) {
        when (tag) {
            DIALOG_TAG_APPLIED, DIALOG_TAG_ERROR -> finish()
        }
    }

    /**
     * Cancelling a dialog does not finish the activity.
     */
    override fun onDialogCancelled(tag: String?, extra: Bundle?) {
    }

    companion object {
        private const val RECEIVE_KEY_HASH = "RECEIVE_KEY_HASH"
        private const val DIALOG_TAG_ERROR = "DIALOG_TAG_ERROR"
        private const val DIALOG_TAG_APPLIED = "DIALOG_TAG_APPLIED"

        /**
         * Supplies the hash read lazily by the hash property, which this activity needs to load
         * its page.
         */
        @JvmStatic
        fun newIntent(context: Context, hash: String): Intent =
            Intent(context, HiringRequirementsWebViewActivity::class.java)
                .apply {
                    putExtra(RECEIVE_KEY_HASH, hash)
                }
    }
}
