/*
 * Adapts a list of mutual acquaintances to RecyclerView rows, with a footer row for loading more.
 * Each item's class picks a view type, and that view type picks the holder class. Binding fills
 * person rows from the item and wires their introduce button through the presenter.
 */
package net.dorviria.component.personDetail.ui.collabo

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.colleague.PersonListItem
import app.introduce.IntroduceActionHandler
import net.dorviria.common.util.ListItemDiffCallback

class MutualAcquaintanceListAdaptor(
    private val presenter: IntroduceActionHandler
) : ListAdapter<PersonListItem, MutualAcquaintanceListViewHolder>(ListItemDiffCallback()) {

    enum class ViewType {
        PERSON,
        FOOTER
    }

    override fun getItemViewType(position: Int): Int {
        val viewType: ViewType = when (getItem(position)) {
            is PersonListItem.Person -> ViewType.PERSON
            is PersonListItem.LoadMoreItem -> ViewType.FOOTER
        }
        // The enum ordinal is the view type, and onCreateViewHolder turns it back with values(),
        // so both sides stay in step as long as they share this enum.
        return viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MutualAcquaintanceListViewHolder {
        val viewTypeEnum = ViewType.values()[viewType]
        return when (viewTypeEnum) {
            ViewType.PERSON -> MutualAcquaintanceListViewHolder.Person(parent)
            ViewType.FOOTER -> MutualAcquaintanceListViewHolder.Footer(parent)
        }
    }

    override fun onBindViewHolder(holder: MutualAcquaintanceListViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is PersonListItem.Person -> {
                // This cast holds because a Person item gets the PERSON type and so gets a Person
                // holder.
                val person = holder as MutualAcquaintanceListViewHolder.Person
                presenter.apply {
                    router.bindIcon(person.userIcon, item.userIcon, null)
                    person.userName.text = item.fullName
                    person.companyName.text = item.companyName
                    person.userTitle.text = item.departmentTitle.format(context)
                    // The listener is replaced on every bind, so a recycled row opens the request
                    // for its current person.
                    person.introduceButton.setOnClickListener {
                        openIntroductionRequestActivity(item.personId)
                    }
                }
            }
            is PersonListItem.LoadMoreItem -> {}
        }
    }
}
