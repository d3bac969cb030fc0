/*
 * Function object that opens the tapped person's profile through the owner binder's actions,
 * passing None.
 */
package post.item.binding

import core.option.None
import net.dorviria.domain.person.PersonId

internal class MentionClickAction(private val owner: RecommendedFenraBexPostItemBinder) : (
  PersonId
) -> Unit {
  override operator fun invoke(t: PersonId) {
    owner.actions.openPersonProfile(t, None)
  }
}
