package app.billing

import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.core.Single
import premium.PremiumStatus

/**
 * The purchase keeper of this build, whose Google Play Billing is a stand-in (stubs/, README
 * "Stand-ins"): the billing client finds no purchase and starts no purchase flow, so nothing ever
 * reaches [onPurchase] or [setPurchase] from the store and the user stays unpaid. It keeps only
 * what its callers hand it ([purchase], [lastStatus]); no store is reached to acknowledge.
 */
class UnpaidPurchaseListener : PurchaseListener {

    /** The purchase behind the current contract; null (unpaid) unless a caller set one. */
    @Volatile
    var purchase: Purchase? = null
        private set

    /** The last premium status the contract check reported through [onError]; null if none. */
    @Volatile
    var lastStatus: PremiumStatus? = null
        private set

    override fun onPurchase(purchase: Purchase) {
        this.purchase = purchase
    }

    override fun onError(fail: PremiumStatus) {
        lastStatus = fail
    }

    /** No billing store is reached in this build (stand-in), so there is nothing to acknowledge. */
    override fun acknowledge(purchase: Purchase) = Unit

    override fun setPurchase(purchase: Purchase?): Single<Unit> {
        this.purchase = purchase
        return Single.just(Unit)
    }
}
