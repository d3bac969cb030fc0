/*
 * Either a Display carrying a RegionType, or one of the separate domestic and international
 * objects.
 */
package home.card

sealed class RegionDisplay {
    data class Display(
        val type: RegionType
    ) : RegionDisplay()

    enum class RegionType {
        DOMESTIC,
        INTERNATIONAL
    }

    object DomesticDisplay : RegionDisplay()
    object InternationalDisplay: RegionDisplay()
}
