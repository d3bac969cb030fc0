/*
 * Shows the people of one company in a list, with the company name as the action bar title and a
 * live count of exchanged cards. The name comes in as an intent extra put by createIntent and is
 * read lazily on first use. The injected adapter feeds the ListView. The count view gets the
 * current value first and then each change. A call to onTapUserListItem opens that person's detail
 * screen.
 */
package net.dorviria.component.main.ui.main.contact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.contact.ContactListAdapter
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import app.model4.ShareScope
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.domain.person.PersonId
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate as DefaultAutoDisposable
import app.profile.card.IntSource
import app.ui3.UserItemRenderer
import app.view.UiUtils

class CompanyPersonListActivity :
        DaggerAppCompatActivity(),
        AutoDisposable by DefaultAutoDisposable(),
        UserItemRenderer.TapListener {
    companion object {
        /**
         * The same key is used to write the extra in createIntent and to read it in companyName,
         * so both must keep it.
         */
        private const val RECEIVE_EXTRA_COMPANY_NAME: String = "RECEIVE_EXTRA_COMPANY_NAME"

        /** Opens the list of the people of [companyName] (the contact list's company rows). */
        fun createIntent(context: Context, companyName: String): Intent =
            Intent(context, CompanyPersonListActivity::class.java).putExtra(RECEIVE_EXTRA_COMPANY_NAME, companyName)
    }

    //region Binding
    @Inject
    lateinit var companyPersonListAdapter: ContactListAdapter

    @Inject
    lateinit var exchangedCardCountStore: IntSource

    @Inject
    lateinit var activityIntentResolver: NavigationIntents
    //endregion

    private val userList: ListView by lazy { findViewById<ListView>(R.id.user_list) }
    /**
     * Read on first access, which is the title step in onCreate. The !! throws if the extra is
     * missing, for example when the activity is started with a plain Intent not built by
     * createIntent.
     */
    val companyName: String by lazy { intent.getStringExtra(RECEIVE_EXTRA_COMPANY_NAME)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any findViewById, including the lazy userList, or the lookups find no
        // views.
        setContentView(R.layout.activity_company_person_list)
        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)
        UiUtils.applyActionBar(supportActionBar, true, companyName)
        addChild(companyPersonListAdapter)
        userList.adapter = companyPersonListAdapter
        val countView = findViewById<TextView>(R.id.count_of_card_exchanged_persons)
        // startWithItem puts the current value ahead of later changes, so the view shows a number
        // even if nothing changes. For example, a stored 12 shows "12" at once.
        exchangedCardCountStore.observeChanges().startWithItem(exchangedCardCountStore.getValue())
                .subscribe { count -> countView.text = count.toString() }
                .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy() and releases what autoDispose() collected, including the
        // count subscription.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home (up) item closes this screen; any other item goes to the default handling.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onTapUserListItem(personId: PersonId, personKind: ShareScope) {
        // The person's id and kind both go into the detail intent, which is started from this
        // activity.
        activityIntentResolver.cardIntents.buildPersonDetailIntent(personId, personKind).run {
            startActivity(this)
        }
    }
}
