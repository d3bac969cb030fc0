/*
 * Reads the stored FeedPost whose postId matches this id and turns it into a PostItem through the
 * mapper, either once or as a stream of changes. Both paths yield an empty Option when no such
 * post is stored.
 */
package app.feed

import core.option.Option
import core.option.toOption
import app.model3.FeedPost
import net.dorviria.domain.post.PostId
import app.post.item.PostItemSource
import app.post.item.PostItem
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import io.reactivex.rxjava3.core.Observable
class PostItemChangesetObservable(
    val postId: PostId,
    val realmManager: RealmProvider,
    val postItemFactory: FeedItemMapper
) : PostItemSource {

    override fun getValue(): Option<PostItem> {
        return realmManager.readQuery { realm ->
            (
                realm.where(FeedPost::class.java).apply {
                    equalTo("postId", postId.rawValue)
                }
                    .findFirst()
            ).toOption()
                .map { postItemFactory.toFeedPost(it) }
        }
    }

    override fun observeChanges(): Observable<Option<PostItem>> {
        // The query uses findAll so each changeset carries a collection. Its first element, if
        // any, becomes the value, so an empty result maps to an empty Option instead of failing.
        return realmManager.asChangesetObservable({
            it.where(FeedPost::class.java).apply {
                equalTo("postId", postId.rawValue)
            }
                .findAll()
        })
            .map { it.collection.firstOrNull().toOption() }
            .map { option -> option.map { postItemFactory.toFeedPost(it) } }
    }
}
