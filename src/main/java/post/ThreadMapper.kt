/*
 * Reads feed threads from JSON into Realm-stored posts, and loads stored posts back as copies
 * taken out of Realm. parseThreads attaches each thread's delivery reason and delivery time to its
 * posts. findPostById follows a post's linked post and, for shares, that post's parent. The
 * extension properties read a post's kind from viewCount and its author for user-owned posts.
 */
@file:JvmName("ThreadMapper")

package post

import com.fasterxml.jackson.databind.JsonNode

import app.model5.RealmProvider

import app.model3.Notification2
import app.model3.Notification2.NotificationType
import app.model3.FeedPost
import app.model3.Postable
import app.model3.PostOwnerType
import app.model3.RecordMeta
import app.model3.Reference3

import app.time.toDateTime

import app.post.item.FeedItemType

import app.model.PersonProfile
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmModel

val FeedPost.postKind: FeedItemType
  get() = FeedItemType.of(viewCount)

val FeedPost.userOrThrow: PersonProfile
  get() {
    // Only user-owned posts with a non-null author return; everything else throws
    // IllegalStateException.
    when(PostOwnerType.fromPost(this)) {
      PostOwnerType.USER -> {
        return author ?: throw IllegalStateException()
      }
      else -> throw IllegalStateException()
    }
  }

fun RealmProvider.findPostById(postId: String): FeedPost? {
  // use closes the Realm on every exit; the copies made with copyFromRealm stay readable
  // afterward.
  return getDefaultRealm().use { realm ->
    val feedPost = FeedPostMapper.findPostById(realm, postId) ?: return@use null
    val copiedPost = realm.copyFromRealm(feedPost)
    val targetId = feedPost.resolvePost() ?: return@use copiedPost
    val target = realm.copyFromRealm(targetId as RealmModel) as Postable

    copiedPost.cachedPost = target

    // For a share, the parent is loaded by a recursive call that opens its own Realm, so each
    // share in a chain adds one level.
    if (copiedPost.postKind == FeedItemType.POST_SHARE) {
      // A shared post whose original is missing yields no result
      val relatedPost = (targetId as Reference3).parent ?: return@use null
      (target as Reference3).parent = findPostById(postId = relatedPost.postId)
    }
    copiedPost
  }
}

fun JsonNode.parseThreads(realm: Realm): List<FeedPost> {
  val threadList = get("threads")
  return threadList.flatMap { node ->
    val thread = node["thread"]
    val feedPosts = ArrayList<FeedPost>()
    if (thread["posts"].size() != 0) {
      val deliveredReason = thread["delivered_reason"]
      val notification: Notification2? =
        if (deliveredReason == null || deliveredReason.isNull) {
          null
        } else {
          Notification2().apply {
            typeCode = deliveredReason["kind"].asInt()
            count = deliveredReason["total_actor_count"].asInt()
            enabled =
              deliveredReason.has("me_also_actor") && deliveredReason["me_also_actor"].asBoolean()
            actions = deliveredReason["actors"].mapTo(RealmList<RecordMeta>()) { actor ->
              RecordMeta().apply {
                version = actor["actor"]["person_id"].asLong()
                label = actor["actor"]["name"].asText()
              }
            }
            message =
              (if (deliveredReason.has("sub_message")) deliveredReason["sub_message"].asText("") else "")
          }
        }
      // A delivery reason whose type is UNKNOWN drops the whole thread, which then contributes an
      // empty list.
      if (notification != null && NotificationType.fromValue(notification) == NotificationType.UNKNOWN) return@flatMap feedPosts
      val threadUpdatedAt =
        if (thread.has("delivered_at")) thread["delivered_at"].asText() else null
      // A missing delivered_at gives 0, and 0 later means falling back to each post's createdAt.
      val threadUpdatedAtEpoch = threadUpdatedAt?.toDateTime()?.time ?: 0L
      thread["posts"].forEach { feedPostNode ->
        val postNode = feedPostNode["post"]
        val existingPost = FeedPostMapper.findOrCreatePost(realm, postNode)
        val parsedFeedPost =
          FeedPostMapper.fillPostFromJson(realm, existingPost, postNode) ?: return@forEach
        if (notification != null) {
          // One Notification2 instance serves every post in the thread; its title is set to the
          // current post id just before each copyToRealmOrUpdate, so each stored copy carries that
          // post's id.
          notification.title = parsedFeedPost.postId
          parsedFeedPost.payload = realm.copyToRealmOrUpdate(notification)
        }
        if (threadUpdatedAtEpoch == 0L) {
          parsedFeedPost.updatedAt = parsedFeedPost.createdAt
        } else {
          parsedFeedPost.updatedAt = threadUpdatedAtEpoch
        }
        feedPosts += FeedPostMapper.copyPostToRealm(realm, parsedFeedPost)
      }
    }
    feedPosts
  }
}
