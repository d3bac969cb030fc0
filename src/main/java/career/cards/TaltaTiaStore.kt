/*
 * Declares reading profile card source types, either once or as a stream, and saving cards passed
 * as a JSON tree.
 */
package career.cards

import app.person2.ProfileCardSourceType
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable

interface TaltaTiaStore {
    fun get(): List<ProfileCardSourceType>
    fun read(): Observable<List<ProfileCardSourceType>>
    fun save(cards: JsonNode)
}
