package app.rx.consumer

import androidx.annotation.StringRes
import billingclient.BillingClientRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single as s_2

class PurchaseQueryTask(
    private val dispatcher: UseCaseDispatcher,
    private val billingRepository: BillingClientRepository,
    private val postPurchaseUseCase: PostContractGoogleContractsUseCase,
) : TwoArgUseCase<BillingClient, PurchaseQueryTask.PurchaseSource, PurchaseQueryTask.PurchaseResult> {

    /**
     * arg1 must be a connected BillingClient; arg2 tells which flow asked for the query.
     */
    override fun getSingle(arg1: BillingClient, arg2: PurchaseSource): s_2<PurchaseResult> {
        val client = arg1 as BillingClient
        val source = arg2 as PurchaseSource
        // The repository completes the emitter with the purchase list, which may be empty.
        return s_2.create<List<Purchase>> { emitter -> billingRepository.queryPurchases(client, emitter) }
            .flatMap { purchases ->
                postPurchaseUseCase.getSingle(purchases)
                    .map { PurchaseResult(purchases.isNotEmpty(), source) }
            }
    }

    override val scope: UseCaseDispatcher get() {
        return dispatcher
    }

    /**
     * Pairs whether any purchase exists with the flow that asked for the query.
     */
    data class PurchaseResult(val hasPurchase: Boolean, val source: PurchaseSource)

    /**
     * Tells the caller whether the query came from restoring purchases or from buying an item.
     */
    sealed interface PurchaseSource {

        /**
         * @param errorMessageResId Restoreでのエラー時に表示したいエラーの文字列ID
         */
        data class Restore(@StringRes val errorMessageResId: Int) :
            PurchaseSource

        data class Buy(val itemId: String) : PurchaseSource
    }
}
