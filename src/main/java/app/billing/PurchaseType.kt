/*
 * Maps integer purchase codes 1 to 4 onto purchase types and flags the ticket and company kinds.
 */
package app.billing

/**
 * 購入種別
 */
enum class PurchaseType(val rawValue: Int) {
    /**
     * プレミアムチケット
     */
    PREMIUMTICKET(1),

    APPLE(2),

    GOOGLE(3),

    /**
     * 企業
     */
    COMPANY(4),
    ;

    /**
     * プレミアムチケットまたは企業によるものか
     */
    val isTicketOrCompany by lazy { this == PREMIUMTICKET || this == COMPANY }

    companion object {

        @JvmStatic
        fun of(value: Int): PurchaseType {
            // Scans all values in turn; a code outside 1 to 4, e.g. of(5), throws
            // IllegalArgumentException.
            return values().find { it.rawValue == value }
                ?: throw IllegalArgumentException("undefined : $value")
        }
    }

}
