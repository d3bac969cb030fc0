/*
 * Binds a person to a list row, either directly from a loaded item or after fetching it by id. For
 * an id, the row is blanked, a load is subscribed with the scheduler setup applied, and the result
 * goes to the renderer. Each subscription is kept in the name view's tag, so the next bind of that
 * row disposes it, and is also registered with a delegate that the AutoDisposable methods forward
 * to.
 */
package app.ui3

import io.reactivex.rxjava3.disposables.Disposable

import android.view.View
import app.action2.ActionId
import core.option.Option
import app.person2.PersonIdentity
import app.person2.PersonListItemSource
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.ObservableExtensions

class UserItemBinder(
  private val store: PersonListItemSource,
  private val renderer: UserItemRenderer,
) : AutoDisposable {

  /**
   * Collects the loads started here; every AutoDisposable method below forwards to it.
   */
  private val disposables = AutoDisposeDelegate()

  /**
   * Binds [item] to [holder].
   */
  fun bindItem(holder: ItemHolder, item: PersonIdentity, actionId: Option<ActionId>) {
    (holder.nameOrUpdatingStatus.tag as? Disposable)?.dispose()
    // A loaded item is drawn at once; an id needs a load first.
    when (item) {
      is PersonIdentity.PersonListItem -> renderer.bindItem(holder, item, actionId)
      is PersonIdentity.Id -> bindIdentityById(holder, item, actionId)
    }
  }

  private fun bindIdentityById(holder: ItemHolder, item: PersonIdentity.Id, actionId: Option<ActionId>) {
    (holder.nameOrUpdatingStatus.tag as? Disposable)?.dispose()

    // Hidden so a recycled row shows none of its previous person while the load runs.
    holder.nameOrUpdatingStatus.visibility = View.GONE
    holder.companyName.visibility = View.GONE
    holder.department.visibility = View.GONE
    holder.title.visibility = View.GONE
    holder.cardImage.imageView.visibility = View.GONE
    holder.userIcon.visibility = View.GONE
    holder.sticky.visibility = View.GONE
    holder.alert.visibility = View.GONE

    val view = holder.nameOrUpdatingStatus
    val source = ObservableExtensions.applySchedulers(store.getPersonListItem(item.personId))
    val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<Option<PersonIdentity.PersonListItem>>({ it.getOrNull()?.let { personListItem ->
      // The fields hidden above are shown again before the loaded item is bound (sticky and alert
      // are set by the renderer).
      holder.cardImage.imageView.visibility = View.VISIBLE
      holder.nameOrUpdatingStatus.visibility = View.VISIBLE
      holder.companyName.visibility = View.VISIBLE
      holder.department.visibility = View.VISIBLE
      holder.title.visibility = View.VISIBLE
      holder.userIcon.visibility = View.VISIBLE
      renderer.bindItem(holder, personListItem, actionId)
    } }, { })
    source.subscribe(observer)
    disposables.autoDispose(observer)
    // Keep the subscription so that the next bind can dispose it.
    view.tag = observer
  }

  override fun dispose() {
    disposables.dispose(null)
  }

  override fun add(disposable: Disposable) {
    disposables.add(disposable)
  }

  override fun add(disposable: Disposable, key: String?) {
    disposables.add(disposable, key)
  }

  override fun dispose(key: String?) {
    disposables.dispose(key)
  }
}
