/*
 * Base for senders kept as list nodes; the offer result is always the success marker, and there is
 * no undelivered-element handler unless overridden.
 */
package app.channel

import app.events.ReactiveExtensions

abstract class AbstractSendElement<E> : ListNodeBase(), Sender<E> {
    abstract fun completeResumeSend(closed: Closed<*>)
    open fun onUndeliveredElement(element: E): ((Throwable) -> Unit)? = null
    final override fun getOfferResult(): Any = ReactiveExtensions.OFFER_SUCCESS_MARKER
}
