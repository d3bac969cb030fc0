/*
 * Sends a Google Play purchase to the contract API and returns a single typed as Unit. The
 * purchase's original JSON and signature are posted. The call's result then goes in turn to
 * PostContractResponseMapper, PostContractSuccessAction and PostContractUserStatusLoader. Each of
 * these is built with this use case, so it can reach the repository, the save and status use cases
 * and the context held here.
 */
package net.dorviria.component.main.domain.main.premiumPromote

import android.content.Context

import app.common.component.domain.user.status.LoadUserStatusUseCase
import app.common.feature.main.premium.contract.google.PostContractResponseMapper
import app.common.feature.main.premium.contract.google.PostContractSuccessAction
import app.common.feature.main.premium.contract.google.PostContractUserStatusLoader
import app.common.feature.main.premium.contract.google.SaveContractUseCase
import app.common.model.contract.ContractRepository
import app.common.model.usecase.Dispatcher
import app.common.model.usecase.SingleUseCase
import app.common.network.api.ApiProvider
import app.common.network.api.ContractApi
import app.common.service.PremiumItems

import com.android.billingclient.api.Purchase

import u1.c.a.b.v

class PostContractGoogleContractsUseCase(
        override val scope: Dispatcher,
        val apiProvider: ApiProvider<ContractApi>,
        val contractRepository: ContractRepository,
        val saveContractUseCase: SaveContractUseCase,
        val loadUserStatusUseCase: LoadUserStatusUseCase,
        val premiumItems: PremiumItems,
        val context: Context
) : SingleUseCase<Purchase, Unit> {

    override fun createSingle(purchase: Purchase): v<Unit> {
        // The API is fetched from apiProvider each time a single is created.
        return apiProvider.get()
                .postGoogleContract(purchase.originalJson, purchase.signature)
                .r(PostContractResponseMapper(this, purchase))
                .h(PostContractSuccessAction(this, purchase))
                .k(PostContractUserStatusLoader(this))
                .o { Unit }
    }

    /**
     * Holds exactly one Reason so callers can tell failure kinds apart; no message is passed to
     * Exception.
     */
    class PostContractGoogleContactsError(val reason: Reason) : Exception() {

        enum class Reason {
            UNKNOWN_CODE,
            ALREADY_CONTRACTED_BY_ANOTHER_USER,
            INVALID_PURCHASE_DATA
        }
    }
}
