package app.feed

import core.option.Option
import app.model3.FeedPost
import net.dorviria.domain.post.PostId
import app.post.item.ObservablePostItem
import app.post.item.PostItem
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import io.reactivex.rxjava3.core.Observable
/**
 * Exposes one post as an optional item, empty when no post with that id is stored.
 */
class PostItemChangesetObservable(
    val postId: PostId,
    val realmManager: RealmProvider,
    val postItemFactory: FeedItemMapper
) : ObservablePostItem {

    override fun getValue(): Option<PostItem> {
        return realmManager.readQuery { realm ->
            Option.fromNullable(
                realm.where(FeedPost::class.java).apply {
                    equalTo("postId", postId.rawValue)
                }
                    .findFirst()
            )
                .map { postItemFactory.toPostItem(it) }
        }
    }

    override fun changes(): Observable<Option<PostItem>> {
        // findAll is used rather than findFirst so the change stream keeps emitting, including an
        // empty result when the post is removed.
        return realmManager.asChangesetObservable {
            it.where(FeedPost::class.java).apply {
                equalTo("postId", postId.rawValue)
            }
                .findAll()
        }
            .map { Option.fromNullable(it.firstOrNull()) }
            .map { option -> option.map { postItemFactory.toPostItem(it) } }
    }
}
