package post

import com.fasterxml.jackson.databind.JsonNode

import app.model3.Contact
import app.model3.MediaItem
import app.model3.PostOwnerType

import extensions.toDate

import io.realm.Realm
import io.realm.RealmList

import json.requireInt
import json.requireNode
import json.requireText

import app.core.sd.DateParser

import usermapping.UserJsonMapper

fun parsePost(realm: Realm, jsonNode: JsonNode): MediaItem {

    return MediaItem().apply {
        slug = jsonNode["id"].asText()

        title =
                jsonNode.get("message").asText("")

        createdAt = (jsonNode.get("posted_at").asText()).toDate().time

        likeCount = jsonNode.get("likes_count").asInt(0)
        pinned = jsonNode.get("already_liked").asBoolean(false)

        // A publisher whose profile is absent or JSON null leaves both author and company unset.
        jsonNode.get("publisher")?.let { publisherNode ->
            val kindInt = publisherNode.get("kind").asInt()
            publisherNode.get("profile")?.let { profileNode ->
                if (profileNode.isNull) return@let
                // Only the profile type matching kind is filled; the other field stays unset.
                when(PostOwnerType.fromKind(kindInt)) {
                    PostOwnerType.USER -> {// user
                        author = UserJsonMapper.parseUser(
                                realm,
                                profileNode
                        )
                    }
                    PostOwnerType.COMPANY -> {
                        company = realm.copyToRealmOrUpdate(
                                DateParser.parseCompany(profileNode)
                        )
                    }
                }
            }
        }

        // Each mention needs mention_id, target, target kind and target profile; the require calls
        // are expected to fail on a missing field rather than skip that mention.
        if (jsonNode.has("mentions")) {
            val mentionArray = jsonNode["mentions"]
            media = RealmList<Contact>().apply {
                mentionArray.forEach mentions@{ mentionElement ->
                    val mention = Contact().apply {
                        label = mentionElement.requireText("mention_id")
                        val target = mentionElement.requireNode("target")
                        level = target.requireInt("kind")

                        owner = UserJsonMapper.parseUser(
                                realm,
                                target.requireNode("profile")
                        )
                    }
                    add(mention)
                }
            }
        }
    }.let { self -> realm.copyToRealmOrUpdate(self) }
}
