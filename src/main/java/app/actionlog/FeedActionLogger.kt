/*
 * Sends feed impression logs through an ActionLogger, at most once per position, once per update
 * id and once per post value for the life of one instance. logItems logs the position first, then
 * the update id when present, then one event carrying only the post values not sent before. The
 * three sets are the shared state that suppresses repeats. This class never removes entries from
 * them.
 */
package app.actionlog

import app.action2.ActionId
import app.core.util.logEvent
import app.core.util.toJson
import app.core.util.toLogParams
import app.person2.PersonIdRawValueRepository
import app.post.item.PostValue
import app.post.item.TrackingTag

class FeedActionLogger(val myPersonIdRawValueRepository: PersonIdRawValueRepository, val actionLogger: ActionLogger) {

    /**
     * Each set keeps insertion order, and add returns false for a value already present.
     */
    val loggedPositions = LinkedHashSet<Int>()
    val loggedPostIds = LinkedHashSet<String>()
    val loggedItems = LinkedHashSet<PostValue>()

    /**
     * まだ送信していない項目だけをまとめて送信する
     */
    fun logItems(
        actionId: ActionId,
        position: Int,
        updateId: String?,
        trackingTag: TrackingTag?,
        items: List<PostValue>
    ) {
        logFeedPosition(position)
        if (updateId != null) {
            logFeedUpdate(updateId)
        }

        // Only first-seen items pass, in list order, so an empty or fully repeated list sends no
        // event.
        val postValues = items.mapNotNull {
            if (loggedItems.add(it)) it else null
        }
        if (postValues.isNotEmpty()) {
            actionLogger.logEvent(actionId, postValues.toLogParams(trackingTag))
        }
    }

    /**
     * position 毎に 1 回
     */
    fun logFeedPosition(position: Int) {
        if (loggedPositions.add(position)) {
            val personId = myPersonIdRawValueRepository.value
            val actionId = 166020010
            // Position is reported one-based: position 0 becomes "feed/1".
            val params = mapOf(
                "person_id" to personId,
                "position" to "feed/${position + 1}"
            )
            actionLogger.logActionJson(actionId, params.toJson())
        }
    }

    /**
     * update_id 毎に 1 回
     */
    fun logFeedUpdate(updateId: String): Boolean {
        // Returns true only when this call sent the log, and false for an update id already seen.
        return if (loggedPostIds.add(updateId)) {
            val personId = myPersonIdRawValueRepository.value
            val actionId = 166030010
            val params = mapOf(
                "person_id" to personId,
                "update_id" to updateId
            )
            actionLogger.logActionJson(actionId, params.toJson())
            true
        } else {
            false
        }
    }

}
