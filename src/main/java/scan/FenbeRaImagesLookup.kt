/*
 * Finds the images store for a FenbeRaId, or returns null.
 */
package scan

import net.dorviria.domain.friendCardScan.FenbeRaId

interface FenbeRaImagesLookup {
    fun find(fenbeRaId: FenbeRaId): FenbeRaImagesStore?
}
