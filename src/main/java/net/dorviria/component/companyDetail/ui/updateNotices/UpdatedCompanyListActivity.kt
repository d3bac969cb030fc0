/*
 * Shows the recently updated companies in a list and closes itself once that list becomes empty.
 * The injected store is the single source: the adapter reads rows from it, and the activity
 * watches its changes() stream to decide when to finish. Both subscriptions are tied through
 * autoDispose, and onDestroy releases them by calling dispose. Tapping a company opens its detail
 * page, while the other navigator callbacks do nothing on this screen.
 */
package net.dorviria.component.companyDetail.ui.updateNotices

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.UiUtils
import app.company.vp.RecommendType
import app.company.vp.UpdatedCompanyListener
import app.company2.CompanyNavigator
import dagger.android.support.DaggerAppCompatActivity
import app.items.ItemList
import java.util.Objects
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity
import net.dorviria.domain.company.CompanyId

class UpdatedCompanyListActivity : DaggerAppCompatActivity(), CompanyNavigator, AutoDisposable by AutoDisposeDelegate() {
    /**
     * The adapter and the auto-close check below both read this store's size and changes() stream.
     */
    @Inject lateinit var updatedCompanyListStore: UpdatedCompanyListener
    @Inject lateinit var updatedCompanyListAdapter: UpdatedCompanyListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_updated_company_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        supportActionBar?.let { actionBar -> UiUtils.setActionBarTitleRes(actionBar, true, R.string.company_recently_updated_title) }

        val companyList = findViewById<RecyclerView>(R.id.company_list)
        companyList.adapter = updatedCompanyListAdapter
        // The adapter is itself AutoDisposable and is handed to addChild, so its store
        // subscription is released along with this activity's.
        addChild(updatedCompanyListAdapter)

        // Close the screen as soon as a change leaves the list empty
        val changes = updatedCompanyListStore.changes()
        Objects.requireNonNull(changes)
        // The observer reacts only to onNext, by finishing. Errors go to the missing-error
        // handler, and completion does nothing.
        val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver<ItemList.Change>({ finish() }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        Objects.requireNonNull(observer, "observer is null")
        try {
            // The filter checks the store's current size, not the content of the change. For
            // example, a removal that takes the size from 1 to 0 passes and finishes the screen,
            // while an insertion that leaves 3 items is dropped.
            changes.filter { updatedCompanyListStore.size == 0 }.subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // Any other throwable raised while subscribing is rethrown as a NullPointerException,
            // with the original kept as its cause.
            throw NullPointerException("Actually not, but can't throw other exceptions due to RS").apply { initCause(e) }
        }
        // Registers the observer so that the dispose call in onDestroy cancels it.
        observer.autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button closes the screen rather than navigating to a parent.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun openCompanyPage(companyId: CompanyId) {
        // Opens the detail page with RecommendType.OTHERS.
        startActivity(CompanyDetailActivity.createIntent(this, companyId, RecommendType.OTHERS))
    }

    /**
     * These navigator callbacks are empty on this screen.
     */
    override fun openCreateCompanyAccountPage(companyId: CompanyId) {}

    override fun deleteCreateCompanyAccountItem() {}

    override fun openUpdatedCompanyList() {}

    companion object
}
