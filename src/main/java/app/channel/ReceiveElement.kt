/*
 * Base list node for a waiting send, with hooks to resume it, close it, cancel it and report an
 * undelivered element.
 */
package app.channel

abstract class ReceiveElement : ListNodeBase() {
    abstract fun tryResumeSend(): ResumeToken?
    abstract fun resumeClosed(closed: Closed<*>): Unit
    abstract fun cancelSend()
    abstract fun getElement(): Any?
    open fun onUndelivered() {}
}
