/*
 * Lets a holder of ManageFollowingUsersAdapter act as an AutoDisposable by passing every add and
 * dispose call to an AutoDisposeDelegate built around the adapter. bindRecyclerView attaches that
 * adapter to the users list found in a given root view.
 */
package app.ui.toggle

import io.reactivex.rxjava3.disposables.Disposable
import android.view.View
import net.eightapp.R
import net.dorviria.common.ui.views.RecyclerViewEmptySupport

import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.AutoDisposable
import net.dorviria.component.following.ui.adapter.ManageFollowingUsersAdapter

class FollowingUsersDelegate(val adapter: ManageFollowingUsersAdapter) : AutoDisposable {
    val delegate = AutoDisposeDelegate(adapter)

    override fun dispose() = delegate.dispose(null)

    override fun add(disposable: Disposable) = delegate.add(disposable)

    override fun add(disposable: Disposable, key: String?) = delegate.add(disposable, key)

    override fun dispose(key: String?) = delegate.dispose(key)

    /**
     * Puts the adapter on the screen's list of followed users, with the picture and text shown
     * while the list is empty.
     */
    fun bindRecyclerView(root: View) {
        // root must contain a view with the id users; otherwise the calls inside fail on null.
        root.findViewById<RecyclerViewEmptySupport>(R.id.users).run {
            // The qualified this is needed because inside run, adapter names the RecyclerView's
            // own property.
            adapter = this@FollowingUsersDelegate.adapter
            setEmptyImage(R.drawable.icon_user_noimg)
            setEmptyText(R.string.follow_person_list_navigation_no_user)
        }
    }
}
