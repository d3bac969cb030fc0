package app.sharedpost

import androidx.annotation.AnyRes
import net.eightapp.R

/**
 * The type of the hint text for the post.
 *
 * @param hintRes the resource of the hint text.
 */
enum class PostHintType(@AnyRes val hintRes: Int) {
    /**
     * OTHER and CREATED_EVENT point to a plurals resource while the others are plain strings, so
     * readers of hintRes must resolve it by its resource type.
     */
    OTHER(R.plurals.feed_create_post_example_sentence),
    SERVICE_MESSAGE(R.string.feed_create_post_example_sentence_share_notify),
    HIRING_REQUIREMENT(R.string.feed_create_post_example_sentence_share_job),
    NIKKEI(R.string.feed_create_post_example_sentence_share_nikkei),
    SHARE(R.string.feed_create_post_example_sentence_share),
    CREATED_EVENT(R.plurals.feed_create_post_example_sentence)
}
