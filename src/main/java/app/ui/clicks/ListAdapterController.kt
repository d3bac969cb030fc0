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

    fun bind(v: ItemHolder.ContactCardHolder, person: ContactListItem.PersonItem) {
        // Set on every bind, so a reused holder never keeps an earlier item's state.
        v.cardImage.imageView.visibility = View.VISIBLE

        // Each flag sets visibility both ways, which clears any stale state.
        val vis = person.visibilities
        ViewUtils.setVisible(v.nameOrUpdatingStatus, vis.isNameVisible)
        ViewUtils.setVisible(v.companyName, vis.isCompanyVisible)
        ViewUtils.setVisible(v.department, vis.isDepartmentVisible)
        ViewUtils.setVisible(v.title, vis.isTitleVisible)
        ViewUtils.setVisible(v.userIcon, vis.isStatusVisible)

        // Runs after visibility is set and receives the item's actionId.
        photoAdapter.bindItem(v, person, person.actionId)
    }
}
