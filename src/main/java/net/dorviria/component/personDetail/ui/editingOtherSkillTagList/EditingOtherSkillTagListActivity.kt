/*
 * An Android screen for editing the skill tags of another person, shown as an expandable list of
 * tag groups. On a fresh start it asks the injected query to load state for the person id taken
 * from the launching intent. It then subscribes to load errors, update results, the edited flag
 * and the stored group expand states, and ties each subscription to the activity through
 * autoDispose so that onDestroy releases them together. Taps on tags and group headers come back
 * through listener callbacks and go straight to the updater use cases. The done item is enabled
 * from the edited flag and starts the update; a successful update shows a toast and closes the
 * screen.
 */
package net.dorviria.component.personDetail.ui.editingOtherSkillTagList

import app.actionlog.ActionLogger
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerAppCompatActivity
import person.query.PersonRecommendationQuery
import person.query.PersonSkillUpdateCommand
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagID
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import rxinterop.observe
import rxinterop.value
import app.actionlog.log
import app.webview.ValueSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.skilltag2.SkillTagGroupStateUpdater
import app.skilltag2.SkillTagStateUpdater
import galrilia.PersonSkillTagChangedFlow as EditingEnabledFlow
import galrilia.EditingSkillTagItem.SelectStatus
import galrilia.ExpandState
import galrilia.TabListProvider
import app.skill.ui.EditWelroLioAdapter
import reactive.filterError
import reactive.isFinished
import reactive.observeEvents as toObservable
import app.tag.ui.SkillTagBinder
import app.view.UiUtils
import app.dispatch5.UseCase.UseCaseEvent

class EditingOtherSkillTagListActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate(),
    SkillTagBinder.SelectStatusListener, EditWelroLioAdapter.GroupStateListener, AlertDialogFragment.DialogCallbacks {
    /**
     * The extra must be present: the non-null assertion throws on first read, and lazy defers that
     * read until the load or the done action first needs the id.
     */
    val personId: PersonId by lazy {
        intent.getParcelableExtra<PersonId>(RECEIVE_KEY_PERSON_ID)!!
    }
    @Inject lateinit var loadEditingOtherGalriLiaStateUseCase: PersonRecommendationQuery
    @Inject lateinit var changeSkillTagGroupStateUseCase: SkillTagGroupStateUpdater
    @Inject lateinit var changeSelectSkillStateUseCase: SkillTagStateUpdater
    @Inject lateinit var updateGalriLiaUseCase: PersonSkillUpdateCommand

    @Inject lateinit var isEditedOtherWelroLioStore: EditingEnabledFlow
    @Inject lateinit var editingOtherGalriLiaGroupStatesStore: ValueSource<List<ExpandState>>

    @Inject lateinit var actionLogger: ActionLogger

    @Inject lateinit var adapter: EditWelroLioAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_editing_other_skill_tag_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.add_skill_tags)

        val skillTagList = findViewById<ExpandableListView>(R.id.skill_list)
        skillTagList.setAdapter(adapter)
        addChild(adapter)

        // Loading only when there is no saved state keeps a recreated activity from reloading,
        // while the subscriptions below are made again for each new instance.
        if (savedInstanceState == null) {
            loadEditingOtherGalriLiaStateUseCase.load(personId)
        }

        // Only error events pass the filter, and they are moved to the main thread because the
        // handler shows a dialog fragment.
        loadEditingOtherGalriLiaStateUseCase.toObservable().filterError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onLoadErrorEvent(it) }
            .autoDispose()

        // Only finished events get through, and no scheduler is set here, so onUpdateResult posts
        // its toasts to the main looper instead of relying on the emitting thread.
        updateGalriLiaUseCase.toObservable().filter { it.isFinished() }
            .subscribe { onUpdateResult(it) }
            .autoDispose()

        // Each emission rebuilds the menu so that onPrepareOptionsMenu reads the current flag; the
        // emitted value itself is ignored.
        isEditedOtherWelroLioStore.observe().subscribe { onInvalidateMenuRequested(it) }.autoDispose()

        // Only the first emitted group states are applied to the list
        editingOtherGalriLiaGroupStatesStore.observe().firstOrError()
            .subscribe { list -> applyGroupStates(skillTagList, list) }.autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_edit_skill_tagging_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return when (menu) {
            null -> super.onPrepareOptionsMenu(menu)
            else -> {
                // If the layout has no done item, nothing changes, and returning true still lets
                // the menu show.
                menu.findItem(R.id.menu_done)?.apply {
                    isEnabled = isEditedOtherWelroLioStore.value
                }
                true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases every subscription registered through autoDispose in onCreate.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The action is logged before the screen closes; let only chains the two calls.
                actionLogger.log(999020054).let {
                    finish()
                }
                true
            }
            R.id.menu_done -> {
                actionLogger.log(999020053).let {
                    // The outcome is not handled here; it arrives through the finished-event
                    // subscription made in onCreate.
                    updateGalriLiaUseCase.executeWithProgress(personId)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun changeSelectStatus(skillTagId: SkillTagID, status: SelectStatus) {
        // The adapter's select status is converted before it reaches the state updater.
        changeSelectSkillStateUseCase.execute(skillTagId, status.toEditingGalriLiaState())
    }

    override fun changeGroupState(skillTagGroupID: SkillTagGroupID, state: ExpandState) {
        changeSkillTagGroupStateUseCase.execute(skillTagGroupID, state)
    }

    private fun onUpdateResult(event: UseCaseEvent) {
        // Success confirms and closes the screen. Error shows a failure toast and keeps the screen
        // open so the user can press done again. Any other finished event is ignored.
        when (event) {
            is UseCaseEvent.Success<*> -> {
                val message = getString(R.string.skill_updated_tag_toast_message)
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
                finish()
            }
            is UseCaseEvent.Error -> {
                val message = getString(R.string.contact_tag_edit_toast_fail_attach_tag)
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
            }
            else -> Unit
        }
    }

    /**
     * The error payload is unused; every load error opens the same dialog.
     */
    private fun onLoadErrorEvent(e: UseCaseEvent.Error) {
        showSkillGroupLoadErrorDialog()
    }

    private fun showSkillGroupLoadErrorDialog() {
        AlertDialogFragment.Builder()
            .apply {
                titleId = R.string.common_connection_error_title
                messageId = R.string.v8_toast_error_server_error_string
                positiveTextId = R.string.common_action_ok
            }
            .build()
            .show(supportFragmentManager, DIALOG_TAG_SKILL_GROUP_LOAD_ERROR)
    }

    /**
     * Pressing the button on the load-error dialog closes the screen, as cancelling it does below,
     * so the user is never left on a list that failed to load. Other dialog tags are ignored.
     */
    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, isCheckChecked: Boolean) {
        when (tag) {
            DIALOG_TAG_SKILL_GROUP_LOAD_ERROR -> finish()
        }
    }

    override fun onDialogCancelled(tag: String?, args: Bundle?) {
        when (tag) {
            DIALOG_TAG_SKILL_GROUP_LOAD_ERROR -> finish()
        }
    }

    companion object {
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"
        private const val DIALOG_TAG_SKILL_GROUP_LOAD_ERROR = "DIALOG_TAG_SKILL_GROUP_LOAD_ERROR"
    }
}

/**
 * The flag value is unused; only the menu refresh matters.
 */
private fun EditingOtherSkillTagListActivity.onInvalidateMenuRequested(b: Boolean?) {
    invalidateOptionsMenu()
}

/**
 * Entry i sets group position i, and a group is changed only when its current state differs. For
 * example, [EXPANDED, CLOSED] with group 0 collapsed and group 1 expanded expands 0 and collapses
 * 1. Other enum values, and groups past the end of the list, are left as they are.
 */
private fun applyGroupStates(l: ExpandableListView, list: List<ExpandState>) {
    list.forEachIndexed { index, expandState ->
        when(expandState) {
            ExpandState.EXPANDED -> {
                if (!l.isGroupExpanded(index)) {
                    l.expandGroup(index)
                }
            }
            ExpandState.CLOSED -> {
                if (l.isGroupExpanded(index)) {
                    l.collapseGroup(index)
                }
            }
            else -> { /*NO-OP*/ }
        }
    }
}
