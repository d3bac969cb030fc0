/*
 * Posts Google Play purchases as contracts: on subscription it opens a billing client, queries
 * purchases, posts them through PostContractGoogleContractsUseCase and emits Unit. Single.using
 * ties the client to each subscription, and with RxJava's eager default, endConnection runs once
 * the query succeeds, fails or is disposed, before the posting step receives the purchases.
 */
package app.rx.consumer

import app.actionlog.ActionLogger
import android.content.Context
import billingclient.BillingClientRepository
import com.android.billingclient.api.BillingClient
import net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase
import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single

/**
 * The context and purchaseRepository are used again on every subscription, because Single.using
 * calls the resource supplier each time and so creates a new client.
 */
class GoogleContractsPostTask(
    private val dispatcher: UseCaseDispatcher,
    private val context: Context,
    private val postContractsUseCase: PostContractGoogleContractsUseCase,
    private val contractsSessionStore: ActionLogger,
    private val purchaseRepository: BillingClientRepository
) : SingleUseCase<Unit> {

    /**
     * Creates a billing client, queries purchases and posts them as contracts.
     */
    override fun getSingle(): Single<Unit> {
        // The billing client lives only for the duration of this single
        return Single.using(
            { purchaseRepository.createClient(context) },
            { client: BillingClient -> purchaseRepository.queryPurchases(client) },
            { client: BillingClient -> client.endConnection() }
        ).flatMap { purchases -> postContractsUseCase.getSingle(purchases) }
            .map { Unit }
    }

    /**
     * Returns the constructor's dispatcher on every read, and nothing in this class picks a
     * scheduler itself.
     */
    override val scope: UseCaseDispatcher get() {
        return dispatcher
    }
}
