/*
 * Default methods that keep only the posts active right now, sort them newest first, and append a
 * sentinel post to mark the end of the list.
 */
package app.feed

import app.model3.FeedPost
import app.post.item.FeedItemType
import java.util.Date
import post.FeedPostMapper
import post.postKind

/**
 * @param isHead true の場合は end of list の 出現を前提にしたセンチネル
 * @param sentinelId 生成されるセンチネルの id
 */
interface SentinelPostFactory {
    /**
     * Creates the marker post for the given head flag and overwrites its ID with sentinelId.
     */
    fun createSentinel(isHead: Boolean, sentinelId: String): FeedPost {
        return FeedPostMapper.createSentinelPost(isHead).apply {
            postId = sentinelId
        }
    }

    /**
     * Returns the first post's createdAt, or 0 for an empty list; this is the newest time only if
     * the list is already sorted descending.
     */
    fun List<FeedPost>.latestTimestamp() = firstOrNull()?.createdAt ?: 0L

    fun mergeWithSentinel(
        originalPosts: List<FeedPost>,
        isHead: Boolean,
        sentinelId: String
    ): List<FeedPost> {
        val currentDate = Date().time
        // Drops posts outside their window; for example, at now = 100, a post with startsAt 100 or
        // expiresAt 100 is removed, while startsAt 99 with expiresAt 101 stays.
        val processedPosts = ArrayList(originalPosts).apply {
            removeAll {
                if (it.startsAt >= currentDate) {
                    // 開始前のものは除外
                    return@removeAll true
                }
                if (currentDate >= it.expiresAt) {
                    // 終了後のものは除外
                    return@removeAll true
                }
                false
            }
        }.filterNot {
            // Sentinel は除去
            it.postKind == FeedItemType.SENTINEL
        }.sortedByDescending {
            it.createdAt
        }

        // Both branches put the sentinel last, after the sorted posts.
        return if (isHead) {
            val list =
                processedPosts
                    .toMutableList().apply {
                        add(createSentinel(isHead, sentinelId))
                    }
            list
        } else {
            val list = processedPosts.toMutableList().apply {
                add(
                    processedPosts.size,
                    createSentinel(isHead, sentinelId)
                )
            }
            list.toList()
        }
    }
}
