/*
 * Shows the list of companies tagged on one post, read from a Realm-backed store keyed by the post
 * ID that arrives in the launching intent. Callers build that intent with newIntent or
 * createIntent. onCreate injects the dependencies, inflates the layout and connects a
 * CompanyTagsAdapter over the store to the RecyclerView. Tapping a row logs an action and opens
 * that company's detail screen, and the home button finishes the activity. The adapter is
 * registered through addChild, and the activity calls dispose() in onDestroy.
 */
package net.dorviria.component.postDetail.v8.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import app.extensions.requireStringExtra
import app.actionlog.ActionLogger
import app.navigation3.NavigationIntents
import app.realm.sharedlink.RealmManagerHolder
import app.realm.sharedlink.RealmSharedLinkList
import app.image.glide.ImageLoader2
import app.view.UiUtils
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.component.postDetail.v8.ui.adapters.CompanyTagsAdapter
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.post.PostId
import net.dorviria.ui.utils.DividerItemDecoration
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

class CompanyTagListActivity : EightBaseActivity(), AutoDisposable by AutoDisposeDelegate() {

    companion object {
        /**
         * Extra key for the post ID's raw string; createIntent writes it and postId reads it back.
         */
        private const val RECEIVE_KEY_POST_ID = "RECEIVE_KEY_POST_ID"

        @JvmStatic
        fun newIntent(context: Context, id: PostId): Intent = createIntent(context, id)

        fun createIntent(context: Context, postId: PostId): Intent {
            return Intent(context, CompanyTagListActivity::class.java).apply {
                putExtra(RECEIVE_KEY_POST_ID, postId.rawValue)
            }
        }
    }

    /**
     * Read lazily from the launching intent, first when companyTagsStore is built in onCreate.
     */
    private val postId: String by lazy { intent.requireStringExtra(RECEIVE_KEY_POST_ID) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.company_tags_list) }
    @Inject lateinit var companyTagsStoreFactory: RealmManagerHolder
    /**
     * Lazy and built from companyTagsStoreFactory, a lateinit that only injectFromAppComponent
     * sets; touching this before injection throws UninitializedPropertyAccessException.
     */
    private val companyTagsStore: RealmSharedLinkList by lazy { RealmSharedLinkList(companyTagsStoreFactory.realmManager, postId) }
    @Inject lateinit var imageLoader: ImageLoader2
    @Inject lateinit var activityIntentResolver: NavigationIntents
    @Inject lateinit var actionLogger: ActionLogger

    /**
     * The adapter passes each row's company ID as a plain string; it is wrapped in CompanyId only
     * when the detail intent is built.
     */
    private val action = object : CompanyTagsAdapter.OnCompanyTagClickListener {
        override fun onCompanyTagClick(companyId: String) {
            actionLogger
                .showStringResource(R.string.action_log_activity_company_tag_list_tap_company_tag)
            startActivity(
                activityIntentResolver.chatIntents
                    .createCompanyDetailIntent(CompanyId(companyId))
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the adapter is created, because that reads imageLoader and forces the
        // lazy store, and both depend on the injected fields.
        injectFromAppComponent()
        setContentView(R.layout.activity_feed_company_tags)
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.v8_activity_company_tag_list_title)
        val adapter = CompanyTagsAdapter(companyTagsStore, imageLoader, action)
        addChild(adapter)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy() so the adapter registered through addChild is handled by
        // the same dispose call.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the action bar's up button; it closes this screen instead of
        // navigating to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}

/**
 * Fills the screen's injected fields from the app component: the company tags of the post are read
 * through the graph's RealmProvider; image loader, action logger and intents come from the graph.
 */
private fun CompanyTagListActivity.injectFromAppComponent() {
    val component = app.di.ComponentHolder.getComponent()
    // Builds a new holder around the component's realm provider on each call, so the store sees
    // whatever provider the component supplies.
    companyTagsStoreFactory = RealmManagerHolder(component.realmProvider())
    imageLoader = component.eightImageLoader()
    actionLogger = component.actionLogger
    activityIntentResolver = component.activityIntentResolver
}
