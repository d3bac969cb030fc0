/*
 * Shows the card list in a RecyclerView and republishes its title bar info each time it starts.
 * Its edit menu item hands control to the host through Actions. The list's scroll position is
 * saved to a shared store on pause and restored from it on resume, so it survives the fragment
 * being replaced and rebuilt. A successful camera result under REQUEST_CODE_ADD_CARD leads on to
 * the upload settings screen.
 */
package net.dorviria.component.myPage.ui.taltaTia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import dagger.android.support.DaggerFragment
import app.display.DisplayText
import app.display.TitleBarInfo
import javax.inject.Inject
import app.navigation3.NavigationIntents as ActivityIntentResolver
import net.eightapp.R
import app.scroll.ScrollStateStore
import app.scroll3.ScrollState
import app.webview.ValueSource
import app.titlebar.TitleBarUseCase

class TaltaTiaFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {

    @Inject lateinit var adapter: MyPageTaltaTiaAdapter
    @Inject lateinit var actions: Actions
    @Inject lateinit var changeTitleBarInfoUseCase: TitleBarUseCase
    @Inject lateinit var activityIntentResolver: ActivityIntentResolver
    @Inject lateinit var scrollStateStore: ValueSource<ScrollState>
    @Inject lateinit var scrollStateUseCase: ScrollStateStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addChild(adapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_career_history, container, false)
                    .also {
                        // Without this flag onCreateOptionsMenu and onOptionsItemSelected below
                        // are not called for this fragment.
                        setHasOptionsMenu(true)
                        it.findViewById<RecyclerView>(R.id.history_list).adapter = adapter
                    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the draggable editor, so the title and menu
        // resource are set again each time.
        changeTitleBarInfoUseCase.executeWithProgress(
                TitleBarInfo(DisplayText.Res(R.string.career_history_your_cards, emptyList()), R.menu.menu_career_edit),
                progressEnabled = false
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_career_edit, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.edit_career -> {
                actions.showDraggableTaltaTiaFragment()
                true
            }
            else             -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores only when a state was saved earlier; the value is read twice, so the !! relies
        // on it staying non-null between the reads.
        if (scrollStateStore.getValue() != null) {
            view?.findViewById<RecyclerView>(R.id.history_list)?.layoutManager
                    ?.let { it as LinearLayoutManager }
                    ?.onRestoreInstanceState(scrollStateStore.getValue()!!.scrollState)
        }
    }

    override fun onPause() {
        super.onPause()
        // The cast assumes a LinearLayoutManager, and a missing view or layout manager skips
        // saving entirely. That leaves the last stored state for the next onResume.
        view?.findViewById<RecyclerView>(R.id.history_list)?.layoutManager
                ?.let { it as LinearLayoutManager }
                ?.onSaveInstanceState()
                ?.let { ScrollState(it) }
                ?.also { scrollStateUseCase.execute(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // カメラ外部アプリの起動に成功した場合
        if (requestCode == REQUEST_CODE_ADD_CARD && resultCode == Activity.RESULT_OK) {
            val startActivityIntent: Intent = activityIntentResolver.memoIntents.getUploadProfileCardSettingsIntent()
            startActivity(startActivityIntent)
        }
    }

    companion object {
        /**
         * The activity's openCamera uses this same value, so the camera result is matched here.
         */
        const val REQUEST_CODE_ADD_CARD = 100
    }

    /**
     * Implemented by TaltaTiaActivity, which swaps in the draggable editor on the back stack.
     */
    interface Actions {
        fun showDraggableTaltaTiaFragment()
    }
}
