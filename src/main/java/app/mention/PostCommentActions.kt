package app.mention

import app.post.item.EventSharePostItem
import app.action2.ActionId
import app.post.item.FeedItem
import core.option.Option
import net.dorviria.domain.person.PersonId

/**
 * Navigation from the items of the post detail screen (its comments and post bodies).
 */
interface PostCommentActions {
    /** Opens the post's image viewer at [index]. */
    fun openPostImage(images: Option<FeedItem.Image>, index: Int)

    /** Opens the detail of the post that an event share post shares. */
    fun goEventSharePostDetailAction(postItem: EventSharePostItem)

    /** Opens the list of pending cards, from the weekly linked users post. */
    fun showAllPendingCardsScreen()

    /** Opens a person's profile, from a person named in the post. */
    fun openPersonProfile(personId: PersonId, actionIdOpt: Option<ActionId>)
}
