/*
 * Builds a MediaItem from one post's JSON, resolves its publisher and mentioned people through
 * ProfileApiMapper, and stores the result in the given Realm. The publisher kind decides whether
 * the profile becomes the item's owner or its category. The caller gets the object returned by
 * copyToRealmOrUpdate, not the instance built inside apply.
 */
package post

import com.fasterxml.jackson.databind.JsonNode

import app.model3.Contact
import app.model3.MediaItem
import app.model3.PostOwnerType

import app.util.toDate

import io.realm.Realm
import io.realm.RealmList

import app.card.childNode
import app.card.getInt
import app.card.getString

import app.sync.ProfileApiMapper

object PostJsonMapper {
fun parsePost(realm: Realm, jsonNode: JsonNode): MediaItem {

    return MediaItem().apply {
        note = jsonNode["id"].asText()

        // asText("") gives an empty title when the message is JSON null; likes and liked state
        // likewise fall back to 0 and false.
        title =
                jsonNode.get("message").asText("")

        timestamp = (jsonNode.get("posted_at").asText()).toDate().time

        priority = jsonNode.get("likes_count").asInt(0)
        enabled = jsonNode.get("already_liked").asBoolean(false)

        jsonNode.get("publisher")?.let { publisherNode ->
            val kindInt = publisherNode.get("kind").asInt()
            publisherNode.get("profile")?.let { profileNode ->
                if (profileNode.isNull) return@let
                when(PostOwnerType.fromValue(kindInt)) {
                    PostOwnerType.USER -> {// user
                        owner = ProfileApiMapper.findOrUpsertPerson(
                                realm,
                                profileNode
                        )
                    }
                    PostOwnerType.COMPANY -> {
                        category = realm.copyToRealmOrUpdate(
                                ProfileApiMapper.parseCompany(profileNode)
                        )
                    }
                }
            }
        }

        // Without a mentions key, media is left as it was; with one, it is replaced by a new list
        // holding one Contact per element, in array order.
        if (jsonNode.has("mentions")) {
            val mentionArray = jsonNode["mentions"]
            media = RealmList<Contact>().apply {
                mentionArray.forEach mentions@{ mentionElement ->
                    val mention = Contact().apply {
                        label = mentionElement.getString("mention_id")
                        val target = mentionElement.childNode("target")
                        level = target.getInt("kind")

                        owner = ProfileApiMapper.findOrUpsertPerson(
                                realm,
                                target.childNode("profile")
                        )
                    }
                    add(mention)
                }
            }
        }
    }.let { self -> realm.copyToRealmOrUpdate(self) }
}
}
