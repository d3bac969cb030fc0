/*
 * Declares how to create a PremiumPromotionStore for a given transition kind.
 */
package transition

interface TransitionFlowFactory {
  fun createFlow(kind: Transition2.TransitionCode): PremiumPromotionStore
}
