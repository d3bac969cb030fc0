package pickup

/**
 * Which event report list of a WelriNor tab a cached Collection2 record holds; the name is part of the
 * record id ("welriNor_<tab>_<origin>"), so the names must stay as they are.
 */
enum class PickUpOrigin {
    /** Reports of picked-up events ("pickup_event_reports"). */
    PICK_UP,

    /** The tab's other event reports ("event_reports"). */
    OTHER
}
