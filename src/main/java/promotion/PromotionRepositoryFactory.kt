/*
 * Creates a PromotionRepositoryImpl for each requested transition code, and each one reads through
 * the same Realm provider.
 */
package promotion

import app.model5.RealmProvider
import transition.PremiumPromotionStore
import transition.Transition2 as Transition
import transition.TransitionFlowFactory

class PromotionRepositoryFactory(private val realmManager: RealmProvider) : TransitionFlowFactory {
    override fun createFlow(kind: Transition.TransitionCode): PremiumPromotionStore = PromotionRepositoryImpl(kind, realmManager)
}
