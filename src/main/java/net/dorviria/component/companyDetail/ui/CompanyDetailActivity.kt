/*
 * Shows one company's detail page for the CompanyId carried in the launching Intent, and turns
 * taps on the page into navigation or follow actions. onCreate binds the injected
 * CompanyDetailBinder to the content view and action bar, loads the company and its timeline on a
 * fresh start, and subscribes to companyStatusStore so that hiring requirements and colleagues are
 * loaded or cleared as their visibility flags change. Success events from the follow and unfollow
 * use cases become toasts. Subscriptions are registered with autoDispose and released in
 * onDestroy. The many row handler and listener interfaces all delegate to a few methods that start
 * other screens through ActivityIntentResolver.
 */
package net.dorviria.component.companyDetail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.widget.Toast
import app.tallarex.RouteKind as HiringDetailReferrer
import app.tallarex.ContentKind as HiringListReferrer
import dagger.android.support.DaggerAppCompatActivity
import app.view.ReleaseFeatureGate as Feature
import app.userstatus.UserStatusRepository as UserStatusStore
import net.eightapp.R
import net.dorviria.common.ui.dialogs.DialogShortcuts as RegistrationRequiredDialog
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.webView.WebViewLink
import app.model4.ShareScope
import reactive.observeEvents
import rxinterop.observe
import android.net.Uri
import app.company3.DeleteCompanyUpdateNoticesUseCase
import app.company3.CompanyFollowCommand as FollowCompanyUseCase
import app.company3.CompanyMemberLoader as LoadCompanyPersonsUseCase
import app.company3.CompanyFollowersLoader as LoadCompanyUseCase
import app.company3.CompanyUnfollowCommand as UnFollowCompanyUseCase
import app.company4.CompanyCachedLoader as ClearColleaguesUseCase
import app.company4.CompanyStatusLoader as ClearHiringRequirementsUseCase
import app.company4.CompanyDetailLoader as LoadHiringRequirementsUseCase
import company.detail.CompanyTeamActions as ColleaguesListener
import company.detail.CompanyDetailBinder
import company.detail.FollowActions as CompanyHeaderListener
import company.detail.CompanyLinkActions as CompanyInfoListener
import company.detail.CompanyHiringActions as HiringListener
import company.detail.RelatedPersonsActions as RelatedPersonsListener
import app.deeplink.normalizeUrl
import app.ui3.UserItemRenderer as UserListItemViewHolder
import app.company.vp.RecommendType as FollowCompanyReason
import app.company.vp.NetworkSearchEntryPoint as TeamAppealReferrer
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate as AutoDisposableImpl
import app.dispatch5.UseCase
import company.page.CompanyStatusFlow as CompanyStatusStore
import app.navigation3.NavigationIntents as ActivityIntentResolver
import company.session.CompanyRefresher as ReloadCompanyTimelineUseCase
import javax.inject.Inject
import app.personDetail.view.CompanyDetailHiringHandler
import app.personDetail.view.CompanyDetailRelatedPersonHeaderHandler
import colleagues.CompanyDetailColleaguesHandler
import colleagues.CompanyDetailColleaguesItemHandler
import companyfollow.CompanyDetailTimelineHeaderOtherCompanyHandler
import company.page.CompanyPageItem
import hiring.CompanyDetailHiringItemHandler
import premium.CompanyDetailColleaguesPremiumAppealHandler
import relatedperson.CompanyDetailRelatedPersonItemHandler
import timeline.CompanyDetailTimelineHeaderMyCompanyHandler

/**
 * Implements every tap callback of the page's rows and headers, so the adapter and binder only
 * ever call back into this one activity; the AutoDisposable delegation provides the dispose() used
 * in onDestroy.
 */
class CompanyDetailActivity :
    DaggerAppCompatActivity(),
    CompanyHeaderListener,
    CompanyInfoListener,
    UserListItemViewHolder.TapListener,
    ColleaguesListener,
    HiringListener,
    RelatedPersonsListener,
    CompanyDetailHiringHandler,
    CompanyDetailHiringItemHandler,
    CompanyDetailColleaguesHandler,
    CompanyDetailColleaguesItemHandler,
    CompanyDetailColleaguesPremiumAppealHandler,
    CompanyDetailRelatedPersonHeaderHandler,
    CompanyDetailRelatedPersonItemHandler,
    CompanyDetailTimelineHeaderMyCompanyHandler,
    CompanyDetailTimelineHeaderOtherCompanyHandler,
    AutoDisposable by AutoDisposableImpl() {
    /**
     * DaggerAppCompatActivity injects these fields inside super.onCreate, so none of them may be
     * read before that call.
     */
    @Inject
    lateinit var loadCompanyUseCase: LoadCompanyUseCase

    @Inject
    lateinit var loadCompanyPersonsUseCase: LoadCompanyPersonsUseCase

    @Inject
    lateinit var loadHiringRequirementsUseCase: LoadHiringRequirementsUseCase

    @Inject
    lateinit var clearColleaguesUseCase: ClearColleaguesUseCase

    @Inject
    lateinit var clearHiringRequirementsUseCase: ClearHiringRequirementsUseCase

    @Inject
    lateinit var followCompanyUseCase: FollowCompanyUseCase

    @Inject
    lateinit var unFollowCompanyUseCase: UnFollowCompanyUseCase

    @Inject
    lateinit var feature: Feature

    @Inject
    lateinit var companyStatusStore: CompanyStatusStore

    @Inject
    lateinit var companyDetailBinder: CompanyDetailBinder

    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver

    @Inject
    lateinit var userStatusStore: UserStatusStore

    @Inject
    lateinit var reloadCompanyTimelineUseCase: ReloadCompanyTimelineUseCase

    @Inject
    lateinit var deleteCompanyUpdateNoticesUseCase: DeleteCompanyUpdateNoticesUseCase

    // the page's rows (CompanyDetailAdapter): their images and persons' rows, each tap to this screen's action
    override lateinit var imageLoader: app.image.glide.ImageLoader2
    override lateinit var itemRenderer: UserListItemViewHolder
    /**
     * Hands the rows the same store whose visibility flags drive the load and clear subscriptions,
     * so rows and data loads follow one state.
     */
    override val statusFlow get() = companyStatusStore
    override val context get() = this
    /**
     * The handler callbacks below only rename the taps; each forwards to the listener method that
     * does the work, so a change to one target changes every row that uses it.
     */
    override fun startOtherHiringListScreen() = openHiringList()
    override fun onHiringItemClick(item: CompanyPageItem.HiringItem) = openHiringDetail(item.item.publishedUrl)
    override fun showAll() = showAllColleagues()
    override fun startCorporatePurchaseLite() = openEightTeamAppeal()
    override fun startOtherRelatedPerson() = showAllRelatedPersons()
    /**
     * Both this and the next callback end in unFollowCompany, so either tap unfollows at once,
     * after the same authorization check.
     */
    override fun startManageFollowedCompanyListDialog() = unFollowCompany()
    override fun backToManagedFollowingCompaniesList() = unFollowCompany()
    override fun follow() = followCompany()

    @get:JvmName("getCompanyId\$component_company_detail_eightRelease")
    internal val companyId by lazy { intent.getParcelableExtra<CompanyId>(KEY_COMPANY_ID)!! }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_detail)
        setSupportActionBar(findViewById(R.id.tool_bar))
        // Must come after setSupportActionBar, otherwise supportActionBar is null and the !!
        // throws.
        companyDetailBinder.bind(findViewById(android.R.id.content), supportActionBar!!)
        addChild(companyDetailBinder)
        // Loading runs only on a fresh start. The visibility subscriptions are made on every
        // onCreate, recreation (rotation, process restore) included, as they are disposed in
        // onDestroy; after recreation they skip the current visibility, which the screen before
        // already loaded or cleared for, and act on its later changes.
        if (savedInstanceState == null) {
            // Skipped on recreation because the restored screen already holds the data loaded by
            // the previous instance.
            loadCompanyUseCase.execute(companyId)
            reloadCompanyTimelineUseCase.execute()
        }
        // Load or clear hiring requirements whenever their visibility changes
        companyStatusStore
            .observe()
            .map { it.isHiringVisible }
            .distinctUntilChanged()
            .skip(if (savedInstanceState == null) 0L else 1L)
            .subscribe {
                if (it) {
                    loadHiringRequirementsUseCase.execute(companyId)
                    feature.onHiringEnabled()
                } else {
                    clearHiringRequirementsUseCase.execute(companyId)
                }
            }
            .autoDispose()
        // Load or clear colleagues whenever their visibility changes
        companyStatusStore
            .observe()
            .map { it.isColleaguesVisible }
            .distinctUntilChanged()
            .skip(if (savedInstanceState == null) 0L else 1L)
            .subscribe {
                if (it) {
                    loadCompanyPersonsUseCase.execute(companyId)
                } else {
                    clearColleaguesUseCase.execute(companyId)
                }
            }
            .autoDispose()

        // Only Success events reach the toast; any other event from the use case is dropped, and
        // the cast gives onFollowToast its typed event.
        followCompanyUseCase
            .observeEvents()
            .filter { it is UseCase.UseCaseEvent.Success<*> }
            .cast(UseCase.UseCaseEvent.Success::class.java)
            .subscribe { onFollowToast(it) }
            .autoDispose()
        unFollowCompanyUseCase
            .observeEvents()
            .filter { it is UseCase.UseCaseEvent.Success<*> }
            .cast(UseCase.UseCaseEvent.Success::class.java)
            .subscribe { onUnfollowToast(it) }
            .autoDispose()
        // Unlike the loads above, this runs on every onCreate, recreation included, and hides the
        // loading indicator.
        deleteCompanyUpdateNoticesUseCase.executeWithOptions(companyId, showLoading = false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing after super.onDestroy ends the visibility and toast subscriptions, so no load,
        // clear or toast fires for a destroyed activity.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar's up arrow closes this screen and returns to whatever started it, rather
            // than opening a parent screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onTapUserListItem(
        personId: PersonId,
        personKind: ShareScope,
    ) {
        // Opens the tapped person with the scope the row reported, which the detail screen
        // receives through the built intent.
        startActivity(activityIntentResolver.cardIntents.buildPersonDetailIntent(personId, personKind))
    }

    override fun openMapApp(address: String) {
        // Uri.encode escapes the free-text address before it goes into the geo query, so "A B"
        // becomes "A%20B" and stays one query value.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))
    }

    override fun openWebSite(url: String) {
        // The url is normalized and then opened as a link without a session.
        startActivity(activityIntentResolver.webIntents.newLinkViewIntent(WebViewLink.NonSessionUrl(url.normalizeUrl())))
    }

    override fun showAllColleagues() {
        startActivity(activityIntentResolver.chatIntents.createColleaguesIntent(companyId))
    }

    override fun showAllRelatedPersons() {
        startActivity(
            RelatedPersonActivity.newIntent(
                this,
                companyId,
            ),
        )
    }

    /**
     * publishedUrl comes from the tapped row's item, as forwarded by onHiringItemClick.
     */
    override fun openHiringDetail(publishedUrl: String) {
        startActivity(
            activityIntentResolver.chatIntents.createFenraBexIntent(
                publishedUrl = publishedUrl,
                HiringDetailReferrer.CompanyTab,
            ),
        )
    }

    override fun openHiringList() {
        // Opens the full hiring list for this company with the COMPANY referrer.
        startActivity(
            activityIntentResolver.chatIntents.createHiringListIntent(
                id = companyId,
                HiringListReferrer.COMPANY,
                null,
                true,
            ),
        )
    }

    override fun openEightTeamAppeal() {
        // Reached from the colleagues premium appeal row, which is why the referrer is the
        // colleague tab.
        startActivity(activityIntentResolver.chatIntents.createEightTeamAppealIntent(TeamAppealReferrer.COLLEAGUE_TAB))
    }

    override fun followCompany() {
        // Reads the user status at tap time; an unauthorized user sees the registration dialog,
        // the use case never runs, and so no toast follows.
        if (userStatusStore.value.isAuthorized()) {
            followCompanyUseCase.execute(companyId, followCompanyReason)
        } else {
            RegistrationRequiredDialog.showUnauthorized(supportFragmentManager, "")
        }
    }

    override fun unFollowCompany() {
        if (userStatusStore.value.isAuthorized()) {
            unFollowCompanyUseCase.execute(companyId, followCompanyReason)
        } else {
            RegistrationRequiredDialog.showUnauthorized(supportFragmentManager, "")
        }
    }

    /**
     * Read lazily on the first follow or unfollow; the cast throws if the extra is missing, which
     * createIntent prevents.
     */
    private val followCompanyReason: FollowCompanyReason by lazy {
        intent.getSerializableExtra(KEY_FOLLOW_COMPANY_REASON) as FollowCompanyReason
    }

    private fun onFollowToast(event: UseCase.UseCaseEvent.Success<*>) {
        // Fails with a cast error if the use case reports a result that is not a String.
        val message = getString(R.string.common_action_follow_company_toast, event.result as String)
        // The message is built first, then the Toast is posted to the main looper, so it is shown
        // on the main thread whatever thread delivered the event.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onUnfollowToast(event: UseCase.UseCaseEvent.Success<*>) {
        // Same steps as onFollowToast, with the removal message.
        val message = getString(R.string.common_action_follow_company_remove_toast, event.result as String)
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * These keys are shared by createIntent and the two lazy readers; renaming one side alone
         * breaks the lookup at launch or at the first follow tap.
         */
        private const val KEY_COMPANY_ID = "KEY_COMPANY_ID"
        private const val KEY_FOLLOW_COMPANY_REASON = "KEY_FOLLOW_COMPANY_REASON"

        /**
         * Puts both extras that companyId and followCompanyReason later require, so callers should
         * build the Intent here rather than by hand.
         */
        fun createIntent(
            context: Context,
            companyId: CompanyId,
            followCompanyReason: FollowCompanyReason,
        ): Intent =
            Intent(context, CompanyDetailActivity::class.java)
                .putExtra(KEY_COMPANY_ID, companyId)
                .putExtra(KEY_FOLLOW_COMPANY_REASON, followCompanyReason)
    }
}
