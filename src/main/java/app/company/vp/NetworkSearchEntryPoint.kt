/*
 * Entry points into network search, each tagged with a fixed integer value.
 */
package app.company.vp

enum class NetworkSearchEntryPoint(
    val value: Int
) {
    MY_NETWORK_SEARCH(0),
    COLLEAGUE_TAB(1),
    SETTINGS(2),
    CONTACTS(3)
}
