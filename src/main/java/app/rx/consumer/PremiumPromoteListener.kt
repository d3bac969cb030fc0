/*
 * Turns the billing setup callback into a Single<Boolean>. An OK response code emits true, and any
 * other code is reported to Crashlytics and emits false.
 */
package app.rx.consumer

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.dorviria.domain.premiumPromotion.PremiumPromoteException
import io.reactivex.rxjava3.core.SingleEmitter

class PremiumPromoteListener(private val resultSink: SingleEmitter<Boolean>) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val resultOk = if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            true
        } else {
            // The debug message is wrapped in PremiumPromoteException, so the failure is recorded
            // without erroring the Single.
            FirebaseCrashlytics.getInstance().recordException(
                PremiumPromoteException(billingResult.debugMessage)
            )
            false
        }
        // Setup errors never reach onError, so subscribers must check the Boolean to tell success
        // from failure.
        resultSink.onSuccess(resultOk)
    }

    override fun onBillingServiceDisconnected() {
    }
}
