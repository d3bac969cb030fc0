/*
 * Sends a Google Play purchase to the contract API for verification and, once it is accepted,
 * passes the purchase to the PurchaseListener through setPurchase. Any failure along the way makes
 * setPurchase run with null and surfaces as PostContractGoogleContactsError. The list overload
 * runs purchases one at a time through the same path.
 */
package net.dorviria.common.domain.usecase.premium

import android.content.Context

import com.android.billingclient.api.Purchase

import usecase.JobChangeIntentionProvider

import app.view.PremiumPlanLabels

import app.billing.PurchaseListener

import api.client.ApiProvider
import api.client.ContractApi

import app.rx.consumer.PurchaseAcknowledgeTask

import app.dispatch5.UseCaseDispatcher
import app.dispatch5.OneArgUseCase

import io.reactivex.rxjava3.core.Single

@Suppress("LocalVariableName", "PropertyName")
class PostContractGoogleContractsUseCase(
    override val scope: UseCaseDispatcher,
    private val premiumServiceProvider: ApiProvider<ContractApi>,
    private val contractRepository: PurchaseListener,
    private val billingRepository: PurchaseAcknowledgeTask,
    private val analyticsTracker: JobChangeIntentionProvider,
    private val errorReporter: PremiumPlanLabels,
    private val context: Context,
) : OneArgUseCase<Purchase, Unit> {

    /**
     * Error that every failed post is turned into; getSingle in this class sets UNKNOWN_CODE for
     * every failure.
     */
    class PostContractGoogleContactsError(
        val reason: PostContractFailureReason,
    ) : Exception() {
        enum class PostContractFailureReason {
            UNKNOWN_CODE,
            ALREADY_CONTRACTED_BY_ANOTHER_USER, // 既に他のアカウントで契約している課金情報
            INVALID_PURCHASE_DATA, // データ不正
        }
    }

    /**
     * setPurchase runs only after verification succeeds, because flatMap subscribes to it only on
     * success. doOnError sits before onErrorResumeNext so it still sees the error: if either
     * verification or setPurchase fails, setPurchase(null) runs, and then the error is replaced by
     * the UNKNOWN_CODE one, dropping the original cause.
     */
    override fun getSingle(purchase: Purchase): Single<Unit> {
        return premiumServiceProvider.get()
            .verifyGoogleContract(
                purchaseData = purchase.originalJson,
                signature = purchase.signature,
            )
            .flatMap { _ ->
                contractRepository.setPurchase(purchase)
            }
            .doOnError { _ ->
                contractRepository.setPurchase(null)
            }
            .onErrorResumeNext { _ ->
                Single.error<Unit>(PostContractGoogleContactsError(PostContractGoogleContactsError.PostContractFailureReason.UNKNOWN_CODE))
            }
            .map {
                    // Whatever setPurchase emits is discarded, so the result is always Unit.
                    _ ->
                Unit
            }
    }

    /**
     * Posts each of [purchases] (those Google Play holds for the user) in turn, as [getSingle]
     * does for one; fails at the first purchase that fails. No purchase: nothing is posted.
     */
    fun getSingle(purchases: List<Purchase>): Single<Unit> =
        io.reactivex.rxjava3.core.Observable.fromIterable(purchases)
            .concatMapSingle { purchase -> getSingle(purchase) }
            .ignoreElements()
            .toSingleDefault(Unit)
}
