/*
 * Shows the people who liked a post: the activity reads a PostId from its launching intent,
 * attaches the injected adapter to a vertical RecyclerView, and then asks the injected
 * PostFetchAction to execute for that post. The activity never handles list data itself; rows come
 * only from the store that the adapter observes. Rx subscriptions registered through the
 * AutoDisposable methods go into one AutoDisposeDelegate and are released in onDestroy. When a row
 * tap is reported, it logs a code and then opens that person's detail screen through
 * NavigationIntents.
 */
package net.dorviria.component.postDetail.ui.likedPersonList

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actionlog.ActionLogger
import app.navigation3.NavigationIntents
import app.post.action.PostFetchAction
import app.view.UiUtils
import app.model4.ShareScope
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.ui3.UserItemRenderer
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId

/**
 * いいねした人一覧画面
 */
class PostLikedPersonListActivity : DaggerAppCompatActivity(), AutoDisposable, UserItemRenderer.TapListener {

    /**
     * Holds every disposable registered on this activity, and each AutoDisposable override below
     * forwards to it.
     */
    private val autoDisposeDelegate = AutoDisposeDelegate()

    @Inject lateinit var activityIntentResolver: NavigationIntents

    @Inject lateinit var actionLogger: ActionLogger

    @Inject lateinit var getLikedPersonsUseCase: PostFetchAction

    @Inject lateinit var adapter: PostLikedPersonViewHolderAdapter

    /**
     * Read lazily from the intent extra under RECEIVE_KEY_POST_ID on first access, at the latest
     * in onCreate; the !! makes a launch without that extra throw there, so callers must always
     * supply a PostId.
     */
    @get:JvmName("getPostId\$component_post_detail_eightRelease")
    internal val postId: PostId by lazy { intent.getParcelableExtra<PostId>(RECEIVE_KEY_POST_ID)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_post_liked_person_list)
        setSupportActionBar(findViewById(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.v8_activity_likes_list_title_string)

        // Inside apply, a plain adapter would mean the RecyclerView's own property, so this@ is
        // needed to reach the injected adapter.
        findViewById<RecyclerView>(R.id.liked_person_list).apply {
            this.adapter = this@PostLikedPersonListActivity.adapter
            layoutManager = LinearLayoutManager(this@PostLikedPersonListActivity)
        }

        // Starts the fetch for this post; rows reach the screen only through the adapter's store
        // subscription, not through anything this call hands back here.
        getLikedPersonsUseCase.execute(postId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Goes through dispose(), which calls dispose(null) on the delegate.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // ツールバーのヘッダークリック時の処理
        return when (item.itemId) {
            // The toolbar's home button closes this screen rather than navigating to a parent
            // screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun add(d: Disposable) {
        autoDisposeDelegate.add(d)
    }

    override fun add(d: Disposable, id: String?) {
        autoDisposeDelegate.add(d, id)
    }

    override fun addChild(childComponent: AutoDisposable) {
        autoDisposeDelegate.addChild(childComponent)
    }

    override fun Disposable.autoDispose() {
        autoDisposeDelegate.autoDispose(this)
    }

    override fun Disposable.autoDispose(id: String?) {
        autoDisposeDelegate.autoDispose(this, id)
    }

    override fun dispose() {
        dispose(null)
    }

    override fun dispose(id: String?) {
        autoDisposeDelegate.dispose(id)
    }

    /**
     * Logs the fixed event code first, then opens person detail with the tapped id and its
     * ShareScope passed through unchanged.
     */
    override fun onTapUserListItem(personId: PersonId, personKind: ShareScope) {
        actionLogger.logIntCode(999002007)
        startActivity(activityIntentResolver.cardIntents.buildPersonDetailIntent(personId, personKind))
    }
    /**
     * Callers must use this key when putting the PostId into the launching intent.
     */
    companion object {
        private const val RECEIVE_KEY_POST_ID = "RECEIVE_KEY_POST_ID"
    }
}
