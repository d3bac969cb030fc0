/*
 * Shows a list of colleagues connected to one person, with an action-bar back button, and opens a
 * person's detail page when a row is tapped. Dagger injects the adapter and the navigation intents
 * during super.onCreate, before they are used. onCreate then attaches the adapter to the list and
 * registers it as a child disposable, and onDestroy disposes everything held by this activity's
 * delegate. The person id comes from the launching intent that createIntent builds.
 */
package net.dorviria.component.personDetail.ui.conenctedColleagues

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import app.navigation3.NavigationIntents
import app.model4.ShareScope
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.ui3.UserItemRenderer
import app.view.UiUtils

import io.reactivex.rxjava3.disposables.Disposable

import net.eightapp.R
import net.dorviria.domain.person.PersonId

class ConnectedColleaguesActivity : DaggerAppCompatActivity(), UserItemRenderer.TapListener, AutoDisposable  {

    @Inject
    lateinit var adapter: ConnectedColleaguesAdapter
    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    /**
     * Read on first access from the extra that createIntent writes; the !! throws if the activity
     * is started without that extra.
     */
    val personId: PersonId by lazy {
        intent.getParcelableExtra<PersonId>(RECEIVE_KEY_PERSON_ID)!!
    }

    companion object {
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"

        /** Opens the colleagues connected to the given person. */
        fun createIntent(context: android.content.Context, personId: PersonId): android.content.Intent =
            android.content.Intent(context, ConnectedColleaguesActivity::class.java)
                .putExtra(RECEIVE_KEY_PERSON_ID, personId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_connected_colleagues)

        val recyclerView: RecyclerView = findViewById(R.id.list)
        recyclerView.adapter = adapter
        // Registers the adapter with this activity's dispose delegate as a child, so the adapter's
        // own subscription is part of what dispose() in onDestroy covers.
        addChild(adapter)

        val toolbar: Toolbar = findViewById(R.id.tool_bar)
        setSupportActionBar(toolbar)
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.people_details_card_date_eightuser_colleagues)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the action-bar home/up button; here it just finishes the activity
        // and returns to whatever started it.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Called through UserItemRenderer.TapListener; builds the detail intent from the tapped
     * person's id and share scope and starts it.
     */
    override fun onTapUserListItem(personId: PersonId, personKind: ShareScope) {
        startActivity(activityIntentResolver.cardIntents.buildPersonDetailIntent(personId, personKind))
    }

    //region autoDisposable
    private val autoDisposeDelegate = AutoDisposeDelegate()

    override fun addChild(child: AutoDisposable) {
        autoDisposeDelegate.addChild(child)
    }
    override fun add(disposable: Disposable) {
        autoDisposeDelegate.add(disposable)
    }

    override fun add(disposable: Disposable, tag: String?) {
        autoDisposeDelegate.add(disposable, tag)
    }

    @JvmName("autoDisposeOf")
    fun autoDispose(b: Disposable) {
        autoDisposeDelegate.autoDispose(b)
    }

    @JvmName("autoDisposeOf")
    fun autoDispose(b: Disposable, tag: String?) {
        autoDisposeDelegate.autoDispose(b, tag)
    }

    override fun dispose() {
        autoDisposeDelegate.dispose(null)
    }

    override fun dispose(tag: String?) {
        autoDisposeDelegate.dispose(tag)
    }
    //endregion
}
