/*
 * Lists PersonIdentity rows from a PersonListStore. Each list that observeChanges emits goes to
 * ListAdapter.submitList, which diffs it against the shown list with ListItemDiffCallback and
 * updates only the rows that changed. Binding is delegated to UserItemBinder. The subscription is
 * tied to this adapter's disposal.
 */
package net.dorviria.component.label.ui.search

import app.action2.ActionId
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.common.ui.userList.SimpleUserListItemViewHolder
import net.dorviria.common.util.ListItemDiffCallback
import app.person2.PersonIdentity
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import galrilia.PersonListStore
import app.ui3.UserItemBinder
import core.option.Some

class SkillTaggedPersonListAdapter(
    personListStore: PersonListStore,
    private val itemBinder: UserItemBinder,
) : ListAdapter<PersonIdentity, SimpleUserListItemViewHolder>(ListItemDiffCallback()), AutoDisposable by AutoDisposeDelegate(itemBinder) {
    init {
        val persons = personListStore.observeChanges()
        // Each emission replaces the whole displayed list, and errors go to RxJava's missing-error
        // handler.
        val observer = LambdaObserver<List<PersonIdentity>>(
            { submitList(it) },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
        )
        persons.subscribe(observer)
        // The subscription ends only when this adapter is disposed, not when a RecyclerView
        // detaches from it.
        observer.autoDispose()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleUserListItemViewHolder {
        return SimpleUserListItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: SimpleUserListItemViewHolder, position: Int) {
        getItem(position).let {
            // getItem reads the list from the latest diff that has finished, and every row gets
            // the same fixed ActionId.
            itemBinder.bindItem(holder, it, Some(ActionId(999018003)))
        }
    }
}
