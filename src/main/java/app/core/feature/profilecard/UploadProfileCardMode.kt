package app.core.feature.profilecard

/**
 * Why the own card just photographed is uploaded, passed to UploadProfileCardActivity in its launch
 * intent (an enum, so it travels as a Serializable extra). [isNew] cards are sent as the current main
 * card, the others as a past career's card.
 */
enum class UploadProfileCardMode(val isNew: Boolean) {
    /** The first own card: its start date is asked for before it is sent. */
    INITIAL(true),
    /** A newer card than the ones held: it becomes the current main card. */
    ADD_LATEST_EIGHT(true),
    /** A card of a past career. */
    ADD_PAST_EIGHT(false),
}
