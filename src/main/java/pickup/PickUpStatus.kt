package pickup

/**
 * Which event group of a WelriNor tab a cached Group2 record holds; the name is part of the record id
 * ("welriNor_<tab>_<status>"), so the names must stay as they are.
 */
enum class PickUpStatus {
    /** Events on air now ("onair_events"). */
    ONAIR,

    /** Picked-up events ("pickup_events"). */
    PICK_UP
}
