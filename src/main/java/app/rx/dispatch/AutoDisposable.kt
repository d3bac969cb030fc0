package app.rx.dispatch

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Owner of subscriptions that are disposed together when the owner goes away (a screen, a view
 * holder, a binder). A subscription may carry a tag, so that one group can be disposed on its own;
 * child owners are disposed with their parent.
 */
interface AutoDisposable {
    fun add(disposable: Disposable)

    fun add(disposable: Disposable, tag: String?)

    /** Disposes the child when this owner is disposed as a whole. */
    fun addChild(child: AutoDisposable) {
        add(Disposable.fromAction { child.dispose() })
    }

    fun Disposable.autoDispose() {
        add(this)
    }

    fun Disposable.autoDispose(tag: String?) {
        add(this, tag)
    }

    /** Disposes everything: untagged and tagged subscriptions and the children. */
    fun dispose()

    /** Disposes the subscriptions added with this tag; a null tag disposes everything. */
    fun dispose(tag: String?)
}
