/*
 * Holds a system-sourced post listing people and their skill tags, exposing header as source and
 * index as count2.
 */
package app.post.item

import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import net.dorviria.domain.user.UserIcon
import label.LocalizedText

data class UpdatedSkillTagPostItem(
    val index: Int,
    override val postId: PostId,
    override val message: MentionableMessage,
    val header: FeedItem.FeedSource.System,
    val skillTaggedPerson: List<SkillTaggedPerson>
) : PostItem(), FeedItem.PostIdItem, FeedItem.CountedItem, FeedItem.SystemSourceItem, FeedItem.MentionableItem {
    /**
     * Because count2 reads index, copies made by withIndex change it as well.
     */
    override val count2: Int get() = index
    override val source: FeedItem.FeedSource.System get() = header

    /**
     * copy replaces only index; other fields, including the list, are carried over unchanged.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)

    /**
     * One tagged person with display fields and localized skill names.
     */
    data class SkillTaggedPerson(
        val personId: PersonId,
        val photoImage: UserIcon,
        val name: String,
        val companyName: String,
        val title: String,
        val department: String,
        val skillNames: List<LocalizedText>
    )
}
