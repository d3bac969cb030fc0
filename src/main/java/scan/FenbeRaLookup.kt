/*
 * Finds the ScanDetailItemSource for a FenbeRaId, or returns null.
 */
package scan

import net.dorviria.domain.friendCardScan.FenbeRaId

interface FenbeRaLookup {
    fun find(fenbeRaId: FenbeRaId): ScanDetailItemSource?
}
