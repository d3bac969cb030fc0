package api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Skill taggings seen across the user's network: how many people carry each skill tag
 * (GalriLiaSummaryFetcher stores the body through GalriLiaSummaryRepository.saveJson) and the
 * people tagged with one skill tag (SkillTaggedPeopleFetcher stores it through
 * SkillTaggedPeopleRepository.saveJson). The paths are not named anywhere in the tree; they follow
 * PeopleApi's skill_taggings paths.
 */
interface SkillTaggingApi {

    @GET("/skill_taggings/summary.json")
    fun getTaggingSummary(): Single<JsonNode>

    @GET("/skill_tags/{skill_tag_id}/tagged_people.json")
    fun getTaggedPeople(@Path("skill_tag_id") skillTagId: Long): Single<JsonNode>
}
