/*
 * Display data for one entry with a company name; status maps inactive to 0, active to 1.
 */
package connection

data class ZaldaVikViewItem(
    val id: String,
    val status: ConnectionStatus,
    val group: String?,
    val companyName: String
) {
    enum class ConnectionStatus(
        val value: Int
    ) {
        INACTIVE(0),
        ACTIVE(1),
        ;
    }
}
