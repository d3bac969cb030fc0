package app.rx.dispatch

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The usual AutoDisposable: untagged subscriptions in one composite, tagged ones in a composite
 * per tag. The owners given here are children: they are disposed with this one.
 */
class AutoDisposeDelegate(vararg children: AutoDisposable) : AutoDisposable {
    private val untagged = CompositeDisposable()
    private val tagged = HashMap<String, CompositeDisposable>()
    private val children = children.toMutableList()

    override fun add(disposable: Disposable) {
        untagged.add(disposable)
    }

    override fun add(disposable: Disposable, tag: String?) {
        if (tag == null) {
            add(disposable)
            return
        }
        synchronized(tagged) { tagged.getOrPut(tag) { CompositeDisposable() } }.add(disposable)
    }

    override fun addChild(child: AutoDisposable) {
        synchronized(children) { children.add(child) }
    }

    /** For owners that forward their Disposable.autoDispose() here. */
    @JvmName("autoDisposeDisposable")
    fun autoDispose(disposable: Disposable) = add(disposable)

    @JvmName("autoDisposeDisposable")
    fun autoDispose(disposable: Disposable, tag: String?) = add(disposable, tag)

    override fun dispose() {
        // A composite that has been disposed refuses new subscriptions, so clear() keeps this
        // owner usable for the next ones.
        untagged.clear()
        synchronized(tagged) {
            tagged.values.forEach { it.dispose() }
            tagged.clear()
        }
        synchronized(children) { children.toList() }.forEach { it.dispose() }
    }

    override fun dispose(tag: String?) {
        if (tag == null) {
            dispose()
            return
        }
        synchronized(tagged) { tagged.remove(tag) }?.dispose()
    }
}
