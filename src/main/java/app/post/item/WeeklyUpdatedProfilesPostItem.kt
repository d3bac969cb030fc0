/*
 * Models a system-sourced feed post listing profiles that were updated, each with one described
 * change. The post holds the system header as its source, a total count and the list of elements;
 * nothing here ties totalUpdatedProfilesCount to the list's size, so the two can differ. Each
 * UpdatedProfileElement pairs the person with an UpdatedInfo variant, and the variant determines
 * which data a message can be built from. Position handling matches other PostItems: a private
 * index read via count2 and replaced via withIndex.
 */
package app.post.item

import androidx.annotation.StringRes
import app.display.DisplayDepartmentTitle
import java.util.Date
import net.eightapp.R
import net.dorviria.domain.card.CardId
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import net.dorviria.domain.user.UserIcon

data class WeeklyUpdatedProfilesPostItem(
    private val index: Int,
    override val postId: PostId,
    override val message: MentionableMessage,
    val header: FeedItem.FeedSource.System,
    val totalUpdatedProfilesCount: Int,
    val updatedProfileElements: List<UpdatedProfileElement>
) : PostItem(), FeedItem.PostIdItem, FeedItem.CountedItem, FeedItem.SystemSourceItem, FeedItem.MentionableItem {
    /**
     * source exposes the same System header passed in, which is what SystemSourceItem consumers
     * read.
     */
    override val source: FeedItem.FeedSource.System get() = header


    /**
     * The private index is exposed only as count2, and withIndex below is the only way to change
     * it.
     */
    override val count2: Int get() = index

    override fun withIndex(index: Int): PostItem = copy(index = index)

    /**
     * One entry per updated profile, carrying the person's display fields plus exactly one
     * UpdatedInfo.
     */
    data class UpdatedProfileElement(
        // ユーザーに関する情報
        val personId: PersonId,
        val userIcon: UserIcon,
        val name: String,
        val company: String,

        // プロフィール更新に関する情報
        val updatedInfo: UpdatedInfo
    )

    /**
     * 更新されたプロフィールを列挙した時に、1つのプロフィールで変更された内容をそれぞれ保持している
     * 変更された項目名を文字列リソースIDとして保持
     *
     * 変更内容のデータも保持しているのでこれを元にメッセージを作れる
     */
    sealed class UpdatedInfo {
        // cardId is nullable in every variant, so consumers must handle an update with no card.
        // updateTitleResId is a string resource, and only the Card variant gives it a default
        // value.
        abstract val cardId: CardId?
        abstract val updateTitleResId: Int

        // 経歴期間の変更に必要な情報
        data class Card(
            @StringRes override val updateTitleResId: Int = R.string.feed_post_network_news_career_period,
            val careerFrom: Date,
            val careerTo: Date?,
            val companyName: String,
            val departmentAndTitle: DisplayDepartmentTitle,
            override val cardId: CardId?,
        ) : UpdatedInfo()

        // 日付を含まない名刺情報（company/department/title）の変更に必要な情報
        data class CardWithoutDate(
            @StringRes override val updateTitleResId: Int,
            val companyName: String,
            val departmentAndTitle: DisplayDepartmentTitle,
            override val cardId: CardId?,
        ) : UpdatedInfo()

        // 以前の状態と比較しない項目（フリーテキストなど）の変更に必要な情報
        data class FreeText (
            @StringRes override val updateTitleResId: Int,
            val text: String,
            val maxLines: Int,
            override val cardId: CardId?,
        ) : UpdatedInfo()

        // 以前の値（null の場合あり）と新しい値を持つ項目の変更に必要な情報
        data class OldAndNew (
            @StringRes override val updateTitleResId: Int,
            val old: String?,
            val new: String,
            override val cardId: CardId?,
        ) : UpdatedInfo()
    }
}
