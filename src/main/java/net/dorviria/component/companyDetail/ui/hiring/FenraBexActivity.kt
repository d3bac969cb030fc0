/*
 * Shows a job requirement loaded from the published URL passed in its intent. It lets the viewer
 * apply, share, open related people or the company, or return an interest reply to the caller.
 * onCreate starts the load, binds the presenter to the layout and turns URLs in the text rows into
 * links. It then subscribes to the load and entry use cases, reacting only once a resume signal
 * has arrived and the lifecycle is RESUMED. The presenter calls back through
 * FenraBexPresenter.Action. Dialog choices come back through onDialogClicked and are routed by
 * tag, and subscriptions are disposed in onDestroy.
 */
package net.dorviria.component.companyDetail.ui.hiring

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.util.Linkify
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.actionlog.ActionLogger
import app.chat4.InterestResponse
import core.option.None
import core.option.Some
import app.extensions.requireStringExtra
import app.clicks.FenraBexPresenter
import app.background.ActionLogTask as SendFenraBexActionLogUseCase
import app.company4.RoomReactionSender as FenraBexReactionUseCase
import app.model4.ShareScope
import app.navigation3.NavigationIntents
import app.person2.PersonIdSource
import hiring.ReplyIntent as ReactionKind
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.sharedpost.PostHintType as SharedPostKind
import app.deeplink.LinkPatterns
import app.dispatch5.ProgressType
import app.dispatch5.UseCase
import reactive.isFinished
import reactive.observeEvents
import app.view.PushMessagingService
import app.view.UiUtils
import com.jakewharton.rxrelay3.PublishRelay
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import java.util.UUID
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.component.companyDetail.domain.usecase.EntryFenraBexUseCase
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.company.CompanyId
import app.tallarex.ActionKind
import app.tallarex.FenraBexActionLog
import app.tallarex.RouteKind as FenraBexDetailRouteKind
import app.tallarex.FenraBexItemFlow
import net.dorviria.domain.fenraBex.FenraBexDetailFooterType
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.news.dorbeFen.PublishedRequirementUrl
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase
import common.logParamsOf as buildRequirementLogParams
import app.webview.value
import rxinterop.observe

/**
 * Acts as the presenter's action sink and as the dialog callback target; AutoDisposeDelegate holds
 * every autoDispose()d subscription until dispose() runs.
 */
class FenraBexActivity :
    DaggerAppCompatActivity(),
    FenraBexPresenter.Action,
    AlertDialogFragment.DialogCallbacks,
    AutoDisposable by AutoDisposeDelegate() {

    companion object {
        /**
         * Callers must supply the URL, because publishedUrl reads it with requireStringExtra. The
         * route kind is read back with getSerializableExtra and cast when the browse log is sent.
         * The footer type falls back to ApplyButton if absent.
         */
        fun createIntent(context: Context, url: String, routeKind: FenraBexDetailRouteKind, fenraBexDetailFooterType: FenraBexDetailFooterType): Intent =
            Intent(context, FenraBexActivity::class.java).apply {
                putExtra(KEY_URL, url)
                putExtra(KEY_ROUTE_KIND, routeKind)
                putExtra(KEY_FOOTER_TYPE, fenraBexDetailFooterType)
            }
        @JvmStatic
        fun newIntent(context: Context, url: String, routeKind: FenraBexDetailRouteKind, footerType: FenraBexDetailFooterType): Intent {
            return createIntent(context, url, routeKind, footerType)
        }

        /**
         * Intent extra keys shared by createIntent and the lazy readers below.
         */
        private const val KEY_URL = "KEY_URL"
        private const val KEY_FOOTER_TYPE = "KEY_FOOTER_TYPE"
        private const val KEY_ROUTE_KIND = "KEY_ROUTE_KIND"

        /**
         * Fragment tags; onDialogClicked and onDialogCancelled dispatch on these to know which
         * dialog answered.
         */
        private const val DIALOG_KEY_ENTRY_CONFIRM = "DIALOG_KEY_ENTRY_CONFIRM"
        private const val DIALOG_KEY_UNAVAILABLE_PAGE_ALERT = "DIALOG_KEY_UNAVAILABLE_PAGE_ALERT"
        private const val DIALOG_KEY_SHARE_SELECT = "DIALOG_KEY_SHARE_SELECT"
        private const val DIALOG_PARAM_KEY_SHARE_URL = "DIALOG_PARAM_KEY_SHARE_URL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hiring_requirement)

        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.job_requirement_page_title)

        // Starts the load before the observers below subscribe, so the result streams rely on
        // observeEvents delivering the completed event to a later subscriber.
        loadFenraBexWithUrlUseCase.executeWithProgress(
            PublishedRequirementUrl(publishedUrl),
            ProgressType.ALL
        )

        val view = findViewById<View>(android.R.id.content)
        // The footer type picks which footer the presenter shows.
        binder.bind(
            view,
            fenraBexDetailFooterType
        )

        // 仕事説明のURLをリンクに
        listOf(
            R.id.hiring_requirement_entrance_job_description,
            R.id.hiring_requirement_entrance_experience,
            R.id.hiring_requirement_entrance_personality,
            R.id.process_of_selection
        ).forEach { resId ->
            view.findViewById<View>(resId)
                .findViewById<TextView>(R.id.part_hiring_requirement_text_item_text)
                .let {
                    // Linkify scans each text row's current text, so links cover only text set
                    // before this point.
                    Linkify.addLinks(it, LinkPatterns.URL, "")
                }
        }

        listOf(
            R.id.hiring_requirement_job_description_income,
            R.id.hiring_requirement_job_description_employment_type,
            R.id.hiring_requirement_job_description_location,
            R.id.hiring_requirement_job_description_work_hours,
            R.id.hiring_requirement_job_description_labor_conditions,
            R.id.hiring_requirement_job_description_vacation
        ).forEach { resId ->
            view.findViewById<View>(resId)
                .findViewById<TextView>(R.id.part_hiring_requirement_job_description_item_text)
                .let {
                    Linkify.addLinks(it, LinkPatterns.URL, "")
                }
        }

        view.findViewById<RecyclerView>(R.id.related_employees_list)
            .apply {
                // The list shows whatever the presenter's adapter holds; the decoration only
                // affects spacing and drawing.
                adapter = binder.adapter // binderが用意するアダプタをセットする
                addItemDecoration(RelatedEmployeesItemDecoration())
            }
        // Subscribes to the store so it stays active while the screen lives; values are read later
        // through store.value.
        store.observe().subscribe().autoDispose()
        // Registers the presenter with this screen after it is bound and wired.
        addChild(binder)
        // 読み込み結果は画面が RESUMED のときだけ処理する
        Observable.combineLatest(
            observeState(loadFenraBexWithUrlUseCase).filter { isCompleted(it) }.toObservable(),
            resumeSubject.hide(),
            BiFunction { t1: UseCase.UseCaseEvent, _: Unit -> t1 }
        )
            .filter { lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
            .subscribe {
                // A successful load sends one Browse log for the loaded id. An error is marked
                // handled and shows the unavailable-page dialog, whose OK or cancel closes the
                // screen.
                when (it) {
                    is UseCase.UseCaseEvent.Success<*> ->
                        sendFenraBexActionLog((it.result as LoadFenraBexWithUrlUseCase.Result).fenraBexId)
                    is UseCase.UseCaseEvent.Error -> {
                        it.handled = true
                        showUnusableDialog()
                    }
                    else -> {}
                }
            }
            .autoDispose()
        // Same gating as the load stream. combineLatest holds any entry result until resumeSubject
        // has emitted at least once, and the filter drops pairings seen while the lifecycle is
        // below RESUMED.
        Observable
            .combineLatest(
                observeState(entryFenraBexUseCase).filter { isCompleted(it) }.toObservable(),
                resumeSubject,
                BiFunction { t1: UseCase.UseCaseEvent, _: Unit -> t1 }
            )
            .filter { lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
            .subscribe {
                when (it) {
                    is UseCase.UseCaseEvent.Success<*> ->
                        showEntryCompletedDialog(store.value.getOrNull()?.companyName ?: "")
                    is UseCase.UseCaseEvent.Error -> {
                        // Only the closed-requirement error is consumed here; other entry errors
                        // stay unhandled and are left to the use case's default handling.
                        if (it.throwable is EntryFenraBexUseCase.ClosedFenraBexError) {
                            it.handled = true
                            showClosedFenraBexErrorDialog()
                        }
                    }
                    else -> {}
                }
            }
            .autoDispose()
    }

    override fun onResume() {
        super.onResume()
        // Each resume feeds both result streams so they can re-check the latest completed event.
        resumeSubject.accept(Unit)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription registered with autoDispose(), ending both result streams
        // and the store subscription.
        dispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hiring_requirement_share, menu)
        // Adds the share item, handled in onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.menu_hiring_requirement_share -> {
                // Opens the share chooser dialog, then still defers to the superclass for the
                // return value.
                shareURL(publishedUrl)
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun finish() {
        super.finish()

        // Runs on every finish, including the up button, the unavailable-page dialog and both
        // reply paths.
        airshipUtil.subscribeTopic("closed_hiring_requirement_detail_view")
    }

    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var store: FenraBexItemFlow
    @Inject
    lateinit var loadFenraBexWithUrlUseCase: LoadFenraBexWithUrlUseCase
    @Inject
    lateinit var sendFenraBexActionLogUseCase: SendFenraBexActionLogUseCase
    @Inject
    lateinit var entryFenraBexUseCase: EntryFenraBexUseCase
    @Inject
    lateinit var fenraBexReactionUseCase: FenraBexReactionUseCase
    @Inject
    lateinit var myPersonIdStore: PersonIdSource
    @Inject
    lateinit var activityIntentResolver: NavigationIntents
    @Inject
    lateinit var binder: FenraBexPresenter
    @Inject
    lateinit var airshipUtil: PushMessagingService

    /**
     * Lazy, so the intent extra is read on first use (in onCreate) rather than at construction,
     * when no intent is available yet.
     */
    @get:JvmName("getPublishedUrl\$component_company_detail_eightRelease")
    internal val publishedUrl: String by lazy { intent.requireStringExtra(KEY_URL) }
    /**
     * Falls back to ApplyButton when the caller passed no footer type.
     */
    private val fenraBexDetailFooterType: FenraBexDetailFooterType by lazy { intent.getParcelableExtra<FenraBexDetailFooterType>(KEY_FOOTER_TYPE) ?: FenraBexDetailFooterType.ApplyButton }

    private fun sendFenraBexActionLog(id: FenraBexId) {
        // The cast fails if the route kind extra is missing, so only intents built by createIntent
        // are expected here.
        val requirementKind = intent.getSerializableExtra(KEY_ROUTE_KIND) as FenraBexDetailRouteKind
        val action = ActionKind.Browse
        // A fresh random client id per call, so each browse log is distinct even for the same
        // requirement.
        val client = UUID.randomUUID().toString()
        val data = FenraBexActionLog(id, requirementKind, action, client)
        sendFenraBexActionLogUseCase(data)
    }

    private fun showUnusableDialog() {
        // OK-only dialog tagged so that both its button and its cancel close the screen.
        DialogShortcuts.showOkWithFragment(
            this@FenraBexActivity.supportFragmentManager,
            null,
            R.string.job_requirement_unavailable_page_dialog_title,
            0,
            DIALOG_KEY_UNAVAILABLE_PAGE_ALERT
        )
    }

    /**
     * Shown only for the ClosedFenraBexError case of an entry attempt; it is not tagged with any
     * key onDialogClicked handles, so dismissing it leaves the screen open.
     */
    private fun showClosedFenraBexErrorDialog() {
        // 募集がクローズされている場合のエラーダイアログ
        DialogShortcuts.showOkWithFragment(
            this@FenraBexActivity.supportFragmentManager,
            null,
            R.string.v8_dialog_title_error_string,
            R.string.job_requirement_page_error_dialogue_message,
            ""
        )
    }

    override fun applyConfirm() {
        // Asks for confirmation only once the requirement has loaded into the store; before that
        // the tap does nothing.
        when (store.value) {
            is Some<*> ->
                showEntryConfirmDialog()
            None -> {}
        }
    }

    private fun showEntryConfirmDialog() {
        // Its positive button triggers the entry request in onDialogClicked under
        // DIALOG_KEY_ENTRY_CONFIRM.
        AlertDialogFragment.Builder().apply {
            messageId = R.string.job_requirement_page_entry_confirm_dialog_title
            positiveTextId = R.string.job_requirement_page_entry_confirm_dialog_positive_button
            negativeTextId = R.string.job_requirement_page_entry_confirm_dialog_negative_button
        }.build().show(supportFragmentManager, DIALOG_KEY_ENTRY_CONFIRM)
    }

    private fun showEntryCompletedDialog(title: String) {
        AlertDialogFragment.Builder().apply {
            titleId = R.string.job_requirement_page_after_application_dialog_title
            // Puts the company name from the store into the completion message.
            message = getString(R.string.job_requirement_page_after_application_dialog_text, title)
            positiveTextId = R.string.v8_dialog_button_ok_string
        }.build().show(supportFragmentManager, "")
    }

    override fun openPersonDetail(requirementId: FenraBexId, personId: PersonId, personKind: ShareScope) {
        // Logs the tap under a fixed numeric id with the viewer's own person id, the requirement
        // and the tapped person before navigating.
        actionLogger.logIdText(
            5_030_000_010,
            buildRequirementLogParams(myPersonIdStore.value, requirementId, personId)
        )
        activityIntentResolver
            .cardIntents
            .buildPersonDetailIntent(personId, personKind)
            .let {
                startActivity(it)
            }
    }

    override fun openRelatedEmployeesList(requirementId: FenraBexId) {
        actionLogger.logIdText(
            5_030_000_020,
            buildRequirementLogParams(myPersonIdStore.value, requirementId, null)
        )

        val intent = Intent(this, FenraBexRelatedEmployeesActivity::class.java)
            .apply {
                // The related-employees screen receives only the requirement id under this key.
                putExtra("EXTRA_KEY_REQUIREMENT_ID", requirementId)
            }
        startActivity(intent)
    }

    override fun showCompanyPage(companyId: CompanyId) {
        activityIntentResolver
            .chatIntents
            .createCompanyDetailIntent(companyId)
            .let {
                startActivity(it)
            }
    }

    /**
     * Carries the URL in the dialog params because onDialogClicked gets those params back, not
     * this argument.
     */
    override fun shareURL(url: String) {
        AlertDialogFragment.Builder().apply {
            titleId = R.string.job_ad_details_share_on_title
            itemsId = R.array.job_ad_details_share_items
            withParams(
                Bundle().apply {
                    putString(DIALOG_PARAM_KEY_SHARE_URL, url)
                }
            )
        }.build().show(supportFragmentManager, DIALOG_KEY_SHARE_SELECT)
    }
    override fun replyInterestedIn() {
        // Both reply methods return RESULT_OK with the chosen InterestResponse under the same key,
        // then close the screen.
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("RESULT_KEY_HIRING_REPLAY_TEMPLATE_KIND", InterestResponse.Interested)
            }
        )
        finish()
    }

    override fun replyDecline() {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("RESULT_KEY_HIRING_REPLAY_TEMPLATE_KIND", InterestResponse.Decline)
            }
        )
        finish()
    }

    fun showPositiveReactionDialog(roomId: RoomId, requirementId: FenraBexId) {
        // The room and requirement ids travel as fragment arguments so the dialog can read them
        // from its own arguments.
        val fragment = FenraBexPositiveReactionDialogFragment()
        val bundle = Bundle().apply {
            putParcelable("ARG_KEY_ROOM_ID", roomId)
            putParcelable("ARG_KEY_REQUIREMENT_ID", requirementId)
        }
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, "")
    }

    fun sendNegativeReaction(roomId: RoomId) {
        // Sends a NO_THANKS reaction for the room with progress shown; no result of this use case
        // is observed here.
        fenraBexReactionUseCase.executeWithProgress(
            roomId,
            ReactionKind.NO_THANKS,
            ProgressType.ALL
        )
    }

    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, checked: Boolean) {
        when (tag) {
            DIALOG_KEY_ENTRY_CONFIRM -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Relies on the store still holding the requirement that applyConfirm checked
                    // before showing this dialog.
                    val requirement = store.value.getOrThrow()
                    entryFenraBexUseCase.executeWithProgress(
                        requirement.companyId,
                        requirement.id,
                        ProgressType.DELAYED
                    )
                }
            }
            DIALOG_KEY_UNAVAILABLE_PAGE_ALERT -> finish()
            DIALOG_KEY_SHARE_SELECT -> {
                // Without the URL param there is nothing to share, so the click is ignored.
                val shareUrl = params?.getString(DIALOG_PARAM_KEY_SHARE_URL) ?: return
                when (which) {
                    // Item 0 opens an in-app post editor prefilled with the URL as a
                    // hiring-requirement hint.
                    0 -> {
                        // 共有投稿
                        actionLogger.logIntCode(200_020_005)
                        activityIntentResolver
                            .eventDetailIntents
                            .eventWithHint(shareUrl, SharedPostKind.HIRING_REQUIREMENT)
                            .let { startActivity(it) }
                    }
                    // Item 1 opens the system chooser with the URL as plain text.
                    1 -> {
                        // 他の共有先へ進むための Chooser
                        actionLogger.logIntCode(200_020_008)

                        // 特定のコンポーネントを除外できる
                        val intent = ShareCompat.IntentBuilder.from(this)
                            .setChooserTitle(R.string.job_ad_details_share_on_title)
                            .setType("text/plain")
                            .setText(shareUrl)
                            .createChooserIntent()
                            .apply {
                                // Removes the app's own post screen from the chooser, since item 0
                                // already covers sharing as a post.
                                putExtra(
                                    Intent.EXTRA_EXCLUDE_COMPONENTS,
                                    arrayOf(
                                        ComponentName(
                                            this@FenraBexActivity,
                                            "net.dorviria.component.createPost.ui.CreatePostActivity"
                                        )
                                    )
                                )
                            }
                            .let {
                                startActivity(it)
                            }
                    }
                }
            }
        }
    }

    override fun onDialogCancelled(tag: String?, params: Bundle?) {
        when (tag) {
            DIALOG_KEY_UNAVAILABLE_PAGE_ALERT -> finish()
            else -> {}
        }
    }

    /**
     * Both result streams combine with this relay; it emits only from onResume and keeps no value,
     * so a stream waits for the next resume after it subscribes.
     */
    private val resumeSubject: PublishRelay<Unit> = PublishRelay.create()
}

/** The use case's finished events (success or error), as the screen's result streams read them. */
private fun observeState(useCase: UseCase) = useCase.observeEvents()

/**
 * True only for a finished event; the when blocks above act on Success and Error, and any other
 * finished event falls through.
 */
private fun isCompleted(event: UseCase.UseCaseEvent): Boolean = event.isFinished()
