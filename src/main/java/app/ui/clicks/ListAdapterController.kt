package app.ui.clicks

import android.view.View
import app.contacts.ContactListItem
import app.person2.PersonListItemSource
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.ui3.UserItemRenderer
import app.ui3.UserItemBinder
import app.person2.PersonIdentity
import core.option.None
import app.view.ViewUtils

class ListAdapterController(
    val photoAdapter: UserItemRenderer,
    val dataSource: PersonListItemSource
) : AutoDisposable by AutoDisposeDelegate() {

    /** Rows known only by a person id are loaded from dataSource first, then rendered. */
    private val idBinder = UserItemBinder(dataSource, photoAdapter)

    init {
        addChild(idBinder)
    }

    /**
     * A row known only by its person id: the fields stay hidden until the person is loaded, then
     * the row is rendered like any other; it carries no action id.
     */
    fun bind(v: ItemHolder.ContactCardHolder, item: ContactListItem.PersonId) {
        idBinder.bindItem(v, PersonIdentity.Id(item.personId), None)
    }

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
