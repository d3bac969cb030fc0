package app.post.item

import app.post.item.FeedItem.*
import core.option.Option
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId

/**
 * 現所属カードを追加した投稿の UI モデル
 *
 * @property message メッセージ本文
 * @property cardImage 投稿者の名刺画像
 * @property postId 投稿 ID
 * @property personId 投稿者 ID
 * @property cardId カード ID
 * @property updaterCompanyName 更新後の会社名
 * @property updaterDepartment 更新後の部署名
 * @property updaterTitle 更新後の役職名
 * @property likeCount いいね数
 * @property isAlreadyLiked 既にいいねしている
 * @property commentCount コメント数
 * @property index 表示順の番号
 * @property likedPersonMessage ラベル
 * @property firstComment 最初のコメント
 * @property hasMoreComment さらにコメントがあるか
 */
data class CurrentSubCardAddPostItem(
    val index: Int,
    override val postId: PostId,
    val postKind: FeedItemType,
    val subMessage: Option<MessageBody>,
    val header: FeedSource.Person,
    override val message: MentionableMessage,
    override val cardImage: CardImage,
    override val personId: PersonId,
    override val cardId: CardId,
    val updaterCompanyName: String,
    val updaterDepartment: String,
    val updaterTitle: String,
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
    PersonFeedItem,
    SponsoredItem,
    StatusItem,
    CommentItem,
    PostIdItem {
    override val count2: Int get() = index
    override val owner: FeedItemType get() = postKind
    override val bodies: Option<MessageBody> get() = subMessage
    override val publisher: FeedSource.Person get() = header
    override val statusCode: Int get() = likeCount
    override val isExpanded: Boolean get() = isAlreadyLiked
    override val count: Int get() = commentCount
    override val labels: Option<String> get() = likedPersonMessage
    override val comments: Option<Comment> get() = firstComment

    /**
     * Returns a copy in which only index differs, so every other field, including likeCount,
     * firstComment and hasMoreComment, carries over unchanged. The result is typed as PostItem, so
     * a caller renumbering a list never needs to know the concrete class. Because this is a data
     * class, the copy still compares equal to the original whenever the index is the same.
     */
    override fun withIndex(index: Int): PostItem =
        copy(index = index)
}
