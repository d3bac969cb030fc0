/*
 * Lists the user's skill tags and lets them add tags, delete tags and open a help page. onCreate
 * starts the load query, attaches the injected adapter to the list and turns finished delete
 * events into toasts. On a fresh start only, it also shows an explain dialog, reports the view and
 * logs the notification kind. A delete goes through a confirmation dialog whose Bundle carries the
 * SkillTagID back to onDialogClicked, which then runs the delete use case. The subscriptions made
 * with autoDispose are released in onDestroy.
 */
package net.dorviria.component.myPage.ui.skill

import app.actionlog.ActionLogger
import app.actionlog.NotificationKindLogger
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerAppCompatActivity
import app.dispatch5.ProgressType
import app.dispatch5.UseCase.UseCaseEvent
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindTo
import javax.inject.Inject
import app.jobs.ReportTask
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.skill.SkillTagID
import net.dorviria.domain.tag.TagId
import notification.type.NotificationType
import reactive.isFinished
import reactive.observeEvents
import app.skill.ui.SkillTagPersonQuery
import app.skill.ui.GalriLiaUseCase
import galrilia.ShowHintFlow
import app.tag.ui.TagItemBinder
import app.view.UiUtils
import rxinterop.observe

class MySkillViewActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate(), AlertDialogFragment.DialogCallbacks, GalriLiaItemsAdapter.OnHelpPageListener, TagItemBinder.TagActions {
    companion object {
        private const val START_INTENT_WHEN_BACK_REQUEST_CODE = 0
        private const val MESSAGE_KIND = "MESSAGE_KIND"
        private const val DIALOG_KEY_EXPLAIN = "DIALOG_KEY_EXPLAIN"
        private const val DIALOG_KEY_DELETE_SKILL_TAG = "DIALOG_KEY_DELETE_SKILL_TAG"
        private const val SKILL_TAG_ID = "SKILL_TAG_ID"
    }

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var markMySkillViewActivityUseCase: ReportTask

    @Inject
    lateinit var deleteMyGalriLiaUseCase: GalriLiaUseCase

    @Inject
    lateinit var loadMyGalriLiaUseCase: SkillTagPersonQuery

    @Inject
    lateinit var galriLiaItemsAdapter: GalriLiaItemsAdapter

    @Inject
    lateinit var isNeedToDisplaySkillTagExplainDialogStore: ShowHintFlow

    @Inject
    lateinit var notificationActionLogger: NotificationKindLogger

    /**
     * Read lazily from the launching intent; it is null when the extra is missing or is not a
     * NotificationType.
     */
    private val messageKind: NotificationType? by lazy { intent.getSerializableExtra(MESSAGE_KIND) as? NotificationType }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadMyGalriLiaUseCase.execute()
        setContentView(R.layout.activity_my_skill_view)
        setSupportActionBar(findViewById(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.skill_tag)

        findViewById<RecyclerView>(R.id.skill_list).apply {
            adapter = galriLiaItemsAdapter
            addChild(galriLiaItemsAdapter)
        }

        findViewById<TextView>(R.id.help_button).setOnClickListener(::onHelpButtonClicked)

        // Only finished events (success or error) get through, so progress events never reach
        // onSkillTagResult.
        deleteMyGalriLiaUseCase.observeEvents()
            .filter { it.isFinished() }
            .subscribe(::onSkillTagResult)
            .autoDispose()

        // Skipped when the activity is recreated from saved state, so rotation does not repeat the
        // dialog or the report. The filter and firstElement pair shows the dialog at most once, on
        // the first true value from the hint flow.
        savedInstanceState ?: run {
            isNeedToDisplaySkillTagExplainDialogStore.observe()
                .bindTo(this)
                .filter { it }
                .firstElement()
                .subscribe(::onExplainDialogRequested)
                .autoDispose()
            markMySkillViewActivityUseCase.execute()
        }

        // Uses the same fresh-start check, so a notification open is logged once and not again on
        // recreation.
        if (savedInstanceState == null) messageKind?.let { notificationActionLogger.logNotificationKind(it) }
    }

    private fun onHelpButtonClicked(view: View) {
        openHelpPage()
    }

    private fun onExplainDialogRequested(item: Boolean) {
        showExplainDialog()
    }

    /**
     * Each toast is posted to the main looper, so it appears on the main thread whichever thread
     * emitted the event; events other than Success and Error are ignored.
     */
    private fun onSkillTagResult(event: UseCaseEvent) {
        when (event) {
            is UseCaseEvent.Success<*> -> {
                val message = getString(R.string.skill_tag_removed)
                Handler(Looper.getMainLooper()).post { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
            }
            is UseCaseEvent.Error -> {
                val message = getString(R.string.contact_tag_edit_toast_fail_attach_tag)
                Handler(Looper.getMainLooper()).post { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
            }
            else -> Unit
        }
    }

    /**
     * A SkillTagID opens a confirmation dialog that stores the ID in its Bundle under SKILL_TAG_ID
     * for onDialogClicked to read back. A LabelId is not accepted here and throws
     * IllegalStateException.
     */
    override fun deleteTagTagging(tagId: TagId) {
        actionLogger.logIntCode(999005101)
        when (tagId) {
            is SkillTagID -> {
                DialogShortcuts.show3(
                    supportFragmentManager,
                    null,
                    R.string.common_action_confirmation,
                    R.string.skil_delete_tag_dialog_message,
                    R.string.skil_delete_tag_dialog_delete,
                    R.string.common_action_cancel,
                    DIALOG_KEY_DELETE_SKILL_TAG,
                    Bundle().apply { putParcelable(SKILL_TAG_ID, tagId) }
                )
            }
            is LabelId -> throw IllegalStateException()
        }
    }

    /**
     * Reached from the help button and from the list's footer row, and opens the help URL in a web
     * view intent.
     */
    override fun openHelpPage() {
        actionLogger.logIntCode(999005105)
        val webIntents = activityIntentResolver.webIntents
        val url = getString(R.string.url_my_page_skill_tag_help)
        startActivity(webIntents.newWebViewIntent(url, null))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_my_skill_view, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for home and add to consume the event; any other item is left to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        R.id.menu_add -> {
            actionLogger.logIntCode(999005102)
            startActivity(activityIntentResolver.cytaTiaIntents.editGalriLiaIntent)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Releases every subscription registered with autoDispose in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * Only the positive button of the delete dialog does anything. The ID was put in the Bundle by
     * deleteTagTagging, and the !! throws if it is absent. Other tags, such as the explain dialog,
     * fall through with no effect.
     */
    override fun onDialogClicked(tag: String?, data: Bundle?, which: Int, isChecked: Boolean) {
        when (tag) {
            DIALOG_KEY_DELETE_SKILL_TAG -> when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    val id = data?.getParcelable<SkillTagID>(SKILL_TAG_ID)!!
                    deleteMyGalriLiaUseCase.executeWithProgress(id, ProgressType.DELAYED, false)
                }
            }
        }
    }

    override fun onDialogCancelled(tag: String?, data: Bundle?) { }

    private fun showExplainDialog() {
        DialogShortcuts.showOk(
            supportFragmentManager,
            R.string.my_skill_tags_auto_addition_alert_description,
            DIALOG_KEY_EXPLAIN
        )
    }
}
