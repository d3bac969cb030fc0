package app.rx.consumer

import androidx.annotation.StringRes
import billingclient.BillingClientRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single

class PurchaseQueryTask(
    private val dispatcher: UseCaseDispatcher,
    private val billingRepository: BillingClientRepository,
    private val postPurchaseUseCase: PostContractGoogleContractsUseCase,
) : TwoArgUseCase<BillingClient, PurchaseQueryTask.Request, PurchaseQueryTask.Result> {

    /**
     * arg1 must be a connected BillingClient; arg2 tells which flow asked for the query.
     */
    override fun getSingle(arg1: BillingClient, arg2: Request): Single<Result> {
        val client = arg1 as BillingClient
        val source = arg2 as Request
        // The repository completes the emitter with the purchase list, which may be empty.
        return Single.create<List<Purchase>> { emitter -> billingRepository.queryPurchases(client, emitter) }
            .flatMap { purchases ->
                postPurchaseUseCase.getSingle(purchases)
                    .map { Result(purchases.isNotEmpty(), source) }
            }
    }

    override val scope: UseCaseDispatcher get() {
        return dispatcher
    }

    /**
     * Queries the purchases of the connected [client] and posts them; the result reaches the
     * dispatcher's listeners as a [Result] carrying [request].
     */
    fun checkAndPost(client: BillingClient, request: Request) = execute(client, request)

    /**
     * Pairs whether any purchase exists with the flow that asked for the query.
     */
    data class Result(val isContracted: Boolean, val request: Request)

    /**
     * Tells the caller whether the query came from restoring purchases or from buying an item.
     */
    sealed interface Request {

        /**
         * @param errorMessageResId Restoreでのエラー時に表示したいエラーの文字列ID
         */
        data class Restore(@StringRes val messageResId: Int) :
            Request

        data class Buy(val productId: String) : Request
    }
}
