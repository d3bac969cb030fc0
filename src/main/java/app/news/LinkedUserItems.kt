package app.news

import app.mileno.MileNoUserItem
import app.model4.ShareScope
import app.person2.LinkStatusIcon
import com.google.gson.Gson
import core.option.Some
import net.dorviria.datasource.realm.entity.RealmNewsItem
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

/**
 * The users a linked-users news item names (its "linked_users" display item), as the rows of
 * NewsItemList. They are Eight users the viewer is now linked with, so each row carries the
 * linked icon and the user's icon, and no card image (the news item holds none). An entry
 * without a person id is left out (its row could open nothing).
 */
object LinkedUserItems {

    fun of(gson: Gson, newsItems: List<RealmNewsItem>): ArrayList<MileNoUserItem> {
        val newsItem = newsItems.firstOrNull() ?: return ArrayList()
        if (!newsItem.displayItems.containsKey("linked_users")) {
            return ArrayList()
        }
        return RealmNewsItem.parseLinkedUsers(gson, newsItem)
            .filter { it.personId != null }
            .mapTo(ArrayList()) { user ->
                MileNoUserItem(
                    personId = PersonId(user.personId!!),
                    personKind = ShareScope.EIGHT_USER,
                    linkStatusIcon = LinkStatusIcon.fromKind(ShareScope.EIGHT_USER, true),
                    cardImage = CardImage.NoImage,
                    companyName = user.company.orEmpty(),
                    department = user.department.orEmpty(),
                    title = user.title.orEmpty(),
                    nameOrUpdatingStatus = user.name.orEmpty(),
                    userIcon = Some(if (user.photoUrl.isNullOrEmpty()) UserIcon.NoImage else UserIcon.Url(user.photoUrl)),
                )
            }
    }
}
