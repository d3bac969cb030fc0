package app.core.parser

import app.card.childNode
import app.card.getString
import app.model3.Target2
import app.sync.ProfileApiMapper
import app.util.toDate
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm

/**
 * Maps one like of a post: its id (kept unique across posts as "<postId>_<id>"), the liker's
 * person id, the time it was liked and the liker, upserted as a person.
 */
object LikeMapper {
    fun parseLike(realm: Realm, postId: String, like: JsonNode): Target2 {
        val owner = ProfileApiMapper.findOrUpsertPerson(realm, like.childNode("owner_person"))
        return Target2(
            label = "${postId}_${like.getString("id")}",
            startValue = owner.personIdRaw,
            endValue = like.getString("liked_at").toDate().time,
            owner = owner
        )
    }
}
