package api

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * The skill tag groups with their tags; the body carries "skill_tag_groups", which
 * SkillTagGroupsUpdater.updateFromJson reads. The path is not named anywhere in the tree.
 */
interface SkillTagGroupsApi {

    @GET("/skill_tag_groups.json")
    fun getSkillTagGroups(): Single<JsonNode>
}
