/*
 * Use case taking a WelrerioTokenId and yielding Unit; it adds no members.
 */
package welrerio.exchange

import app.dispatch5.OneArgUseCase
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioTokenId

interface VirtualCardTokenRepository : OneArgUseCase<WelrerioTokenId, Unit>
