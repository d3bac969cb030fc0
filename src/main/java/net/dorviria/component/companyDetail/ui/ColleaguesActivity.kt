/*
 * Shows a company's colleagues in a RecyclerView and opens a person's detail screen when a
 * colleague is tapped. The company id is read lazily from the launching intent. The injected
 * adapter gets its appeal state before it is attached to the list, and it is registered with
 * addChild. dispose runs in onDestroy.
 */
package net.dorviria.component.companyDetail.ui

import app.action2.ActionId
import app.view.UiUtils
import core.option.Some
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import app.model4.ShareScope
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import app.ui3.UserItemRenderer

class ColleaguesActivity : DaggerAppCompatActivity(), UserItemRenderer.TapListener,
    AutoDisposable by AutoDisposeDelegate() {

    @Inject lateinit var activityIntentResolver: NavigationIntents
    @Inject lateinit var adapter: CompanyDetailColleaguesAdapter
    /**
     * Read on first access from the intent extra stored under KEY_COMPANY_ID, and the !! makes
     * that access throw if the extra is missing. The annotation gives the getter a fixed JVM name.
     */
    @get:JvmName("getCompanyId\$component_company_detail_eightRelease")
    internal val companyId: CompanyId by lazy { intent.getParcelableExtra<CompanyId>(KEY_COMPANY_ID)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_colleagues)

        with(findViewById<Toolbar>(R.id.tool_bar)) {
            setSupportActionBar(this)
        }
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.my_company_page_eight_user_colleague_list)

        with(findViewById<RecyclerView>(R.id.colleagues_list)) {
            // Assigned before setAdapter, so the state is already set when the list first binds
            // the adapter.
            this@ColleaguesActivity.adapter.appealState = Some(ActionId(999021003))
            setAdapter(this@ColleaguesActivity.adapter)
        }
        addChild(adapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // The up button only finishes, which returns to the screen below on the back stack.
            item.itemId == android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Builds the detail intent from the tapped person's id and ShareScope and starts it on top of
     * this activity.
     */
    override fun onTapUserListItem(personId: PersonId, personKind: ShareScope) {
        startActivity(activityIntentResolver.cardIntents.buildPersonDetailIntent(personId, personKind))
    }

    companion object {
        private const val KEY_COMPANY_ID = "KEY_COMPANY_ID"
    }
}
