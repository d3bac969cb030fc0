/*
 * Keeps a person's timeline posts and paging cursor in Realm. update parses the "timeline" posts,
 * replaces or extends the roster entries, tells mergeWithSentinel whether the page was empty,
 * stores the "cursor" text as the roster note, and may flag the timeline active. getDisplayName
 * reads that stored note back. Both go through getOrCreateTimeline.
 */
package app.timeline

import com.fasterxml.jackson.databind.JsonNode
import app.model5.RealmProvider
import app.feed.SentinelPostFactory
import io.realm.Realm
import io.realm.RealmList
import io.realm.kotlin.where
import app.card.textOrNull
import app.model.Membership
import app.model.Roster
import net.dorviria.domain.person.PersonId
import app.person2.PersonRemoteStore
import post.parseThreads

class PersonTimelineStore(
    private val realmManager: RealmProvider
) : PersonRemoteStore, SentinelPostFactory {

    /**
     * Returns the stored Membership for the id, or a new one not yet added to the realm. Only
     * update's copyToRealmOrUpdate saves it, so reading an unknown person writes nothing.
     */
    fun getOrCreateTimeline(receiver: Realm, personId: PersonId): Membership {
        return receiver.where<Membership>()
            .equalTo("id", personId.value)
            .findFirst()
            ?: Membership().apply {
                id = personId.value
                roster = Roster().apply { name = "ID_TIMELINE/$personId" }
            }
    }

    override fun getDisplayName(personId: PersonId): String? {
        return realmManager.readQuery { realm ->
            getOrCreateTimeline(realm, personId).roster?.note
        }
    }

    override fun update(personId: PersonId, postsJson: JsonNode, replace: Boolean) {
        realmManager.writeTransaction { realm ->
            val postNodes = postsJson["timeline"]

            val newTimelinePosts = postNodes.parseThreads(realm)

            // An empty page means there are no more posts, and that fact is passed to
            // mergeWithSentinel.
            val hasNoMore = newTimelinePosts.isEmpty()

            val timeline = getOrCreateTimeline(realm, personId)

            // Read before the entries are replaced, so it reflects only the posts already stored.
            val previousLatestTimeStamp = timeline.roster!!.entries.latestTimestamp()
            // Without replace, the new posts are appended to the stored ones.
            val previousTimelineUniqPosts = if (replace) newTimelinePosts else timeline.roster!!.entries + newTimelinePosts

            // The fresh list is filled only with the merge result, which becomes the roster's
            // entire content.
            timeline.roster!!.entries = RealmList()
            timeline.roster!!.entries.addAll(mergeWithSentinel(previousTimelineUniqPosts, hasNoMore, "ID_TIMELINE/$personId"))
            timeline.roster!!.note = postNodes.textOrNull("cursor")

            // Once true, the flag is never cleared here. Otherwise it is set only if the newest
            // incoming post is later than the newest stored one: stored 100 and new 120 gives
            // true, new 90 leaves it false.
            if (!timeline.isActive) {
                timeline.isActive = newTimelinePosts.latestTimestamp() > previousLatestTimeStamp
            }

            realm.copyToRealmOrUpdate(timeline)
        }
    }

}
