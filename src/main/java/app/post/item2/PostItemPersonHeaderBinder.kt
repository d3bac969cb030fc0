/*
 * Fills a person post header with the icon, name, status icon, company and title line, and posted
 * time. Both the icon and the name open that person's profile. bind also wires the post options
 * menu for a person feed item. PostItemBinder3 calls bindPerson on its own for a source post,
 * which gets no menu handler.
 */
package app.post.item2

import android.view.View
import app.factory.UserIconBinder
import app.post.item.FeedItem.PersonSourceItem
import app.post.item.FeedItem.Publisher.Person
import app.post.view.PersonHeader
import app.post.view.UserPostViewHolder
import app.view.TextViewHelper
import core.option.None
import javax.inject.Inject
import postactions.PostItemActions

class PostItemPersonHeaderBinder @Inject constructor(
    private val actions: PostItemActions,
    private val userIconImageBinder: UserIconBinder
){
    fun bind(viewHolder: PersonHeader, postItem: PersonSourceItem) {
        val publisher = postItem.publisher
        bindPerson(
            viewHolder,
            publisher.publisher,
            publisher.postedAt.time)
        // Requires the holder to be a UserPostViewHolder; any other PersonHeader makes this cast
        // throw ClassCastException.
        val userPostViewHolder = viewHolder as UserPostViewHolder
        userPostViewHolder.menuButton.setOnClickListener {
            actions.showPostOptions(postItem)
        }
    }

    fun bindPerson(viewHolder: PersonHeader, publisher: Person, postedAt: Long) {
        val person = publisher.personId

        // Set visible here because callers such as PostItemBinder3 may have hidden this header for
        // an earlier item.
        viewHolder.headerView.visibility = View.VISIBLE
        userIconImageBinder.bindIcon(
            viewHolder.userIcon,
            publisher.icon,
            null)
        // The icon and the name both open the profile of the person id captured above.
        viewHolder.userIcon.setOnClickListener {
            actions.openPersonProfile(
                person,
                None
            )
        }

        viewHolder.name.text = publisher.name
        viewHolder.name.setOnClickListener { actions.openPersonProfile(
            person,
            None
        ) }
        viewHolder.departmentText.text = publisher.companyNameDepartmentAndTitle
        // Draws the publisher's status icon on the name view, sized 20 by 20.
        TextViewHelper.setCompoundDrawablesWithIcon(viewHolder.name, publisher.statusIcon, 20, 20)

        viewHolder.postedAt.setReferenceTime(postedAt)
    }

}
