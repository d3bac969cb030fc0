/*
 * Keeps one stored feed in Realm and rebuilds its entries from fetched JSON inside write
 * transactions. loadFirst merges newly parsed threads into the current entries. loadNext replaces
 * the entries with the new threads plus service messages built from a second payload, and
 * applyResponse prepends a single parsed post. Both load methods pass their items through
 * buildFeedItems, which filters, orders, deduplicates and adds a sentinel post. They also save the
 * response cursor in the feed's note, which the cursor property reads back.
 */
package app.feed.ads

import com.fasterxml.jackson.databind.JsonNode
import app.util.toDate
import io.realm.Realm
import io.realm.RealmList
import app.card.textOrNull
import app.model3.ConfigRecord
import app.model3.FeedPost
import app.post.paging.PostFeed
import app.post.paging.PostFeedOrder
import post.FeedPostMapper
import post.parseThreads
import post.postKind
import app.post.item.FeedItemType
import app.model5.RealmProvider
import java.util.Date

class FeedRepository(val realmManager: RealmProvider) : PostFeed {

    class FeedPostComparator : Comparator<FeedPost> {
        /**
         * The arguments are swapped so that a later updatedAt sorts first, giving newest-first
         * order.
         */
        override fun compare(post: FeedPost, other: FeedPost): Int =
                compareValues(other.updatedAt, post.updatedAt)
    }

    fun buildFeedItems(items: List<FeedPost>, hasAllItems: Boolean, sortOrder: PostFeedOrder): List<FeedPost> {
        // Keeps only posts live at this moment, with both bounds exclusive, reading the clock
        // again for each post. Old sentinels are dropped so that exactly one new one is added
        // below, and distinctBy runs after sorting so it keeps the newest copy of each postId.
        val distinctItems = items.filter { post ->
                val now = Date().time
                post.startsAt < now && now < post.expiresAt
        }.asSequence()
                .filter { post -> post.postKind != FeedItemType.SENTINEL }
                .sortedWith(FeedPostComparator())
                .toList()
                .distinctBy { it.postId }
        val process = distinctItems.toMutableList()

        // Moves the requested post to the front; if the filters removed it, the order stays as
        // sorted.
        if (sortOrder is PostFeedOrder.ByDeliveredAtAndSpecified) {
            val current = process.firstOrNull { it.postId == sortOrder.id.rawValue }

            current?.let {
                process.remove(it)
                process.add(0, it)
            }
        }

        // Without all items the sentinel goes right after the last post that is not a service message
        return when (hasAllItems) {
            true -> process.apply { add(FeedPostMapper.createSentinelPost(hasAllItems)) }
            false -> process.apply {
                // The position is counted in distinctItems, which has the same size as process;
                // e.g. kinds [post, post, service] give indexOfLast 1 and the sentinel at 2, and a
                // list of only service messages puts it at 0.
                add(distinctItems.indexOfLast { it.postKind != FeedItemType.SERVICE_MESSAGE } + 1,
                        FeedPostMapper.createSentinelPost(hasAllItems))
            }
        }
    }

    override fun applyResponse(json: JsonNode) {
        realmManager.writeTransaction { realm ->
            val post = FeedPostMapper.parsePost(realm, json.get("post"))
                    ?: throw IllegalStateException()
            val feed = requireFeed(realm)
            feed.entries.add(0, post)
        }
    }

    override fun loadNext(postsJson: JsonNode, serviceMessageJson: JsonNode, sortOrder: PostFeedOrder) {
        realmManager.writeTransaction { realm ->
            val posts = postsJson.get("feed")
            val new = posts.parseThreads(realm)
            // An empty page is taken to mean the server has no further threads.
            val hasAllItems = new.isEmpty()

            fun map(realm: Realm, item: JsonNode): FeedPost? {
                val serviceMessage = item.get("service_message")

                // Messages without a feed block yield null and are removed by filterNotNull below.
                if (!serviceMessage.has("feed")) return null

                val startsAt = serviceMessage.get("opening_datetime").asText().toDate().time
                val expiresAt = serviceMessage.get("closing_datetime").asText().toDate().time
                val messageId = serviceMessage.get("id").asInt(0)
                val message = serviceMessage.get("feed").get("message").asText("")

                val post = FeedPost().apply {
                    // Each message id maps to a single postId, so repeats of one message collapse
                    // in distinctBy.
                    postId = "SERVICE_MESSAGES_" + messageId
                    viewCount = FeedItemType.SERVICE_MESSAGE.value
                    title = message
                    pinned = false
                    likeCount = 0
                    commentCount = 0
                    // All three times equal the opening time, so the comparator orders a message
                    // by when it opens, while the live filter uses opening and closing as its
                    // window.
                    createdAt = startsAt
                    updatedAt = createdAt
                    this.startsAt = createdAt
                    this.expiresAt = expiresAt
                    val threadElement = serviceMessage.get("feed")

                    cachedPost = ConfigRecord().apply {
                        this.badge = postId

                        summary = serviceMessage.get("body").asText("")
                        // Priority is 1 whenever a location value is present, otherwise 0.
                        priority = if (!serviceMessage.get("location").isNull) 1 else 0
                        rank = serviceMessage.get("kind").asInt(0)
                        label = threadElement.get("title").asText("")
                        iconUrl = threadElement.get("image_url").asText("")
                        footer = threadElement.get("name").asText("")
                        // A missing target URL becomes an empty string instead of null.
                        linkUrl = threadElement.get("transition_target_url")?.asText() ?: ""
                    }
                }

                return FeedPostMapper.copyPostToRealm(realm, post)
            }

            val adItems = serviceMessageJson.get("service_messages").map { map(realm, it) }

            val items = new + adItems.filterNotNull()
            val feed = requireFeed(realm)
            // Previous entries are discarded, so the feed holds only this page plus its service
            // messages.
            feed.entries = RealmList()
            feed.entries.addAll(buildFeedItems(items, hasAllItems, sortOrder))
            feed.note = posts.textOrNull("cursor")
        }
    }

    override fun loadFirst(json: JsonNode, sortOrder: PostFeedOrder) {
        realmManager.writeTransaction { realm ->
            val posts = json.get("feed")
            val additionals = posts.parseThreads(realm)
            val hasAllItems = additionals.isEmpty()
            val posts2 = requireFeed(realm)
            // Existing entries are kept, and buildFeedItems reduces any duplicates with the new
            // threads to one copy each.
            val items = posts2.entries + additionals
            posts2.entries = RealmList()
            posts2.entries.addAll(buildFeedItems(items, hasAllItems, sortOrder))
            posts2.note = posts.textOrNull("cursor")

            realm.copyToRealmOrUpdate(posts2)
        }
    }

    /**
     * Returns the cursor saved by the last load, or null if none was stored.
     */
    override val cursor: String? get() =
            realmManager.readQuery { requireFeed(it).note }
}
