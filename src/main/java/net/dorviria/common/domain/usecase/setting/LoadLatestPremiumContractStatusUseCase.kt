/*
 * Fetches the latest contracts from the contract API, picks the one for the given item id and
 * turns it into a ContractStatus. That status is returned together with the id in a Result.
 */
package net.dorviria.common.domain.usecase.setting

import android.content.Context

import usecase.JobChangeIntentionProvider

import app.billing.PurchaseListener

import api.client.ContractApi
import api.client.ApiProvider

import app.sync2.ContractStatus

import app.dispatch5.UseCaseDispatcher
import app.dispatch5.OneArgUseCase

import io.reactivex.rxjava3.core.Single

@Suppress("PropertyName", "LocalVariableName")
class LoadLatestPremiumContractStatusUseCase(
    override val scope: UseCaseDispatcher,
    private val premiumServiceProvider: ApiProvider<ContractApi>,
    private val contractRepository: PurchaseListener,
    private val billingRepository: JobChangeIntentionProvider,
    private val context: Context,
) : OneArgUseCase<String, LoadLatestPremiumContractStatusUseCase.Result> {
    /**
     * Keeps the item id that was asked about, together with the cause's message, which also
     * becomes the exception message.
     */
    class BuyPremiumError(val productId: String, val errorMessage: String) : Exception(errorMessage)

    data class Result(
        public val itemId: String,
        public val contractStatus: ContractStatus,
    ) {
        /** The product asked about (the purchase flow's name for [itemId]). */
        val productId: String get() = itemId
    }

    /**
     * A failure in the fetch, the lookup or the parse first calls setPurchase(null). It then
     * becomes BuyPremiumError with the item id; orEmpty keeps the message non-null when the cause
     * has none. The final map runs only on success.
     */
    override fun getSingle(itemId: String): Single<Result> = premiumServiceProvider
        .get()
        .getLatestContract()
        .flatMap { contracts -> contracts.findByItemId(itemId) }
        .map { contract -> ContractStatus.fromJson(contract) }
        .doOnError { contractRepository.setPurchase(null) }
        .onErrorResumeNext { th -> Single.error<ContractStatus>(BuyPremiumError(itemId, th.message.orEmpty())) }
        .map { contractStatus -> Result(itemId, contractStatus) }
}
