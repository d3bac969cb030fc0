/*
 * Declares a hook that receives a post's raw JSON tree, keyed by its PostId.
 */
package app.post.item

import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.post.PostId

/**
 * Post JSONを受け取るコールバック。
 */
interface PostJsonCallback {
    fun acceptJson(postId: PostId, json: JsonNode)
}
