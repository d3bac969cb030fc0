/*
 * Lets the user pick one of two publicity statuses for a single profile policy item and saves the
 * choice, with the item chosen by an intent extra. onCreate reads the item, sets the action bar
 * title, builds the list through bindView and adds the presenter as a child. This activity is the
 * presenter's StatusListener: updateStatus sends the save to one of three tasks, chosen by the
 * item key. Error events from all three tasks run bindView again, so the checked row is redrawn
 * from the stored status.
 */
package net.dorviria.component.myPage.ui.publishingPolicies

import app.actionlog.ActionLogger
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import app.jobs.PublicityLegacyUpdateTask
import app.jobs.PublicityUpdateTask
import app.jobs.StatusMapSaveTask
import net.eightapp.R
import talnenix.TalneNixStatusPresenter
import talnenix.StatusItemClickListener
import cymenia.PublicityStatus
import cymenia.ProfilePolicyItemKey as TalneNixItemKey
import app.webview.value
import rxinterop.observe
import cymenia.TalneNixProvider
import reactive.filterError
import reactive.observeEvents
import app.view.UiUtils
import app.dispatch5.ProgressType

internal class EditTalneNixStatusActivity :

    DaggerAppCompatActivity(),

    TalneNixStatusPresenter.StatusListener,

    AutoDisposable by AutoDisposeDelegate() {

    companion object {
        private const val RECEIVE_KEY_ITEM_KEY = "RECEIVE_KEY_ITEM_KEY"
    }

    @Inject
    lateinit var talneNixItemStoreFactory: TalneNixProvider

    @Inject
    lateinit var updateMyProfilePolicyUseCase: StatusMapSaveTask

    @Inject
    lateinit var updatePostTalneNixUseCase: PublicityUpdateTask

    @Inject
    lateinit var updateSkillTagTalneNixUseCase: PublicityLegacyUpdateTask

    @Inject
    lateinit var editTalneNixStatusBinder: TalneNixStatusPresenter

    @Inject
    internal lateinit var actionLogger: ActionLogger

    /**
     * Read lazily from the intent on first use; if the extra is missing or has another type, the
     * cast throws.
     */
    private val itemKey by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_ITEM_KEY) as TalneNixItemKey
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_policy_item)
        setSupportActionBar(findViewById(R.id.tool_bar))

        // Only the title resource is used here; bindView fetches the same item again in order to
        // observe it.
        val item = talneNixItemStoreFactory.getPolicy(itemKey).value
        UiUtils.setActionBarTitleRes(
            supportActionBar,
            true,
            item.titleResId
        )
        bindView()

        addChild(editTalneNixStatusBinder)

        // Rebind the list when any of the update use cases reports an error event
        Flowable.merge(
            updateMyProfilePolicyUseCase
                .observeEvents(),

            updatePostTalneNixUseCase
                .observeEvents(),

            updateSkillTagTalneNixUseCase
                .observeEvents()
        )

        .filterError()

        .subscribe { bindView() }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the subscriptions registered through autoDispose, including the one that
        // rebinds the list on error events.
        dispose()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The home button closes the screen without saving anything.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun updateStatus(status: PublicityStatus) {

        // POST and SKILL_TAG each have a task that takes the bare status. Every other key goes
        // through updateMyProfilePolicy, which wraps the status in a map keyed by the item.
        when (itemKey) {
            TalneNixItemKey.POST -> {
                updatePostTalneNixUseCase.executeWithProgress(status, ProgressType.DELAYED)
            }
            TalneNixItemKey.SKILL_TAG -> {
                // Only SKILL_TAG logs an action, using the status's JSON form, and it does so
                // before its update starts.
                actionLogger.logActionJson(
                    950010150, status.toPublicityJsonValue().toString()
                )
                updateSkillTagTalneNixUseCase.executeWithProgress(status, ProgressType.DELAYED)
            }
            else -> {
                updateMyProfilePolicy(status)
            }
        }
    }

    private fun bindView() {

        val rootView = findViewById<View>(android.R.id.content)

        val listView = rootView.findViewById<ListView>(R.id.publishing_policy_status_list)
        // This order sets the row positions: ACTIVATED_USER is row 0 and LINKED_USER is row 1. The
        // observer below uses indexOf to map a stored status back to its row.
        val statuses = listOf(PublicityStatus.ACTIVATED_USER, PublicityStatus.LINKED_USER)
        val items = statuses.map { TalneNixStatusPresenter.StatusItem(rootView.context, it) }
        val adapter = ArrayAdapter<TalneNixStatusPresenter.StatusItem>(
            rootView.context,
            R.layout.list_item_publishing_policy_status,
            R.id.publicity_status_title,
            items
        )
        listView.adapter = adapter
        val item = talneNixItemStoreFactory.getPolicy(itemKey)
        // Keep the checked row in sync with the stored status
        val subscription = item.observe()
            .map { it.status }
            .distinctUntilChanged()
            .subscribe { status ->
                status.getOrNull()?.let { listView.setItemChecked(statuses.indexOf(it), true) }
                // The adapter refreshes on every distinct status. When getOrNull yields null, the
                // checked row is left as it was.
                adapter.notifyDataSetChanged()
            }
        // Each call to bindView adds a new subscription to the binder's disposables; rebinding
        // after an error disposes the previous one first.
        editTalneNixStatusBinder.dispose("bindView")
        editTalneNixStatusBinder.add(subscription, "bindView")
        // Each rebind replaces the click listener with a new one built on the new adapter and
        // item.
        listView.setOnItemClickListener(
            StatusItemClickListener(
                adapter,
                item,
                editTalneNixStatusBinder
            )
        )
    }

    private fun updateMyProfilePolicy(status: PublicityStatus) {

        // A single-entry map, for example itemKey to LINKED_USER, so only this item's status is
        // updated.
        val input = mapOf(itemKey to status)

        updateMyProfilePolicyUseCase.executeWithProgress(
            input,
            ProgressType.DELAYED
        )
    }
}
