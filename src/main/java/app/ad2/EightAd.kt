/*
 * Pairs an ad item with the placement it belongs to.
 */
package app.ad2

data class EightAd(
    val adPlace: AdPlacement,
    val item: AdItem
)
