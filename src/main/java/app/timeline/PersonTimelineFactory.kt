/*
 * Gives a person's timeline as a PostsHolderList keyed "ID_TIMELINE/<person>", the same string
 * PersonTimelineStore uses as the roster name and sentinel key.
 */
package app.timeline

import app.model5.RealmProvider
import app.feed.FeedItemMapper
import app.feed.PostsHolderList
import app.feed.SentinelPostFactory
import net.dorviria.domain.person.PersonId
import app.post.item.PersonPostItemFactory
import app.post.item.PostItemProvider

class PersonTimelineFactory(
    private val realmManager: RealmProvider,
    private val postItemFactory: FeedItemMapper
) : PersonPostItemFactory, SentinelPostFactory {

    override fun getDisplayName(person: PersonId): PostItemProvider {
        // A new list is built on each call, sharing the injected realm provider and mapper.
        return PostsHolderList("ID_TIMELINE/$person", realmManager, postItemFactory)
    }
}
