package app.sync2

import app.billing.PurchaseType
import app.billing.SubscriptionStatus
import com.fasterxml.jackson.databind.JsonNode
import premium.PremiumStatus

/**
 * One premium contract as the contract API returns it: how it was bought, its subscription status,
 * the plan name, and the period it covers (server time stamps, e.g. 2020-01-31T00:00:00+0900).
 */
data class ContractStatus(
    val productId: String,
    val purchaseType: PurchaseType,
    val status: SubscriptionStatus,
    val name: String,
    val fromTime: String,
    val toTime: String,
) {
    /** The premium status of the own person this contract gives. */
    fun toPremiumStatus(): PremiumStatus =
        if (status.isPremium) PremiumStatus.Premium else PremiumStatus.No

    companion object {
        /**
         * Reads one contract node (keys in the API's snake case). A missing or unknown status reads
         * as expired and an unknown purchase type as a Google purchase, so nothing grants premium
         * that the server did not report.
         */
        @JvmStatic
        fun fromJson(contract: JsonNode): ContractStatus = ContractStatus(
            productId = contract.path("product_id").asText(""),
            purchaseType = PurchaseType.values().find { it.rawValue == contract.path("purchase_type").asInt() }
                ?: PurchaseType.GOOGLE,
            status = SubscriptionStatus.values().find { it.rawValue == contract.path("status").asInt() }
                ?: SubscriptionStatus.EXPIRED,
            name = contract.path("name").asText(""),
            fromTime = contract.path("from_time").asText(""),
            toTime = contract.path("to_time").asText(""),
        )
    }
}
