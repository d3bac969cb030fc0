/*
 * Supplies a team id each time `get` is called.
 */
package app.company.vp

import net.dorviria.domain.company.team.TeamId

interface TeamIdProvider {
    fun get(): TeamId
}
