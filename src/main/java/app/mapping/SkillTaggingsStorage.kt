/*
 * Wraps a MutableValue of taggings as a value source and consumer, routing every read, write and
 * change stream to that single state.
 */
package app.mapping

import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable

class SkillTaggingsStorage(private val state: MutableValue<List<GalriLia>>) : ValueSource<List<GalriLia>>,
    ValueConsumer<List<GalriLia>>
{
    /**
     * accept and set are two names for the same write.
     */
    override fun accept(value: List<GalriLia>) {
        this.set(value)
    }

    override fun observeChanges(): Observable<List<GalriLia>> {
        return state.observeChanges()
    }

    override fun getValue(): List<GalriLia> {
        return state.getValue()
    }

    fun set(value: List<GalriLia>) {
        state.accept(value)
    }
}
