/*
 * Lets the user change the publicity of one feed post, identified by the id that newIntent puts in
 * the intent. onCreate fills the injected fields first, loads the post from Realm and hands it to
 * PostPublicityBinder with a starting visibility derived from its sortOrder. It then listens to
 * the same update action's events and closes the screen on the first Success. The Realm instance
 * and that subscription live as long as the activity and are released together in onDestroy.
 */
package net.dorviria.ui.top.feed.settings.postPublicity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import binder.PostPublicityBinder
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.realm.Realm
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.activities.EightBaseActivity
import post.FeedPostMapper
import app.post.action.PostPublicityUpdateAction
import app.view.UiUtils
import app.dispatch5.UseCase
import app.post.item.PostVisibility
import reactive.observeEvents

class FeedItemPostPublicitySettingActivity : EightBaseActivity(), AutoDisposable by AutoDisposeDelegate() {

    companion object {
        /**
         * Intent extra name for the post id; onCreate reads it back with the same key.
         */
        private const val RECEIVE_KEY_POST_ID = "RECEIVE_KEY_POST_ID"

        @JvmStatic
        fun newIntent(context: Context, postId: String): Intent {
            return Intent(context, FeedItemPostPublicitySettingActivity::class.java)
                    .putExtra(RECEIVE_KEY_POST_ID, postId)
        }
    }

    @Inject
    lateinit var postPublicityUseCase: PostPublicityUpdateAction

    @Inject
    lateinit var realm: Realm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before realm or postPublicityUseCase is read below, since both are lateinit and
        // would throw if still unset.
        injectFromAppComponent()
        setContentView(R.layout.activity_feed_item_post_publicity_setting)

        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.v8_activity_feed_item_post_publicity_title)

        val view = findViewById<View>(android.R.id.content)

        // The extra is read with !!, so the intent is expected to come from newIntent; if no post
        // has that id, the screen closes at once (finish returns Unit, so it can be returned).
        val post = FeedPostMapper.findPostById(
                realm,
                intent.getStringExtra(RECEIVE_KEY_POST_ID)!!
        ) ?: return finish()

        // The binder and this activity share one action instance, which is why the Success events
        // it emits below reach this screen.
        PostPublicityBinder(view, post, postPublicityUseCase)
                .bind(PostVisibility.of(post.sortOrder))

        // 更新が成功したら画面を閉じる
        postPublicityUseCase.observeEvents()
                .filter { it is UseCase.UseCaseEvent.Success<*> }
                .subscribe { finish() }
                .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the Realm opened in injectFromAppComponent and cancels the Success subscription
        // added with autoDispose.
        realm.close()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button closes the screen, and the item is still passed on to super.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}

/**
 * Fills the screen's injected fields from the app component: the publicity update runs over the
 * graph's Post API and re-fetches the post (its comments and its record) into the graph's Realm.
 */
private fun FeedItemPostPublicitySettingActivity.injectFromAppComponent() {
    val component = app.di.ComponentHolder.getComponent()
    postPublicityUseCase = PostPublicityUpdateAction(
        component.useCaseDispatcher(),
        component.postApi(),
        component.realmProvider(),
        app.post.action.PostUpdateAction(
            component.useCaseDispatcher(),
            component.postApi(),
            app.post.action.PostDetailFetchAction(
                component.useCaseDispatcher(),
                component.postApi(),
                app.feed.RealmPostCommentUpdater(component.realmProvider())
            ),
            app.feed.PostRecordWriter(component.realmProvider())
        )
    )
    // This Realm is held by the activity alone and closed in onDestroy.
    realm = component.realm()
}
