/*
 * Immutable profile of a person: identity, name, photo, job cards, career tags, link state and
 * link-request data.
 */
package app.person2

import app.colleague.MutualAcquaintance
import app.model4.Tagged
import app.profile.card.CurrentJobProfileCard
import core.option.None
import core.option.Option
import net.dorviria.domain.person.PersonId

data class PersonProfile (
    val personId: PersonId,
    val fullName: String,
    val photoUrl: String,
    val isMe: Boolean,
    val linkRequestStatus: Option<LinkRequestStatus>,
    val currentJobCards: List<CurrentJobProfileCard>,
    val careers: List<Tagged>,
    val isLinked: Boolean,
    val linkRequestReceivedMessage: String,
    val mutualAcquaintance: Option<MutualAcquaintance>,
    val personUrl: Option<String>
) {
    /**
     * Shorthand for a profile without link-request details. linkRequestStatus, mutualAcquaintance
     * and personUrl become None, the received message is empty and isLinked is true. The tags
     * argument fills careers.
     */
    constructor(
        personId: PersonId,
        fullName: String,
        photoUrl: String,
        isMe: Boolean,
        currentJobCards: List<CurrentJobProfileCard>,
        tags: List<Tagged>
    ) : this(
        personId,
        fullName,
        photoUrl,
        isMe,
        None,
        currentJobCards,
        tags,
        true,
        "",
        None,
        None
    )
}
