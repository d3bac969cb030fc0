/*
 * Records one action on a FenraBex item, with its route and kind.
 */
package app.tallarex

import net.dorviria.domain.fenraBex.FenraBexId

data class FenraBexActionLog(
    val fenraBexId: FenraBexId,
    val routeKind: RouteKind,
    val actionKind: ActionKind,
    val id: String
)
