package app.mapping2

import api.client.ApiProvider
import api.client.PostApi
import app.feed.PostRecordWriter
import app.model3.FeedPost
import app.model5.RealmProvider
import io.reactivex.rxjava3.core.Observable
import post.findPostById

/**
 * Holds a post API provider alongside the Realm provider.
 */
class SyncApiRealmHolder(
    private val apiProvider: ApiProvider<PostApi>,
    val realmManager: RealmProvider
) {
    /**
     * Loads one post from the server, stores it, and emits it as stored (detached, with what it
     * shares resolved); a post that could not be stored fails with NoSuchElementException.
     */
    fun fetchPost(postId: String): Observable<FeedPost> = apiProvider.get()
        .getPost(postId)
        .doOnNext { PostRecordWriter(realmManager).accept(it) }
        .map { realmManager.findPostById(postId) ?: throw NoSuchElementException("post $postId") }
}
