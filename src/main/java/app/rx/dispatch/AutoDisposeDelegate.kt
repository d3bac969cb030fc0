package app.rx.dispatch

import io.reactivex.rxjava3.disposables.Disposable

/**
 * The usual AutoDisposable: classes implement AutoDisposable by delegating to one of these. The
 * children given here, and those added later with addChild, are disposed on dispose() or
 * dispose(null).
 */
class AutoDisposeDelegate(vararg children: AutoDisposable) : AutoDisposable {
    private val untagged = mutableListOf<Disposable>()
    private val tagged = mutableMapOf<String, MutableList<Disposable>>()
    private val children = children.toMutableList()

    @Synchronized
    override fun add(disposable: Disposable) {
        untagged.add(disposable)
    }

    @Synchronized
    override fun add(disposable: Disposable, tag: String?) {
        if (tag == null) add(disposable) else tagged.getOrPut(tag) { mutableListOf() }.add(disposable)
    }

    override fun Disposable.autoDispose() = add(this)

    override fun Disposable.autoDispose(tag: String?) = add(this, tag)

    /** Call forms of autoDispose for owners that forward to this delegate. */
    @JvmName("autoDisposeDisposable")
    fun autoDispose(disposable: Disposable) = add(disposable)

    @JvmName("autoDisposeDisposable")
    fun autoDispose(disposable: Disposable, tag: String?) = add(disposable, tag)

    @Synchronized
    override fun addChild(child: AutoDisposable) {
        children.add(child)
    }

    /** Takes a child out again, so that disposing this delegate no longer reaches it. */
    @Synchronized
    fun remove(child: AutoDisposable) {
        children.remove(child)
    }

    override fun dispose() = dispose(null)

    override fun dispose(tag: String?) {
        val ended: List<Disposable>
        val endedChildren: List<AutoDisposable>
        synchronized(this) {
            if (tag == null) {
                ended = untagged + tagged.values.flatten()
                untagged.clear()
                tagged.clear()
                endedChildren = children.toList()
            } else {
                ended = tagged.remove(tag) ?: emptyList()
                endedChildren = emptyList()
            }
        }
        ended.forEach { it.dispose() }
        endedChildren.forEach { it.dispose() }
    }
}
