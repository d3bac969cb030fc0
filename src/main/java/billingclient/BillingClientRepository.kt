package billingclient

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Reads the user's Google Play subscription purchases (the premium contract) so they can be posted to
 * the server: the restore and buy flows of the premium screen and the start-up contract sync.
 */
class BillingClientRepository {

    /**
     * A client used only to query purchases: purchase updates are handled by the screen that buys
     * (PremiumPromoteActivity), so this one's listener ignores them. The caller ends its connection.
     */
    fun createClient(context: Context): BillingClient =
        BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener { _, _ -> }
            .build()

    /**
     * Connects the client when it is not ready yet, then queries its purchases.
     */
    fun queryPurchases(client: BillingClient): Single<List<Purchase>> =
        Single.create { emitter ->
            if (client.isReady) {
                queryPurchases(client, emitter)
            } else {
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingResponseCode.OK) {
                            queryPurchases(client, emitter)
                        } else {
                            emitter.tryOnError(BillingException(billingResult))
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        emitter.tryOnError(BillingException(BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE, "Billing service disconnected")))
                    }
                })
            }
        }

    /**
     * Completes the emitter with the subscription purchases of a connected client (possibly none), or
     * fails it when the store answers with an error.
     */
    fun queryPurchases(client: BillingClient, emitter: SingleEmitter<List<Purchase>>) {
        client.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchases ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                emitter.onSuccess(purchases)
            } else {
                emitter.tryOnError(BillingException(billingResult))
            }
        }
    }

    /** The store's answer when it was not OK. */
    class BillingException(val billingResult: BillingResult) :
        Exception("billing response ${billingResult.responseCode}: ${billingResult.debugMessage}")
}
