/*
 * Contract for a waiting sender that is resumed in two steps and reports an offer result.
 */
package app.channel

interface Sender<E> {
    fun tryResumeSend(otherOp: Any?): ResumeToken?

    fun getOfferResult(): Any

    fun completeResume(element: E)
}
