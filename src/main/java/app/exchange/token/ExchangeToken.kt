/*
 * Builds an ExchangeToken from the token object of a JSON reply, returning null instead of
 * throwing when that object is absent or incomplete. parse reads the token fields and passes each
 * entry of results through parseResult. parseResult turns the numeric status into an
 * ExchangeStatus and, for results saved as a friend, reads a person id from the JSON text in
 * property. Results that fail their own checks are dropped from the list without rejecting the
 * token.
 */
package app.exchange.token

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import app.json.getDate
import json.getLongOrNull as getLong
import app.card.getLongOrDefault
import app.card.getNumber
import app.card.getStringOrDefault
import java.io.IOException
import java.util.Date

/**
 * 名刺発行や交換をするための物を表す。
 */
class ExchangeToken constructor(
    id: String,

    createdAt: Date,

    updatedAt: Date,

    /**
     * 交換するための固有コード
     */
    val code: String,

    /**
     * 発行された日付
     */
    val publishedAt: Date,

    /**
     * 失効する日付
     */
    val expiredAt: Date,

    val results: List<ExchangeResult>
) {
    companion object Parser {

        fun parse(json: JsonNode): ExchangeToken? {

            val tokenNode = json["token"] ?: return null
            val id = tokenNode.getStringOrDefault("id", "")
            val createdAt = tokenNode.getDate("created_at")
            val updatedAt = tokenNode.getDate("updated_at")
            // A present code node is kept in its text form; only a missing field gives null.
            val code = tokenNode["code"]?.asText()
            val publishedAt = tokenNode.getDate("published_at")
            val expiredAt = tokenNode.getDate("expired_at")
            // person_id is only checked for presence; it is not passed to the token.
            val personId = tokenNode.getLong("person_id")

            // A missing results field gives an empty list, and each result that parseResult
            // rejects is left out.
            val results: List<ExchangeResult> =
                tokenNode["results"]?.map { resultNode ->
                    Parser.parseResult(resultNode)
                }?.filterNotNull()
                    ?: listOf()

            // An empty id counts as missing, since getStringOrDefault falls back to an empty
            // string.
            if (id.isEmpty() || createdAt == null || updatedAt == null
                || code == null || publishedAt == null || expiredAt == null || personId == null
            ) {
                return null
            }

            return ExchangeToken(
                id = id,
                createdAt = createdAt,
                updatedAt = updatedAt,
                code = code,
                publishedAt = publishedAt,
                expiredAt = expiredAt,
                results = results
            )
        }

        private fun parseResult(resultNode: JsonNode): ExchangeResult? {
            val id = resultNode.getStringOrDefault("id", "")
            val createdAt = resultNode.getDate("created_at")
            val updatedAt = resultNode.getDate("updated_at")
            // An unknown or absent status number gives null, which rejects the result at the check
            // below.
            val status = resultNode.getNumber("status")?.toInt()?.let { number ->
                ExchangeResult.ExchangeStatus.values().find { it.value == number }
            }
            val exchangedAt = resultNode.getDate("exchanged_at")
            val publisherPersonId = resultNode.getLong("publisher_person_id")
            val receiverPersonId = resultNode.getLong("receiver_person_id")
            val property = resultNode.getStringOrDefault("property", "")
            val tokenId = resultNode.getStringOrDefault("token_id", "")

            // The when has no else branch, so it names every ExchangeStatus constant; only
            // SAVED_AS_FRIEND gets a person id, and a property without person_id gives 0.
            val friendCardPersonId = status?.let {
                when (it) {
                    ExchangeResult.ExchangeStatus.EXCHANGED_NOW, ExchangeResult.ExchangeStatus.ALREADY_EXCHANGED -> null
                    ExchangeResult.ExchangeStatus.SAVED_AS_FRIEND -> {
                        // This parse runs before the validation below, so malformed property text
                        // on a SAVED_AS_FRIEND result rejects the result here.
                        val propertyNode = try {
                            ObjectMapper().readValue(property, JsonNode::class.java)
                        } catch (e: IOException) {
                            return null
                        }
                        propertyNode.getLongOrDefault("person_id", 0L)
                    }
                }
            }

            // Every field except friendCardPersonId is required, and an empty property or token_id
            // counts as missing.
            if (id.isEmpty() || createdAt == null || updatedAt == null || status == null || exchangedAt == null
                || publisherPersonId == null || receiverPersonId == null
                || property.isEmpty() || tokenId.isEmpty()
            ) {
                return null
            }

            return ExchangeResult(
                id = id,
                createdAt = createdAt,
                updatedAt = updatedAt,
                status = status,
                exchangedAt = exchangedAt,
                publisherPersonId = publisherPersonId,
                receiverPersonId = receiverPersonId,
                property = property,
                tokenId = tokenId,
                friendCardPersonId = friendCardPersonId
            )
        }
    }
}
