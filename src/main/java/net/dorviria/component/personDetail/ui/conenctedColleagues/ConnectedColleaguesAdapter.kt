/*
 * Backs the connected-colleagues list with an ItemList. The constructor subscribes to the list's
 * changes and feeds them to adapterChanges, which ties list updates to this adapter. Each row is a
 * ConnectedColleagueViewHolder filled by the shared UserItemRenderer. The subscription stays in
 * the adapter's own dispose delegate until dispose is called.
 */
package net.dorviria.component.personDetail.ui.conenctedColleagues

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.items.adapterChanges
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.person2.PersonIdentity
import app.items.ItemList
import app.ui3.UserItemRenderer
import app.view.UiUtils
import core.option.None

import io.reactivex.rxjava3.disposables.Disposable

import net.eightapp.R

class ConnectedColleaguesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, AutoDisposable {

    val colleagues: ItemList<PersonIdentity.PersonListItem>
    val binder: UserItemRenderer

    constructor(
            colleagues: ItemList<PersonIdentity.PersonListItem>,
            binder: UserItemRenderer
    ) {
        this.colleagues = colleagues
        this.binder = binder

        val disposable = colleagues.changes().subscribe(this.adapterChanges())
        // disposables is already set here even though it is declared further down: with no primary
        // constructor, property initializers run before the secondary constructor's body.
        disposables.autoDispose(disposable)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = UiUtils.inflateView(viewGroup, R.layout.list_item_user_16dp, false)
        return ConnectedColleagueViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates
        // ConnectedColleagueViewHolder; None is passed as the renderer's third argument.
        this.binder.bindItem(holder as ConnectedColleagueViewHolder, colleagues[position], None)
    }

    override fun getItemCount(): Int {
        return colleagues.size
    }

    //region autoDisposable
    val disposables = AutoDisposeDelegate()

    override fun add(b: Disposable) {
        disposables.add(b)
    }

    override fun add(b: Disposable, tag: String?) {
        disposables.add(b, tag)
    }

    override fun dispose() {
        disposables.dispose(null)
    }

    override fun dispose(tag: String?) {
        disposables.dispose(tag)
    }
    //endregion
}
