/*
 * Reads the MelbeBexBasic list of a FenraBexId once or as a change stream, and updates its
 * requirement from JSON.
 */
package app.velroren

import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.fenraBex.FenraBexId
import melbebex.MelbeBexBasic
import io.reactivex.rxjava3.core.Observable

interface FenraBexRepository {
    fun findItems(fenraBexId: FenraBexId): List<MelbeBexBasic>
    fun observeItems(fenraBexId: FenraBexId): Observable<List<MelbeBexBasic>>
    fun updateRequirement(fenraBexId: FenraBexId, json: JsonNode)
}
