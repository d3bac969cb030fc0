/*
 * Closed set of exchange actions: show an error message, or go to a received or returned card.
 * GotoReturned carries the person, scope and virtual card but no token id, which GotoReceived also
 * holds.
 */
package welrerio.exchange

import net.dorviria.domain.person.PersonId
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioTokenId
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCard
import app.model4.ShareScope

sealed class ExchangeAction {
    data class ShowError(val message: String) : ExchangeAction()
    data class GotoReceived(
        val personId: PersonId,
        val personKind: ShareScope,
        val tokenId: WelrerioTokenId,
        val welrerioVirtualCard: WelrerioVirtualCard,
    ) : ExchangeAction()

    data class GotoReturned(
        val personId: PersonId,
        val personKind: ShareScope,
        val welrerioVirtualCard: WelrerioVirtualCard,
    ) : ExchangeAction()
}
