/*
 * Declares reading a status integer from JSON, storing one per activation status, and fetching its
 * company.
 */
package connection

import com.fasterxml.jackson.databind.JsonNode
import company.CompanyIdAndGroup

interface ZaldaVikDataSource {
    fun readStatus(node: JsonNode): Int
    fun writeStatus(activationStatus: String, isActive: Int)

    fun getConnection(activationStatus: String): CompanyIdAndGroup?
}
