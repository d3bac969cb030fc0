/*
 * Display states held by DisplayStatusHolder, which starts from UNKNOWN.
 */
package home.card

enum class InfoDisplayStatus {
    UNKNOWN,
    SHOW,
    DONT_SHOW,
    DID_SHOW,
}
