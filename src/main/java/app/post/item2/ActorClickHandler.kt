/*
 * Handles a tapped actor by asking the owning binder's post actions to open that person's profile,
 * passing None as the second argument.
 */
package app.post.item2

import app.post.item.FeedItem.MessageBody.HavingActor.Actor
import core.option.None

class ActorClickHandler
(
    private val owner: PostDeliveredReasonBinder
) : Function1<Actor, Unit> {

    override fun invoke(actor: Actor) {
        owner.postItemActions.openPersonProfile(
            actor.personId,
            None
        )
    }
}
