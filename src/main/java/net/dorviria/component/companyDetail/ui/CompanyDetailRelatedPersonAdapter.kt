/*
 * Shows related persons from an ItemList and binds each row through the given UserItemRenderer. On
 * construction it subscribes to the list's changes and turns them into adapter notifications
 * through adapterChanges(). That subscription is kept in the AutoDisposeDelegate, along with
 * anything callers add, until dispose releases it.
 */
package net.dorviria.component.companyDetail.ui

import app.action2.ActionId
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.disposables.Disposable
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.internal.functions.Functions
import app.items.ItemList
import net.eightapp.R
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import core.option.None
import core.option.Option
import app.items.adapterChanges
import app.person2.PersonIdentity
import app.ui3.UserItemRenderer
import app.view.UiUtils

class CompanyDetailRelatedPersonAdapter(
    private val persons: ItemList<PersonIdentity.PersonListItem>,
    private val binder: UserItemRenderer
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable {

    private val disposables = AutoDisposeDelegate()
    private var maxItemCount: Int = Integer.MAX_VALUE
    /**
     * Passed to the renderer on every bind and None by default. Setting it does not notify the
     * adapter, so only rows bound afterwards see the new value.
     */
    var loadState: Option<ActionId> = None

    init {
        // 人物リストの変更をアダプタへ通知する
        val changes = persons.changes()
        val observer = LambdaObserver(adapterChanges(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        changes.subscribe(observer)
        disposables.add(observer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
            = CompanyDetailRelatedPersonViewHolder(UiUtils.inflateView(parent, R.layout.list_item_user_16dp, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The unchecked cast holds because onCreateViewHolder only ever creates this holder type.
        binder.bindItem(holder as CompanyDetailRelatedPersonViewHolder, persons[position], loadState)
    }

    /**
     * Shows at most maxItemCount rows: 12 persons with a cap of 5 give 5. The default cap of
     * Integer.MAX_VALUE lets every person through.
     */
    override fun getItemCount(): Int = Math.min(persons.size, maxItemCount)

    override fun add(disposable: Disposable) = disposables.add(disposable)
    override fun add(disposable: Disposable, key: String?) = disposables.add(disposable, key)
    override fun dispose() = disposables.dispose(null)
    override fun dispose(key: String?) = disposables.dispose(key)
}
