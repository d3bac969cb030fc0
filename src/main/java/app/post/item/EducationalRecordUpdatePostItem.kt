/*
 * Models a feed post that lists education entries as a list of EducationalRecord values. The
 * interfaces it implements read generic properties, and each one is a getter over one constructor
 * field, so a copy with changed fields reports the new values. withIndex gives a renumbered copy
 * and leaves every other field as it was.
 */
package app.post.item

import app.post.item.FeedItem.*
import app.profile.card.Period
import core.option.Option
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

/**
 * 学歴情報を追加した投稿をモデル化したデータクラス
 *
 * @property message メッセージ本文
 * @property index 表示順の番号
 * @property postId 投稿 ID
 * @property likeCount いいね数
 * @property isAlreadyLiked 既にいいねしているか
 * @property commentCount コメント数
 * @property firstComment 最初のコメント
 */
data class EducationalRecordUpdatePostItem(
    val index: Int,
    override val postId: PostId,
    val postKind: FeedItemType,
    val subMessage: Option<MessageBody>,
    val header: FeedSource.Person,
    override val message: MentionableMessage,
    val educationalRecords: List<EducationalRecord>,
    val likeCount: Int,
    val isAlreadyLiked: Boolean,
    val commentCount: Int,
    val likedPersonMessage: Option<String>,
    val firstComment: Option<Comment>,
    val hasMoreComment: Boolean,
) : PostItem(),
    CountedItem,
    MessageItem,
    PersonSourceItem,
    MentionableItem,
    PinnedItem,
    SponsoredItem,
    CommentItem,
    PostIdItem,
    StatusItem {
    /**
     * count2 carries the display position, so an item at index 4 reports count2 4.
     */
    override val count2: Int get() = index
    override val owner: FeedItemType get() = postKind
    override val bodies: Option<MessageBody> get() = subMessage
    override val publisher: FeedSource.Person get() = header
    /**
     * statusCode holds the like count rather than a status, so 3 likes give statusCode 3.
     */
    override val statusCode: Int get() = likeCount
    /**
     * isExpanded reports whether the viewer already liked this post.
     */
    override val isExpanded: Boolean get() = isAlreadyLiked
    override val count: Int get() = commentCount
    override val labels: Option<String> get() = likedPersonMessage
    override val comments: Option<Comment> get() = firstComment

    /**
     * Because copy keeps all other fields, withIndex(5) on an item at index 2 gives an item equal
     * to it except that index is 5.
     */
    override fun withIndex(index: Int): PostItem =
        copy(index = index)

    /**
     * 学歴情報データクラス
     *
     * @property schoolName 学校名
     * @property faculty 学部
     * @property degree 学位
     * @property period 在学期間
     */
    data class EducationalRecord(
        val schoolName: String,
        val faculty: String,
        val degree: String,
        val period: Period,
    )
}
