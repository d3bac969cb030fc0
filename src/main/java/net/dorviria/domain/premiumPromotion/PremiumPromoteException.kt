/*
 * An Exception subtype whose message must be given at construction.
 */
package net.dorviria.domain.premiumPromotion

class PremiumPromoteException(override val message: String): Exception()
