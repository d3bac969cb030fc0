package app.datasource.query

import app.model3.FeedPost
import io.realm.Realm
import post.FeedPostMapper

/**
 * The stored feed post with this id, or null when none is stored.
 */
fun Realm.findPostById(postId: String): FeedPost? = FeedPostMapper.findPostById(this, postId)
