/*
 * Lets a holder of ManageFollowingCompaniesAdapter act as an AutoDisposable. Every add and dispose
 * call is passed to an AutoDisposeDelegate built around that adapter.
 */
package app.ui.toggle

import io.reactivex.rxjava3.disposables.Disposable

import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.AutoDisposable
import net.dorviria.component.following.ui.adapter.ManageFollowingCompaniesAdapter

class FollowingCompaniesDelegate(val adapter: ManageFollowingCompaniesAdapter) : AutoDisposable {
    val delegate = AutoDisposeDelegate(adapter)

    override fun dispose() = delegate.dispose(null)

    override fun add(disposable: Disposable) = delegate.add(disposable)

    override fun add(disposable: Disposable, key: String?) = delegate.add(disposable, key)

    override fun dispose(key: String?) = delegate.dispose(key)
}
