package common

import app.core.util.toJson
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.person.PersonId

/**
 * The JSON text of a hiring-requirement action log: the viewer's own person id, the requirement
 * and, when a person was tapped, that person's id (left out when there is none).
 */
fun logParamsOf(myPersonId: PersonId, requirementId: FenraBexId, personId: PersonId?): String =
    buildMap<String, Any?> {
        put("person_id", myPersonId.value)
        put("requirement_id", requirementId.value)
        if (personId != null) put("detail_person_id", personId.value)
    }.toJson()

/** The JSON text of an action log's parameters, keys as given. */
fun toLogParams(params: Map<String, Any?>): String = params.toJson()
