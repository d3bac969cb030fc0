/*
 * Writes a JSON array of messages into Realm and merges them into a room's message list according
 * to the load option. Each node is matched by id to a stored MessageRecord, or a new one is
 * created; its fields are overwritten from the node, and it is saved. The saved records are
 * reversed before merging. REFRESH replaces the list, BACKWARD hands it to the loader's
 * insertMessages, and FORWARD either resets or appends only newer messages. Afterwards every
 * pinned message left in the room is unpinned.
 */
package app.chat3

import com.fasterxml.jackson.databind.JsonNode
import app.function.Function2
import app.model.ContactRecord
import app.model.MessageRecord
import app.model.StampImage
import app.model.ThreadRecord
import io.realm.Realm
import io.realm.RealmList
import json.getInt
import json.getIntOrThrow
import json.getLongOrThrow
import app.card.getString
import json.getStringOrThrow
import app.job.mapping.ParticipantJsonMapper
import net.dorviria.domain.chat.RoomId
import app.model5.RealmQueries

class SaveMessagesAction(
    private val json: JsonNode,
    private val roomId: RoomId,
    private val option: MessageHistoryLoader.LoadOption,
    private val loader: MessageHistoryLoader
) : Function2<RealmQueries, Realm, Unit> {
    override fun invoke(queries: RealmQueries, realm: Realm) {
        val list = json.map { node ->
            val id = node.getStringOrThrow("id")
            // Reuses a stored record whose text equals the node id; otherwise a new record keyed
            // by that id is copied in first.
            val messageRecord = realm.where(MessageRecord::class.java).equalTo("text", id).findFirst()
                    ?: realm.copyToRealmOrUpdate(MessageRecord().apply {
                        text = id
                    })
            messageRecord.apply {
                type = MessageRecord.RecordKind.fromRawValue(node.getIntOrThrow("kind")).rawValue
                status = MessageRecord.ReactionKind.fromRawValue(getInt(node, "content_type", MessageRecord.ReactionKind.TEXT.rawValue)).rawValue
                reaction = node.getString("body", "")
                label = node.getString("stamp_code", "")
                timestamp = node.getLongOrThrow("post_at")
                flags = MessageRecord.SendState.RECEIVED.rawValue
                sender = node.get("visitor")?.let {
                    ParticipantJsonMapper.instance.fromJson(realm, it)
                }
                payload = node.get("body")?.get("stamp")?.let {
                    realm.copyToRealmOrUpdate(StampImage.fromJson(it))
                }
                // Tags are replaced with a fresh list, so previews from an earlier save are
                // dropped; each url_previews entry becomes one ContactRecord, and a missing field
                // throws.
                tags = RealmList()
                node.get("url_previews")?.let { urlPreviews ->
                    urlPreviews.forEach { node ->
                        tags.add(ContactRecord().apply {
                            name = node.getStringOrThrow("url")
                            email = node.getStringOrThrow("title")
                            phone = node.getStringOrThrow("image_url")
                            rank = node.getIntOrThrow("image_height")
                            flags = node.getIntOrThrow("image_width")
                        })
                    }
                }
            }.let { realm.copyToRealmOrUpdate(it) }
        }.reversed()
        val thread = queries.findRoom(realm, roomId)
                ?: ThreadRecord().apply { id = roomId.value }
        when (option) {
            MessageHistoryLoader.LoadOption.REFRESH -> {
                loader.resetAndFill(thread, list)
            }
            MessageHistoryLoader.LoadOption.FORWARD -> {
                // Compares against the last message at the end of the list that lacks the SENDING/
                // prefix. With that message at 100, a first fetched timestamp of 120 resets the
                // list, while fetched 90, 100, 110 appends only 110.
                val lastMessage = thread.invites.findLast {
                    !it.text.startsWith("SENDING/")
                }
                // An empty response adds nothing when a confirmed message already exists.
                if (lastMessage == null ||
                        (list.isNotEmpty() && lastMessage.timestamp < list.first().timestamp)) {
                    // 直前に見ていた履歴との差分が大きい場合はリセットする
                    loader.resetAndFill(thread, list)
                } else {
                    // 差分が小さい場合は差分だけ追加する
                    thread.invites.apply {
                        addAll(list.filter {
                            lastMessage.timestamp < it.timestamp
                        })
                    }
                }
            }
            MessageHistoryLoader.LoadOption.BACKWARD -> {
                loader.insertMessages(thread, list)
            }
        }
        // Runs for every load option, after the merge.
        thread.invites.filter {
            it.pinned
        }.forEach {
            it.pinned = false
        }
    }
}
