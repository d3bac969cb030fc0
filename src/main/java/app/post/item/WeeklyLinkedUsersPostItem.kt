/*
 * Models a system-generated weekly feed post about users linked within a date range. It carries
 * new and total counts plus lists of linked users and friends. The post reaches the feed
 * interfaces through getter overrides. Its two nested row types implement
 * PersonIdentity.PersonListItem, so they can be listed like other people. They differ in their
 * fixed defaults: LinkedUser carries a supplied icon and a LINKED status, while Friend has no icon
 * and status NONE.
 */
package app.post.item

import app.post.item.FeedItem.*
import app.model4.ShareScope
import app.person2.LinkStatusIcon
import app.person2.PersonIdentity
import app.profile.card.EntryStatus
import app.scanstatus.ScanStatus
import core.option.None
import core.option.Option
import java.util.Date
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import net.dorviria.domain.user.UserIcon

data class WeeklyLinkedUsersPostItem(
    val index: Int,
    override val postId: PostId,
    override val message: MentionableMessage,
    val header: FeedSource.System,
    val newLinkedUserCount: Int,
    val totalLinkedUserCount: Int,
    val linkedUsers: List<LinkedUser>,
    val friends: List<Friend>,
    val targetPeriodFrom: Date,
    val targetPeriodTo: Date
) :
    PostItem(),
    PostIdItem,
    CountedItem,
    SystemSourceItem,
    MentionableItem {

    /**
     * Mirrors index, so the value changes only through a copy made by withIndex.
     */
    override val count2: Int
        get() = index

    /**
     * Exposes the system header as the post's source.
     */
    override val source: FeedSource.System
        get() = header

    data class Friend(
        override val personId: PersonId,
        override val personKind: ShareScope,
        override val nameOrUpdatingStatus: String,
        override val companyName: String,
        override val title: String,
        override val department: String,
        override val cardImage: CardImage,
    ) : PersonIdentity.PersonListItem {
        /**
         * Returns the personId itself, typed as Any, so comparing ids follows PersonId equality.
         */
        override val id: Any
            get() = personId
        override val userIcon: Option<UserIcon> = None
        override val linkStatusIcon: LinkStatusIcon = LinkStatusIcon.NONE
        override val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus> = None
        override val sticky: Option<ScanStatus.TintedScanStatus> = None
        override val alert: Option<String> = None
    }

    /**
     * Copies the post with a new index. The lists and both Date objects are handed to the copy as
     * the same references.
     */
    override fun withIndex(index: Int): PostItem {
        return copy(index = index)
    }

    data class LinkedUser(
        override val personId: PersonId,
        override val personKind: ShareScope,
        override val userIcon: Option<UserIcon>,
        override val nameOrUpdatingStatus: String,
        override val companyName: String,
        override val title: String,
        override val department: String,
        override val cardImage: CardImage,
    ) : PersonIdentity.PersonListItem {
        override val id: Any
            get() = personId
        /**
         * Fixed to LINKED for every linked user. The remaining defaults are None, so these rows
         * carry no entry status, sticky state or alert.
         */
        override val linkStatusIcon: LinkStatusIcon = LinkStatusIcon.LINKED
        override val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus> = None
        override val sticky: Option<ScanStatus.TintedScanStatus> = None
        override val alert: Option<String> = None
    }
}
