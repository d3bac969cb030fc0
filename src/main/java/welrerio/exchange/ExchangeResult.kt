/*
 * Outcome of an exchange: a failure with a message, or a success with the person, scope, token id
 * and virtual card. These are the same fields that ExchangeAction.GotoReceived holds.
 */
package welrerio.exchange

import net.dorviria.domain.person.PersonId
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioTokenId
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCard
import app.model4.ShareScope

sealed class ExchangeResult {
    data class Failed(val message: String) : ExchangeResult()

    data class Success(
        val personId: PersonId,
        val personKind: ShareScope,
        val tokenId: WelrerioTokenId,
        val welrerioVirtualCard: WelrerioVirtualCard,
    ) : ExchangeResult()
}
