package app.billing

import com.android.billingclient.api.Purchase
import premium.PremiumStatus
import io.reactivex.rxjava3.core.Single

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

    /**
     * Keeps [purchase] as the purchase behind the current contract, or forgets it (null: the
     * contract could not be confirmed). It is kept at once, on the call; the returned Single emits
     * Unit so the call can also stand in a chain after the server's answer.
     */
    fun setPurchase(purchase: Purchase?): Single<Unit>
}
