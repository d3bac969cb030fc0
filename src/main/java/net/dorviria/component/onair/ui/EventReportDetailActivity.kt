/*
 * Shows one event report in a web view, chosen by the report id passed in the launching intent.
 * onCreate starts the load use case and then subscribes to the report store's updates in three
 * ways: loading the page and logging the view, enabling the archive button, and binding the
 * banner. Unhandled load errors either show a not-found dialog or close the screen. Once the first
 * page has loaded, taps on links in the web view open the archive dialog, start a resolved
 * deep-link activity or open the browser. Each subscription is registered through autoDispose and
 * released in onDestroy.
 */
package net.dorviria.component.onair.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.domain.usecase.onAir.LoadEventMiniReportUseCase
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.tooltip.EightTooltipFragment
import net.dorviria.common.ui.views.ProgressWebView
import net.dorviria.component.onair.ui.entry.ArchiveEventStartDialogFragment
import app.navigation3.NavigationIntents as ActivityIntentResolver
import net.dorviria.common.ui.dialogs.showOkWithFragment as showMessageDialog
import deeplink2.DeepLinkResolver as LinkIntentFactory
import deeplink2.LinkSource
import net.dorviria.domain.TooltipPosition
import app.action2.ActionId as ActionEvent
import app.person2.PersonIdSource as MyPersonIdStore
import actionlog.ReportLogSource as EventReportDetailSource
import net.dorviria.domain.onAir.miniReport.EventReportId
import net.dorviria.domain.onAir.store.EventMiniReportStoreFactory
import net.dorviria.domain.onAir.store.EventReportStore
import net.dorviria.domain.onAir.store.IsRequiredEventReportTooltipStore
import net.dorviria.domain.usecase.run
import app.event.EventCardBinder as FenraBexBannerBinder
import app.galvavio.WelriNorReportDetailGateway as SetDisplayedEventReportTooltipUseCase
import core.option.Option.Companion.of as OptionalValue
import net.dorviria.presentation.ActionBarIconColor
import net.dorviria.presentation.StatusBarColor
import app.actionlog.ActionLogger
import net.dorviria.presentation.log.payload.EventReportDetailLog
import net.dorviria.presentation.log.payload.HiringBannerTapLog
import disposal.bindToLifecycle
import net.dorviria.shared.dpToPx
import net.dorviria.shared.parseLink
import app.rx.dispatch.AutoDisposable as DisposableContainer
import app.rx.dispatch.AutoDisposeDelegate as DisposableDelegate
import net.dorviria.util.ext.applyStatusBarColor
import reactive.filterError
import net.dorviria.util.ext.notHandled
import base.app.extension.common.openExternalLink as openInBrowser
import net.dorviria.util.ext.setUpActionBar
import app.webview.setUp
import net.dorviria.util.ext.toLogParams

/**
 * The AlertDialogFragment.Listener callbacks receive the not-found dialog's result. The delegated
 * DisposableContainer provides the autoDispose and dispose calls used below.
 */
class EventReportDetailActivity : DaggerAppCompatActivity(), AlertDialogFragment.Listener, DisposableContainer by DisposableDelegate() {

    companion object {
        /**
         * Intent extra holding the EventReportId parcelable. Reading eventReportId throws if this
         * extra is absent.
         */
        const val EXTRA_KEY_EVENT_REPORT_ID = "EXTRA_KEY_EVENT_REPORT_ID"
        /**
         * Intent extra holding the serializable source that is logged with the view event.
         */
        const val EXTRA_KEY_EVENT_REPORT_SOURCE = "EXTRA_KEY_EVENT_REPORT_SOURCE"

        /**
         * Tag for the not-found dialog. Both dialog callbacks match this tag to finish the
         * activity.
         */
        const val DIALOG_REPORT_NOT_FOUND = "DIALOG_REPORT_NOT_FOUND"
    }

    @Inject lateinit var eventMiniReportStoreFactory: EventMiniReportStoreFactory
    @Inject lateinit var loadEventMiniReportUseCase: LoadEventMiniReportUseCase
    @Inject lateinit var fenraBexBannerBinder: FenraBexBannerBinder
    @Inject lateinit var linkIntentFactory: LinkIntentFactory
    @Inject lateinit var myPersonIdStore: MyPersonIdStore
    @Inject lateinit var activityIntentResolver: ActivityIntentResolver
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var isRequiredEventReportTooltipStore: IsRequiredEventReportTooltipStore
    @Inject lateinit var setDisplayedEventReportTooltipUseCase: SetDisplayedEventReportTooltipUseCase

    /**
     * This is lazy, so the intent is read on first use. The !! makes a launch without the extra
     * crash at that point, in onCreate.
     */
    private val eventReportId: EventReportId by lazy {
        intent.getParcelableExtra<EventReportId>(EXTRA_KEY_EVENT_REPORT_ID)!!
    }
    /**
     * Created once from the id and shared by the click listener, the subscriptions and the archive
     * dialog logging.
     */
    private val eventReportStore: EventReportStore by lazy {
        eventMiniReportStoreFactory.create(eventReportId)
    }

    // actionType 0: watch archive button, 1: hiring requirement banner
    private class EventReportActionClickListener(private val actionType: Int, private val activity: EventReportDetailActivity) : View.OnClickListener {
        /**
         * Dispatches on actionType. 0 opens the archive dialog with its own action id. 1 opens the
         * organizer company's page. Any other value does nothing.
         */
        override fun onClick(view: View) {
            when (actionType) {
                0 -> {
                    activity.openWatchArchiveDialog(5003000014)
                }
                1 -> {
                    // Returns silently while the store holds no report or the report has no event.
                    val event = activity
                            .eventReportStore
                            .state
                            .value
                            ?.event ?: return
                    val companyId = event
                            .organizer
                            ?.company
                            ?.id
                    // A missing company id is recorded as a non-fatal Crashlytics exception, and
                    // no navigation or logging happens.
                    if (companyId == null) {
                        FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException("companyId is null"))
                        return
                    }

                    val intent = activity.activityIntentResolver.chatIntents.createCompanyDetailIntent(companyId)
                    activity.startActivity(intent)
                    activity.actionLogger.logEventWithParams(ActionEvent(5003000107), HiringBannerTapLog(event.id, HiringBannerTapLog.Screen.REPORT, companyId).toParams())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_report_detail)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        setUpActionBar(supportActionBar, true, null, ActionBarIconColor.WHITE)

        // Starts loading the report before the subscriptions below are attached. They read the
        // results from the store and the failures from this use case's error stream.
        loadEventMiniReportUseCase.execute(eventReportId)

        val webView = findViewById<ProgressWebView>(R.id.web_view)
        initWebView(webView)
        findViewById<View>(R.id.banner).setOnClickListener(EventReportActionClickListener(1, this))

        // Drops empty Options and unwraps the rest. distinctUntilChanged keeps an equal report
        // from reloading the page.
        eventReportStore.updates
                .filter { it.orNull() != null }
                .map { it.orNull()!! }
                .distinctUntilChanged()
                .subscribe { report ->
                    webView.loadUrl(report.url)

                    // Logging only when savedInstanceState is null keeps a recreated activity, for
                    // example after rotation, from logging the view again.
                    if (savedInstanceState == null) {
                        // The cast throws if the source extra is missing or has another type, so
                        // callers must supply it.
                        val source = intent.getSerializableExtra(EXTRA_KEY_EVENT_REPORT_SOURCE) as EventReportDetailSource
                        val logData: EventReportDetailLog = EventReportDetailLog.Viewed(report.event.id, report.id, source)
                        actionLogger.logEventWithParams(ActionEvent(5003000012), logData.toParams())
                    }
                }
                .autoDispose()

        // Not deduplicated, so the button is set on every update. It is enabled while a report is
        // present and disabled when the store is empty.
        eventReportStore.updates
                .map { it.orNull() != null }
                .subscribe { canWatchArchive -> findViewById<View>(R.id.watch_archive_button).isEnabled = canWatchArchive }
                .autoDispose()

        // The banner data is wrapped in an Option so that absent data also takes part in
        // distinctUntilChanged. The binder then receives null when the report has no banner.
        eventReportStore.updates
                .map { OptionalValue(it.orNull()?.fenraBex) }
                .distinctUntilChanged()
                .subscribe { fenraBex ->
                    val banner = findViewById<View>(R.id.banner)
                    fenraBexBannerBinder.bind(banner,
                            banner.findViewById<ImageView>(R.id.company_icon),
                            banner.findViewById<TextView>(R.id.headline),
                            banner.findViewById<TextView>(R.id.description),
                            fenraBex.orNull())
                }
                .autoDispose()

        // Receives only errors not yet marked handled. The subscription is tied to both the
        // lifecycle and the autoDispose container.
        loadEventMiniReportUseCase
                .filterError()
                .notHandled()
                .toObservable()
                .bindToLifecycle(this)
                .subscribe { errorEvent ->
                    if (errorEvent.error is LoadEventMiniReportUseCase.EventNotFound) {
                        // EventNotFound shows the dialog and marks the error handled, so it is not
                        // acted on again. Any other error closes the screen at once.
                        showMessageDialog(supportFragmentManager, null, 0, R.string.on_air_event_report_report_deleted, DIALOG_REPORT_NOT_FOUND)
                        errorEvent.isHandled = true
                    } else {
                        finish()
                    }

                }
                .autoDispose()

        // Type 0 makes this listener open the archive dialog.
        findViewById<View>(R.id.watch_archive_button).setOnClickListener(EventReportActionClickListener(0, this))

        // The tooltip is considered only on a fresh start and only while the preference says it
        // has not been shown. It is then marked as displayed and logged right away, not when the
        // user dismisses it.
        if (savedInstanceState == null) {
            if (!isRequiredEventReportTooltipStore.preferences.isEventReportTooltipDisplayed()) {
                val tooltip = EightTooltipFragment()
                val tooltipPosition = TooltipPosition(
                        0,
                        0,
                        0,
                        dpToPx(68),
                        TooltipPosition.HorizontalGravity.CENTER,
                        TooltipPosition.VerticalGravity.BOTTOM
                )
                tooltip.arguments = bundleOf(
                        "RECEIVE_KEY_IMAGE_RESOURCE_ID" to R.drawable.tooltip_event_report,
                        "RECEIVE_KEY_TOOLTIP_POSITION" to tooltipPosition
                )
                // The tooltip fragment is placed in the activity's root content container, so it
                // sits above the report layout.
                supportFragmentManager.beginTransaction()
                        .replace(android.R.id.content, tooltip)
                        .commit()
                setDisplayedEventReportTooltipUseCase.run()
                actionLogger.logActionId(5003000017)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied in onResume so the colours are set again whenever the activity returns to the
        // foreground.
        window?.applyStatusBarColor(R.color.black, StatusBarColor.WHITE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription registered with autoDispose in onCreate.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow (enabled in onCreate) closes the screen instead of navigating
            // up.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Cancelling the not-found dialog closes the screen. Other tags are ignored.
     */
    override fun onDialogCancelled(tag: String?, receiveValues: Bundle?) {
        when (tag) {
            DIALOG_REPORT_NOT_FOUND -> {
                finish()
            }
        }
    }

    /**
     * Any button on the not-found dialog also closes the screen, whichever button was pressed.
     */
    override fun onDialogClicked(tag: String?, receiveValues: Bundle?, whichButton: Int, isCheckEnabled: Boolean) {
        when (tag) {
            DIALOG_REPORT_NOT_FOUND -> {
                finish()
            }
        }
    }

    private fun initWebView(webView: ProgressWebView) {
        webView.setUp()

        webView.webViewClient = object : WebViewClient() {
            // Links are only intercepted once the first page has finished loading
            var pageFinished = false
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pageFinished = true
            }
            // After the first page finishes, every navigation is consumed by returning true. The
            // archive URL opens the dialog. A link that resolves to an intent starts that
            // activity. Anything else, such as a plain web link that resolves to null, opens in
            // the browser.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return if (pageFinished) {
                    val url = request.url.toString()
                    if (url == "exampleapp://onair.example/watch_archive") {
                        openWatchArchiveDialog(5003000013)
                    } else {
                        // The same URL string is parsed into a link and resolved with
                        // LinkSource.EventReportDetail as its origin.
                        val intent = linkIntentFactory.resolveIntent(
                                request.url.toString().parseLink(),
                                LinkSource.EventReportDetail
                        )
                        if (intent != null) {
                            startActivity(intent)
                        } else {
                            openInBrowser(url)
                        }
                    }
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * id is only the action id logged with the tap. The button passes 5003000014 and the web link
     * passes 5003000013, so the two entry points can be told apart.
     */
    private fun openWatchArchiveDialog(id: Long) {
        val fragmentManager = supportFragmentManager
        ArchiveEventStartDialogFragment().apply {
            // The dialog receives the report id under KEY_EVENT_ID and is shown with an empty tag.
            arguments = bundleOf("KEY_EVENT_ID" to eventReportId)
        }.show(fragmentManager, "")

        // The dialog is shown even if no report is loaded yet, but the event and person ids are
        // logged only when the store holds a value.
        eventReportStore.state.value?.apply {
            actionLogger.logEventWithParams(ActionEvent(id), mapOf(
                    "event_id" to event.id.value,
                    "person_id" to myPersonIdStore.getValue().value
            ).toLogParams())
        }
    }
}
