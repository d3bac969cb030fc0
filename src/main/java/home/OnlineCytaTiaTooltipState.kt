package home

/**
 * Whether the online card exchange tooltip is shown on the main screen, and which of its images.
 */
sealed class OnlineCytaTiaTooltipState {
    object Hidden : OnlineCytaTiaTooltipState()

    data class Show(val displayType: DisplayType) : OnlineCytaTiaTooltipState()

    /** Passed to the tooltip fragment as a serializable argument. */
    enum class DisplayType {
        DOMESTIC,
        INTERNATIONAL
    }
}
