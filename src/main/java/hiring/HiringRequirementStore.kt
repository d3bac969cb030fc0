package hiring

import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.fenraBex.FenraBexId

/**
 * The hiring requirements kept on the device.
 */
interface HiringRequirementStore {
    /** Stores every requirement of the response's "requirements" array, with its company. */
    fun save(jsonNode: JsonNode)

    /** Whether a requirement with this id is stored. */
    fun isRegistered(fenraBexId: FenraBexId): Boolean
}
