/*
 * Display data for one exchanged person: an optional icon, link status, names, optional department
 * and title, and a card image.
 */
package app.cytatia

import app.person2.LinkStatusIcon
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.user.UserIcon

internal data class OnlineExchangedPerson(
  val userIcon: core.option.Option<UserIcon>,
  val linkStatusIcon: LinkStatusIcon,
  val userName: String,
  val companyName: String,
  val departmentAndTitle: String?,
  val cardImage: CardImage
)
