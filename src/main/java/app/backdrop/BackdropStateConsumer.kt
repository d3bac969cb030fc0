/*
 * Receiver side of a backdrop state: accept takes one BackdropState value.
 */
package app.backdrop

import net.dorviria.domain.backdrop.BackdropState

interface BackdropStateConsumer {
    fun accept(t: BackdropState)
}
