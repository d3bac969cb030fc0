/*
 * Adapts LoadLatestPremiumContractStatusUseCase to the OneArgUseCase interface, keyed by a String
 * item ID.
 */
package app.premium.status

import net.dorviria.common.domain.usecase.setting.LoadLatestPremiumContractStatusUseCase
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher

class PremiumStatusSource(
    private val dataSource: ScreenStateDispatcher,
    private val loadLatestPremiumContractStatus: LoadLatestPremiumContractStatusUseCase,
) : OneArgUseCase<String, LoadLatestPremiumContractStatusUseCase.Result> {
    /**
     * The scope is the injected dispatcher, read through a getter. getSingle passes the ID through
     * unchanged and returns the wrapped use case's result.
     */
    override val scope: ScreenStateDispatcher get() = dataSource

    override fun getSingle(itemId: String) =
        loadLatestPremiumContractStatus.getSingle(itemId)
}
