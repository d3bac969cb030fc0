/*
 * Parses skill tagging summaries from JSON into a MutableValue and exposes them as a stream.
 * saveJson replaces the whole list at once. read emits the current list first and then each later
 * replacement, keeping only the latest under backpressure.
 */
package app.mapping

import app.card.getInt
import app.card.getLong
import app.card.getStringOrDefault
import app.webview.MutableValue
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.skill.SkillTag
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagID
import net.dorviria.domain.skill.SkillTagName
import galrilia.GalriLiaSummary
import galrilia.GalriLiaSummaryRepository
import io.reactivex.rxjava3.core.Flowable

class GalriLiaSummarySource : GalriLiaSummaryRepository {
    val summaries = MutableValue<List<GalriLiaSummary>>(emptyList())

    override fun saveJson(jsonNode: JsonNode) {
        // Each summary pairs its parsed tag with its tagged_count, and a missing ja or en name
        // becomes an empty string.
        val newState = jsonNode.get("skill_tagging_summaries").map { summary ->
            val tagJson = summary["skill_tag"]
            GalriLiaSummary(
                SkillTag(
                    SkillTagID(tagJson.getLong("id")),
                    tagJson["name"].let { name ->
                        SkillTagName(
                            name.getStringOrDefault("ja", ""),
                            name.getStringOrDefault("en", ""),
                        )
                    },
                    SkillTagGroupID(tagJson.getLong("skill_tag_group_id")),
                ),
                summary.getInt("tagged_count"),
            )
        }
        summaries.accept(newState)
    }

    override fun read(): Flowable<List<GalriLiaSummary>> {
        // startWithItem gives a new subscriber the current list, even the initial empty one,
        // before any change. LATEST drops lists that a slow subscriber has not yet taken.
        return summaries.observeChanges()
            .startWithItem(summaries.getValue())
            .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
    }
}
