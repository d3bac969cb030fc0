package app.syvabex

/**
 * Whether a looked-up item (an event report) could be found on the server.
 */
enum class LookupStatus {
    AVAILABLE,
    NOT_FOUND,
}
