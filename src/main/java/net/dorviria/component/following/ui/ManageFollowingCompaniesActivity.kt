/*
 * Lets the user pick followed companies and unfollow them in one step. On creation it requests the
 * first page of the list, binds the binder's adapter to a list view with an empty state, and keeps
 * the action bar title in step with the followed-company count. The selection lives in the
 * injected selectedCompanyIdsStorage, and each change to it rebuilds the menu. Done sends the
 * selection for unfollowing, and a successful result closes the screen. The selection is saved and
 * restored across recreation, and it is cleared only when the activity really finishes.
 */
package net.dorviria.component.following.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import dagger.android.support.DaggerAppCompatActivity
import reactive.filterSuccess
import reactive.observeEvents
import following.CompanyServiceCall
import following.UnfollowCompaniesUseCase
import app.ui.toggle.FollowingCompaniesDelegate
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.showOkWithFragment
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.domain.company.CompanyId
import app.feed2.PagedFeedSource as LoadFollowingCompanyListPageUseCase
import rxinterop.observe
import app.webview.MutableValue
import stream.CountStream
import app.view.applyActionBarDefaults
import app.view.getPluralString
import app.dispatch5.ProgressType
import app.userstatus.UserStatusRepository

/**
 * フォロー中の会社管理画面
 */
class ManageFollowingCompaniesActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    companion object {
        /**
         * Bundle key under which the selected company IDs are stored as a Parcelable array.
         */
        private const val SAVE_KEY_SELECTED_COMPANY_IDS = "SAVE_KEY_SELECTED_COMPANY_IDS"
    }

    @Inject
    lateinit var clearFollowingCompaniesUseCase: CompanyServiceCall
    @Inject
    lateinit var followingCompanyCountStore: CountStream
    @Inject
    lateinit var selectedCompanyIdsStorage: MutableValue<List<CompanyId>>

    @Inject
    lateinit var unfollowCompaniesUseCase: UnfollowCompaniesUseCase
    @Inject
    lateinit var userStatusStore: UserStatusRepository

    @Inject
    lateinit var binder: FollowingCompaniesDelegate
    @Inject
    lateinit var loadFollowingCompanyListPageUseCase: LoadFollowingCompanyListPageUseCase

    private fun updateDoneButton(menu: Menu) {
        // Relies on Done being the first item of the inflated menu; with zero selected IDs it is
        // disabled, and with one or more it is enabled.
        menu.getItem(0).isEnabled = selectedCompanyIdsStorage.getValue().isNotEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_manage_following_companies)
        setSupportActionBar(findViewById(R.id.tool_bar))

        // Page numbering starts at 1 here.
        loadFollowingCompanyListPageUseCase.loadPage(1)

        applyActionBarDefaults(
                supportActionBar,
                true,
                getPluralString(R.plurals.follow_company_list_navigation_title, followingCompanyCountStore.getValue())
        )

        findViewById<RecyclerViewEmptySupport>(R.id.companies).run {
            binder.adapter.let { adapter = it }
            setEmptyImage(R.drawable.icon_building_empty)
            setEmptyText(R.string.follow_company_list_navigation_no_user)
        }

        addChild(binder)

        followingCompanyCountStore.observe().subscribe { companyCount ->
            supportActionBar?.let { it.title = getPluralString(R.plurals.follow_company_list_navigation_title, companyCount) }
        }.autoDispose()
        // Invalidating the menu makes onCreateOptionsMenu run again, so updateDoneButton re-checks
        // the new selection.
        selectedCompanyIdsStorage.observe().subscribe { invalidateOptionsMenu() }.autoDispose()
        // Close the screen once unfollowing has succeeded; on a failure the screen and its selection stay
        unfollowCompaniesUseCase.observeEvents().filterSuccess().subscribe { finish() }.autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_following_companies, menu)

        menu?.let { updateDoneButton(it) }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Only on a real finish, not on a configuration change, are the shared selection and the
        // company list cleared, so a rotation keeps both.
        if (isFinishing) {
            selectedCompanyIdsStorage.update(listOf())
            clearFollowingCompaniesUseCase.execute()
        }
        super.onDestroy()
        // Releases the subscriptions registered through autoDispose after the superclass has torn
        // down.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true

        when (item.itemId) {
            android.R.id.home -> finish()

            R.id.done -> when {
                // A user who is not authorized gets an error dialog instead, and the selection
                // stays as it was.
                userStatusStore.value.isAuthorized() -> {
                    // Sends the current selection; closing the screen is left to the success
                    // subscription set up in onCreate.
                    unfollowCompaniesUseCase.executeWithProgress(selectedCompanyIdsStorage.getValue(), ProgressType.DELAYED)
                }
                else -> showOkWithFragment(
                        supportFragmentManager,
                        null,
                        R.string.common_dialog_activation_error_title,
                        R.string.common_dialog_activation_error_message,
                        ""
                )
            }

            else -> result = super.onOptionsItemSelected(item)
        }

        // True for home and Done, otherwise whatever the superclass returns.
        return result
    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // If the key is missing, the storage is left unchanged; each element is cast back to
        // CompanyId, matching what onSaveInstanceState wrote.
        savedInstanceState.getParcelableArray(SAVE_KEY_SELECTED_COMPANY_IDS)?.let {
            selectedCompanyIdsStorage.update(it.map { it as CompanyId })
        }

        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The list is converted to an array for the Bundle; an empty selection is saved as an
        // empty array and restores as an empty list.
        outState.putParcelableArray(SAVE_KEY_SELECTED_COMPANY_IDS, selectedCompanyIdsStorage.getValue().toTypedArray())
    }
}
