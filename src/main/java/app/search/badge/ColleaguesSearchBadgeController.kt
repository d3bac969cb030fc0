/*
 * Forwards the adding and disposing of RxJava disposables, with or without a tag, to an
 * AutoDisposeDelegate built around the colleagues search result adapter.
 */
package app.search.badge

import io.reactivex.rxjava3.disposables.Disposable

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.person2.StringSource


import net.dorviria.component.search.ui.adapter.SearchResultForColleaguesAdapter

class ColleaguesSearchBadgeController(
    val adapter: SearchResultForColleaguesAdapter,
    val store: StringSource,
) : AutoDisposable {

    /**
     * Every disposable this controller accepts is held by this delegate, which is created with the
     * adapter.
     */
    val disposables = AutoDisposeDelegate(adapter)

    override fun dispose() {
        disposables.dispose(null)
    }

    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun add(disposable: Disposable, tag: String?) {
        disposables.add(disposable, tag)
    }

    override fun dispose(tag: String?) {
        disposables.dispose(tag)
    }
}
