package app.billing

import com.android.billingclient.api.Purchase
import premium.PremiumStatus

/**
 * 購入イベントを処理するためのリスナー
 */
interface PurchaseListener {

    /**
     * 購入時
     */
    fun onPurchase(purchase: Purchase)

    /**
     * Failures arrive as a PremiumStatus rather than an exception.
     */
    fun onError(fail: PremiumStatus)

    /**
     * Acknowledges the purchase to Google Play (a purchase left unacknowledged is refunded);
     * PurchaseAcknowledgeTask runs it off the main thread.
     */
    fun acknowledge(purchase: Purchase)
}
