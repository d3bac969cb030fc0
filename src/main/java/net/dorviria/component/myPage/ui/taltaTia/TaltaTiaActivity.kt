/*
 * Hosts the card list screen. It puts a TaltaTiaFragment in R.id.container and swaps in a
 * DraggableTaltaTiaFragment on the back stack when editing starts. The action bar title follows
 * every change pushed to the injected TitleBarInfo store. Back and home pop that stack before they
 * close the screen. Camera and menu requests from its child fragments and the adapter are also
 * handled here.
 */
package net.dorviria.component.myPage.ui.taltaTia

import app.view.UiUtils.setActionBarTitleRes
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.taltatia.TaltaTiaItem
import dagger.android.support.DaggerAppCompatActivity
import app.display.TitleBarInfo
import javax.inject.Inject
import app.navigation3.NavigationIntents as ActivityIntentResolver
import net.eightapp.R
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import app.webview.ValueSource

class TaltaTiaActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate(),
                              MyPageTaltaTiaAdapter.Listener, TaltaTiaFragment.Actions,
                              DraggableTaltaTiaFragment.Actions {

    @Inject lateinit var activityIntentResolver: ActivityIntentResolver

    @Inject
    lateinit var titleBarInfoStore: ValueSource<TitleBarInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_career_history)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        setActionBarTitleRes(supportActionBar, true, R.string.career_history_your_cards)
        // The fragment is only added on first creation, because after recreation the fragment
        // manager restores the existing one and a second replace would rebuild it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, TaltaTiaFragment()).commit()
        }
        // The subscription is registered with autoDispose and released by dispose() in onDestroy,
        // so title updates stop once the activity is destroyed.
        titleBarInfoStore.observeChanges().subscribe { titleBarInfo ->
            supportActionBar?.let { it.title = titleBarInfo.title.resolve(it.themedContext) }
        }.autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onHomeOrBackPressed()
                true
            }
            else              -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        onHomeOrBackPressed()
    }

    /**
     * Back and home share this rule: with one entry (the draggable editor) on the stack they pop
     * it back to the list; with zero entries they finish the activity.
     */
    private fun onHomeOrBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        finish()
    }

    override fun openCamera() {
        // カメラ起動のインテントを作成
        val captureIntent: Intent = activityIntentResolver.memoIntents.getProfileCardCameraIntent(true)

        // カメラ起動処理
        PermissionRequestFragment.startFragmentForCamera(
                captureIntent,
                supportFragmentManager.fragments.filterIsInstance<TaltaTiaFragment>().first(),
                TaltaTiaFragment.REQUEST_CODE_ADD_CARD
        )
    }

    override fun openMenu(taltaTiaItem: TaltaTiaItem) {
        val fragment = TaltaTiaOptionFragment().apply {
            arguments = Bundle().apply {
                putParcelable(TaltaTiaOptionFragment.Companion.Key.RECEIVE_KEY_CARD_ID.name,
                              taltaTiaItem.cardId)
                putSerializable(TaltaTiaOptionFragment.Companion.Key.RECEIVE_KEY_CAREER_HISTORY_MENU.name,
                                taltaTiaItem.actions.toTypedArray())
            }
        }
        // Added with no container id and an empty tag and kept off the back stack, so
        // R.id.container still shows the list.
        supportFragmentManager.beginTransaction().add(fragment, "").commit()
    }

    override fun showDraggableTaltaTiaFragment() {
        // Pushed onto the back stack so back, home and showTaltaTiaFragment all return to the
        // list by popping it.
        supportFragmentManager.beginTransaction().replace(R.id.container, DraggableTaltaTiaFragment())
                .addToBackStack(null)
                .commit()
    }

    override fun showTaltaTiaFragment() {
        // Pops the entry pushed by showDraggableTaltaTiaFragment so the list fragment comes back;
        // with an empty stack nothing changes.
        supportFragmentManager.popBackStack()
    }

    companion object
}
