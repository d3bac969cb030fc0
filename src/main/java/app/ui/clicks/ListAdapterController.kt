package app.ui.clicks

import android.view.View
import app.contacts.ContactListItem
import app.person2.PersonListItemSource
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.ui3.UserItemRenderer
import app.view.ViewUtils

class ListAdapterController(
    val photoAdapter: UserItemRenderer,
    val dataSource: PersonListItemSource
) : AutoDisposable by AutoDisposeDelegate() {

    fun bind(v: ItemHolder.ContactCardHolder, person: ContactListItem.Person) {
        // Set on every bind, so a reused holder never keeps an earlier item's state.
        v.cardImage.imageView.visibility = View.VISIBLE

        // Each flag sets visibility both ways, which clears any stale state.
        val vis = person.visibilities
        ViewUtils.setVisible(v.nameOrUpdatingStatus, vis.nameVisible)
        ViewUtils.setVisible(v.companyName, vis.companyVisible)
        ViewUtils.setVisible(v.department, vis.departmentVisible)
        ViewUtils.setVisible(v.title, vis.titleVisible)
        ViewUtils.setVisible(v.userIcon, vis.statusVisible)

        // Runs after visibility is set and receives the item's actionId.
        photoAdapter.bindItem(v, person, person.actionId)
    }
}
