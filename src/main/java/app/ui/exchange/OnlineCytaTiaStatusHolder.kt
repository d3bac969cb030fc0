/*
 * Wraps one mutable status value so readers and writers share it: observeChanges and getValue read
 * from it, while setStatus and accept both write into it. The public state exposes that same
 * value.
 */
package app.ui.exchange

import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource
import net.dorviria.domain.onlineCytaTia.OnlineCytaTiaStatus
import io.reactivex.rxjava3.core.Observable

class OnlineCytaTiaStatusHolder(private val source: MutableValue<OnlineCytaTiaStatus>) :
    ValueSource<OnlineCytaTiaStatus>, ValueConsumer<OnlineCytaTiaStatus> {

    val state: MutableValue<OnlineCytaTiaStatus> = source

    override fun observeChanges(): Observable<OnlineCytaTiaStatus> {
        return state.observeChanges()
    }

    override fun getValue(): OnlineCytaTiaStatus {
        return state.getValue()
    }

    fun setStatus(value: OnlineCytaTiaStatus) {
        source.accept(value)
    }

    override fun accept(e: OnlineCytaTiaStatus) = setStatus(e)
}
