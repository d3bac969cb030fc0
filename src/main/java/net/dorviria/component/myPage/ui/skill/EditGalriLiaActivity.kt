/*
 * Shows an expandable list of skill tags that the user can select and then save. onCreate binds
 * the injected adapter and starts the state load only on a fresh start. It then subscribes to the
 * save status, the edited flag and the group states, and dispose() in onDestroy releases those
 * subscriptions. Adapter callbacks for tag selection and group expansion go straight to their use
 * cases. The edited flag decides whether the done item is enabled, and a finished save either
 * shows a toast and closes the screen or shows a failure toast.
 */
package net.dorviria.component.myPage.ui.skill

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.ExpandableListView
import android.widget.Toast
import dagger.android.support.DaggerAppCompatActivity
import galrilia.ExpandState
import galrilia.GroupExpandedFlow
import app.webview.ValueSource
import galrilia.EditingSkillTagItem.SelectStatus
import app.view.UiUtils
import app.actionlog.ActionLogger
import app.skill.ui.EditWelroLioAdapter
import app.skill.ui.SkillTagCountQuery
import app.skill.ui.SkillTagListQuery
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagID
import reactive.isFinished
import reactive.observeEvents as observeStatus
import app.tag.ui.SkillTagBinder
import app.skilltag2.SkillTagGroupStateUpdater
import app.skilltag2.SkillTagStateUpdater
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.dispatch5.UseCase.UseCaseEvent as Result
import app.actionlog.log
import rxinterop.observe
import rxinterop.value

class EditGalriLiaActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate(), SkillTagBinder.SelectStatusListener, EditWelroLioAdapter.GroupStateListener {
    /**
     * Lazy so the lookup runs after setContentView in onCreate; reading it any earlier would find
     * no list in the layout.
     */
    private val expandableListView: ExpandableListView by lazy { findViewById<ExpandableListView>(R.id.skill_list) }

    @Inject
    lateinit var editGalriLiaListAdapter: EditWelroLioAdapter

    @Inject
    lateinit var isEditedMyWelroLioStore: GroupExpandedFlow

    // 編集中のグループの展開・クローズの選択状態
    @Inject
    lateinit var editingMyGalriLiaGroupStatesStore: ValueSource<List<ExpandState>>

    @Inject
    lateinit var changeSelectSkillStateUseCase: SkillTagStateUpdater

    @Inject
    lateinit var changeSkillTagGroupStateUseCase: SkillTagGroupStateUpdater

    @Inject
    lateinit var loadEditingMyGalriLiaStateUseCase: SkillTagCountQuery

    @Inject
    lateinit var updateMyGalriLiaUseCase: SkillTagListQuery

    @Inject
    lateinit var actionLogger: ActionLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_skills)
        setSupportActionBar(findViewById(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.add_skill_tags)

        expandableListView.setAdapter(editGalriLiaListAdapter)
        addChild(editGalriLiaListAdapter)

        // The load runs only when there is no saved state, so recreating the activity does not
        // start it again.
        if (savedInstanceState == null) {
            loadEditingMyGalriLiaStateUseCase.execute()
        }

        // Only finished events reach showSaveResult, so status events from executeWithProgress
        // that are not finished are dropped here.
        updateMyGalriLiaUseCase.observeStatus()
            .filter { it.isFinished() }
            .subscribe { showSaveResult(it) }
            .autoDispose()

        // Each emission of the edited flag re-runs onPrepareOptionsMenu, which reads the flag's
        // current value to enable or disable the done item.
        isEditedMyWelroLioStore.observe().subscribe { invalidateOptionsMenu() }
            .autoDispose()

        // Only the initial group states are applied to the list
        editingMyGalriLiaGroupStatesStore.observe()
            .firstOrError()
            .subscribe { groups -> applyGroupStates(groups) }.autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                actionLogger.log(999005104)
                finish()
                true
            }
            R.id.menu_done -> {
                actionLogger.log(999005103)
                // The save outcome does not come back here; it arrives through the observeStatus
                // subscription set up in onCreate.
                updateMyGalriLiaUseCase.executeWithProgress()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // A null menu falls back to the superclass; otherwise true is returned even when menu_done
        // is not in the menu.
        return menu?.let { resultMenu ->
            resultMenu.findItem(R.id.menu_done)?.let { menuDone ->
                menuDone.isEnabled = isEditedMyWelroLioStore.value
            }
            true
        } ?: super.onPrepareOptionsMenu(menu)
    }

    override fun changeGroupState(skillTagGroupID: SkillTagGroupID, state: ExpandState) {
        changeSkillTagGroupStateUseCase.executeWithProgress(skillTagGroupID, state)
    }

    override fun changeSelectStatus(skillTagId: SkillTagID, status: SelectStatus) {
        // The adapter's select status is converted to the use case's state before it is
        // dispatched.
        val state = status.toEditingGalriLiaState()
        changeSelectSkillStateUseCase.executeWithProgress(skillTagId, state)
    }

    /**
     * List index maps to group position; states other than EXPANDED or CLOSED leave that group as
     * it is, and the isGroupExpanded checks skip calls that would change nothing. Example:
     * [EXPANDED, CLOSED] expands group 0 and collapses group 1.
     */
    private fun applyGroupStates(groups: List<ExpandState>) {
        groups.forEachIndexed { index, expandState ->
            when (expandState) {
                ExpandState.EXPANDED -> {
                    if (!expandableListView.isGroupExpanded(index)) {
                        expandableListView.expandGroup(index)
                    }
                }
                ExpandState.CLOSED -> {
                    if (expandableListView.isGroupExpanded(index)) {
                        expandableListView.collapseGroup(index)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Success shows a toast and finishes the activity, Error shows a failure toast and leaves the
     * screen open, and any other result is ignored.
     */
    private fun showSaveResult(result: Result) {
        when (result) {
            is Result.Success<*> -> {
                val message = getString(R.string.skill_updated_tag_toast_message)
                // Posting to the main looper queues the toast on the main thread, so it shows
                // after finish() on the next line has been called.
                Handler(Looper.getMainLooper()).post { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
                finish()
            }
            is Result.Error -> {
                val message = getString(R.string.contact_tag_edit_toast_fail_attach_tag)
                Handler(Looper.getMainLooper()).post { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
            }
            else -> Unit
        }
    }

    companion object
}
