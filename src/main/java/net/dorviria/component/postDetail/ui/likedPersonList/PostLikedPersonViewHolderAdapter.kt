/*
 * Feeds the liked-person RecyclerView directly from a LikedPersonList store. The item count and
 * each bound row read the store by position, and one subscription to the store's changes, made in
 * init, passes every change event to adapterChanges(). Rows are inflated from a single layout, and
 * their binding is handed to UserItemRenderer with None as the extra argument. The subscription is
 * held in the adapter's own AutoDisposeDelegate and stays active until dispose is called on the
 * adapter.
 */
package net.dorviria.component.postDetail.ui.likedPersonList

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.items.adapterChanges
import app.post.item.LikedPersonList
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import core.option.None
import app.ui3.UserItemRenderer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable
import net.eightapp.R

class PostLikedPersonViewHolderAdapter(
    context: Context,
    private val likedPersonsStore: LikedPersonList,
    private val itemBinder: UserItemRenderer
) : RecyclerView.Adapter<ViewHolder>(), AutoDisposable {
    private val disposables = AutoDisposeDelegate()

    private val inflater = LayoutInflater.from(context)

    /**
     * Subscribing in init means the store is observed from construction onward, before any
     * RecyclerView is attached.
     */
    init {
        likedPersonsStore.changes()
            .subscribe(
                adapterChanges(),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
            .let { disposables.autoDispose(it) }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PostLikedPersonViewHolder
        // and no view types are used.
        val holder = holder as PostLikedPersonViewHolder
        // The position indexes straight into the store, so it must stay below
        // likedPersonsStore.size, which is the count getItemCount reports.
        val liked = likedPersonsStore[position]
        itemBinder.bindItem(holder, liked, None)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; parent only supplies
        // layout params.
        val view = inflater.inflate(R.layout.list_item_user_16dp, parent, false)
        return PostLikedPersonViewHolder(view)
    }

    override fun getItemCount() = likedPersonsStore.size

    override fun add(d: Disposable) {
        disposables.add(d)
    }

    override fun add(d: Disposable, id: String?) {
        disposables.add(d, id)
    }

    /**
     * Disposes with a null id, the same as the activity's dispose().
     */
    override fun dispose() {
        disposables.dispose(null)
    }

    override fun dispose(id: String?) {
        disposables.dispose(id)
    }
}
