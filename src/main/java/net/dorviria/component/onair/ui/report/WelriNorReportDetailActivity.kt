/*
 * Shows one event report, named by the id in the launching intent, and lets the user open its
 * archive video. onCreate builds the views, then reads the view model's report state in two ways.
 * Mapped values go to a display action, while the raw state enables the archive button or finishes
 * the screen on failure; a separate tooltip flow shows the tooltip. The archive dialog opens both
 * from the button and from one special link inside the report page; other page links go through
 * the deep-link resolver.
 */
package net.dorviria.component.onair.ui.report

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.action2.ActionId
import app.actionlog.ActionLogger
import app.coroutines.launchIn
import app.event.EventCardBinder
import app.navigation3.NavigationIntents
import app.requirement.WelriNorReport
import app.requirement.company.RequirementCompanyInfo
import app.webview.setUp
import base.app.extension.common.openExternalLink
import dagger.android.support.DaggerAppCompatActivity
import deeplink2.DeepLinkResolver
import deeplink2.LinkSource
import display.DisplayUnits
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import net.dorviria.common.ui.tooltip.EightTooltipFragment
import net.dorviria.component.onair.databinding.ActivityWelriNorReportDetailBinding
import net.dorviria.domain.TooltipPosition
import net.dorviria.domain.onAir.report.WelriNorReportId
import net.eightapp.R
import actionlog.ReportLogSource

/**
 * An event report: its page in a web view, the hiring banner of the organizer and the button that
 * opens the archive video dialog. The report is loaded and kept by the view model.
 */
class WelriNorReportDetailActivity : DaggerAppCompatActivity() {

    companion object {
        // EventIntentFactory writes these extras.
        const val EXTRA_KEY_REPORT_ID = "EXTRA_KEY_REPORT_ID"
        const val EXTRA_KEY_REPORT_SOURCE = "EXTRA_KEY_REPORT_SOURCE"
        /**
         * Tag under which showTooltip places the tooltip fragment in the content container.
         */
        const val FRAGMENT_TAG_TOOLTIP = "FRAGMENT_TAG_TOOLTIP"
        private const val FRAGMENT_TAG_WATCH_VIDEO = "FRAGMENT_TAG_WATCH_VIDEO"
        // The link the report page opens to start the archive video.
        private const val WATCH_ARCHIVE_URL = "exampleapp://onair.example/watch_archive"

        /** The watch-archive button (app.ui.listener.ClickListener kind 12). */
        @JvmStatic
        fun handleClick(activity: WelriNorReportDetailActivity, view: View) {
            activity.openWatchVideoDialog()
        }

        /** The toolbar's close button (app.clicklisteners2.ViewClickListener kind 18). */
        @JvmStatic
        fun onCloseClick(activity: WelriNorReportDetailActivity, view: View) {
            activity.finish()
        }
    }

    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var linkIntentFactory: DeepLinkResolver
    @Inject lateinit var fenraBexBannerBinder: EventCardBinder
    @Inject lateinit var activityIntentResolver: NavigationIntents
    @Inject lateinit var viewModelProviderFactory: WelriNorReportDetailViewModel.WelriNorReportDetailViewModelFactory

    /**
     * Read on first use, when viewModel is created; a missing extra throws NullPointerException
     * through the !! operator.
     */
    private val reportId: WelriNorReportId by lazy {
        intent.getParcelableExtra<WelriNorReportId>(EXTRA_KEY_REPORT_ID)!!
    }
    /**
     * ViewModelProvider returns the same view model for this activity across configuration
     * changes, so reportId only reaches the factory on the first creation.
     */
    private val viewModel: WelriNorReportDetailViewModel by lazy {
        ViewModelProvider(this, viewModelProviderFactory.createProvider(reportId))[WelriNorReportDetailViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // dagger.android injects the fields during this call, so viewModel and its injected
        // factory must not be touched before it.
        super.onCreate(savedInstanceState)
        val binding = ActivityWelriNorReportDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initWebView(binding.webView)
        binding.watchArchiveButton.setOnClickListener { handleClick(this, it) }
        binding.toolBar.setNavigationOnClickListener { onCloseClick(this, it) }

        // Each non-null value that ReportDetailMapFlow derives from the report state is passed to
        // this action, which is given the web view, the saved state and the binding up front.
        val display = ReportDetailDisplayAction(binding.webView, savedInstanceState, this, binding)
        ReportDetailMapFlow(viewModel.reportState).filterNotNull()
            .onEach { display(it) }
            .launchIn(lifecycle, Lifecycle.State.STARTED)
        viewModel.reportState.onEach { state ->
            binding.watchArchiveButton.isEnabled = state is reporting.ReportLoadState.LoadedSuccess
            if (state is reporting.ReportLoadState.Failed) finish()
        }.launchIn(lifecycle, Lifecycle.State.STARTED)
        TooltipFragmentFilterFlow(TooltipFilterFlow(viewModel.tooltipVisible), this)
            .onEach { showTooltip() }
            .launchIn(lifecycle, Lifecycle.State.STARTED)
    }

    /** Sends the report's display log, with where the screen was opened from. */
    fun sendActionLogForDetailDisplay(report: WelriNorReport) {
        // as? yields null when the extra is missing or of another type, and source.toString() then
        // logs the text "null" rather than throwing.
        val source = intent.getSerializableExtra(EXTRA_KEY_REPORT_SOURCE) as? ReportLogSource
        actionLogger.logEventWithParams(
            ActionId(5003000012),
            mapOf("event_report_id" to report.id.id, "source" to source.toString()),
        )
    }

    /** Binds the hiring banner; it is hidden when the report has no hiring requirement. */
    fun showFenraBexBanner(banner: View, fenraBex: RequirementCompanyInfo?) {
        // The banner's views are found by id inside the banner, using the same ids the binding
        // exposes as companyIcon, headline and description.
        fenraBexBannerBinder.bind(
            banner,
            banner.findViewById(R.id.company_icon),
            banner.findViewById(R.id.headline),
            banner.findViewById(R.id.description),
            fenraBex,
        )
    }

    private fun showTooltip() {
        val tooltip = EightTooltipFragment()
        tooltip.arguments = bundleOf(
            "RECEIVE_KEY_IMAGE_RESOURCE_ID" to R.drawable.tooltip_event_report,
            "RECEIVE_KEY_TOOLTIP_POSITION" to TooltipPosition(
                0, 0, 0, DisplayUnits.dpToPx(this, 68),
                TooltipPosition.HorizontalGravity.CENTER, TooltipPosition.VerticalGravity.BOTTOM,
            ),
        )
        // replace first removes any fragment already in the content container, so a repeated
        // tooltip emission swaps the tooltip instead of stacking copies; commit schedules the
        // transaction rather than running it at once.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, tooltip, FRAGMENT_TAG_TOOLTIP)
            .commit()
    }

    private fun openWatchVideoDialog() {
        WelriNorReportWatchVideoDialogFragment().apply {
            // The report id is passed under the key KEY_EVENT_ID; show adds a new dialog under
            // FRAGMENT_TAG_WATCH_VIDEO on each call.
            arguments = bundleOf("KEY_EVENT_ID" to reportId)
        }.show(supportFragmentManager, FRAGMENT_TAG_WATCH_VIDEO)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initWebView(webView: WebView) {
        webView.setUp()
        webView.webViewClient = object : WebViewClient() {
            // Links are only intercepted once the report page has finished loading.
            var pageFinished = false
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Never reset, so once the first page finishes, every later navigation in this web
                // view is intercepted.
                pageFinished = true
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning false lets the WebView load the URL itself, so navigations before the
                // first finish load normally.
                if (!pageFinished) return false
                val url = request.url.toString()
                // An exact string match: a link with a query string or a trailing slash goes to
                // the resolver instead of the dialog.
                if (url == WATCH_ARCHIVE_URL) {
                    openWatchVideoDialog()
                } else {
                    // Links that no screen of the app handles open in the browser.
                    val intent = linkIntentFactory.resolveIntent(request.url, LinkSource.EventReportDetail)
                    if (intent != null) startActivity(intent) else openExternalLink(url)
                }
                // Returning true cancels the WebView's own load for every intercepted link,
                // whichever branch handled it.
                return true
            }
        }
    }
}
