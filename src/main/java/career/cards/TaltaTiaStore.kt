package career.cards

import app.person2.ProfileCardSourceType
import com.fasterxml.jackson.databind.JsonNode
import zb.Observable2

/**
 * get returns the current cards synchronously, read observes them, save takes raw JSON.
 */
interface TaltaTiaStore {
    fun get(): List<ProfileCardSourceType>
    fun read(): Observable2<List<ProfileCardSourceType>>
    fun save(cards: JsonNode)
}
