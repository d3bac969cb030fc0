/*
 * Builds a PremiumPromotionList for a transition kind after checking that the kind produces a
 * TransitionItem.
 */
package datasource

import transition.Transition2
import transition.TransitionFlow
import transition.TransitionFlowFactory
import transition.TransitionListener
import app.userstatus.UserStatusRepository

/**
 * [PremiumPromotionList] を生成します。
 */
class PremiumPromotionListFactory(
    private val promotionStoreFactory: TransitionFlowFactory,
    private val userStatusStore: UserStatusRepository,
) : TransitionListener<Transition2.TransitionItem> {
    override fun create(kind: Transition2.TransitionCode): TransitionFlow {
        // Probes the kind by creating an item with an empty second argument. Kinds whose item is
        // not a TransitionItem fail with IllegalArgumentException before any list is built.
        if (Transition2.create(kind, "") !is Transition2.TransitionItem) {
            throw IllegalArgumentException("illegal kind: $kind")
        }
        return PremiumPromotionList(userStatusStore, promotionStoreFactory, kind)
    }
}
