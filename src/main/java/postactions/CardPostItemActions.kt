/*
 * Extends PostItemActions with person detail, single-post and person-card navigation, which
 * ForwardingPostItemActions implements.
 */
package postactions

import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId

interface CardPostItemActions : PostItemActions {
    fun openPersonDetail(personId: PersonId)
    fun openPost(postId: PostId)
    fun openPersonCard(personId: PersonId, cardId: CardId)
}
