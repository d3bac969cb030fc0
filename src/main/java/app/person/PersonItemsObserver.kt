/*
 * Produces the person's timeline post items, rewriting each post with a flag derived from the
 * follow state and from whether personId matches myPersonIdChecker. Every change of the posts or
 * of the follow state recomputes values and emits Unchanged for readers of getValue.
 */
package app.person

import app.person.detail2.PersonBooleanFlow
import app.items.ItemList
import net.dorviria.domain.person.PersonId
import app.person2.PersonIdMatcher
import app.post.item.PostItemProvider
import app.colleague.ProfileItem
import io.reactivex.rxjava3.core.Observable
import app.webview.ListValueSource

/**
 * 人物詳細のタイムライン投稿一覧のobserver
 */
internal class PersonItemsObserver(
    private val postItemsStore: PostItemProvider,
    private val personDetailIsFollowingStore: PersonBooleanFlow,
    private val personId: PersonId,
    private val myPersonIdChecker: PersonIdMatcher
) : ListValueSource<ProfileItem> {

    private var values: List<ProfileItem> = listOf()

    override fun getValue(): List<ProfileItem> =
        values

    /**
     * Builds a new chain on each call, so every caller of observeChanges recomputes values
     * separately; share only joins subscribers of the same returned stream.
     */
    override fun observeChanges(): Observable<ItemList.Change> {
        return Observable.combineLatest(
            postItemsStore.observeChanges().map { Unit },
            personDetailIsFollowingStore.observeChanges().distinctUntilChanged()
        ) { _, isFollowing -> isFollowing }
            .doOnNext { isFollowing ->
                val isMyPersonId = myPersonIdChecker.exactlyMatches(personId)
                // automaticRecordWritten is true only when both are false: isFollowing false and
                // isMyPersonId false gives true, and either one true gives false.
                values = postItemsStore.getValue().map { item ->
                    item.mapPost(automaticRecordWritten = !isFollowing && !isMyPersonId)
                }
            }
            .map { ItemList.Change.Unchanged }
            .ofType(ItemList.Change::class.java)
            .share()
    }
}
