/*
 * Keeps the latest skill-based collaborator recommendations in memory: save replaces them with
 * data parsed from a JSON response, and read streams them. Each entry holds a skill tag with
 * Japanese and English names, a people count, and the people's photo URLs.
 */
package app.skilltag

import app.card.getInt
import app.card.getLong
import app.card.getString
import app.webview.MutableValue
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.skill.SkillTag
import net.dorviria.domain.skill.SkillTagGroupID
import net.dorviria.domain.skill.SkillTagID
import net.dorviria.domain.skill.SkillTagName
import recommendation.CollaboratablePeopleRecommendation
import recommendation.CollaboratablePeopleRecommendationRepository
import io.reactivex.rxjava3.core.Observable

class SkillRecommendationStore : CollaboratablePeopleRecommendationRepository {

    private val recommendations: MutableValue<List<CollaboratablePeopleRecommendation>> =
        MutableValue(emptyList())

    override fun save(jsonNode: JsonNode) {
        // Each save replaces the whole list, with no merging with earlier entries.
        recommendations.accept(
            jsonNode["collaboratable_people_recommendations"].map { node ->
                CollaboratablePeopleRecommendation(
                    node["skill_tag"].let { skillTag ->
                        SkillTag(
                            SkillTagID(skillTag.getLong("id")),
                            SkillTagName(skillTag["name"].getString("ja", ""), skillTag["name"].getString("en", "")),
                            SkillTagGroupID(skillTag.getLong("skill_tag_group_id"))
                        )
                    },
                    node.getInt("collaboratable_people_count"),
                    node["collaboratable_people"].map {
                        // Passes an empty string as the default for the photo URL.
                        it.getString("photo_url", "")
                    }
                )
            }
        )
    }

    override fun read(): Observable<List<CollaboratablePeopleRecommendation>> {
        // Emits the current list first, so a new subscriber gets a value at once, and then each
        // later change.
        return this.recommendations.observeChanges().startWithItem(recommendations.getValue())
    }
}
