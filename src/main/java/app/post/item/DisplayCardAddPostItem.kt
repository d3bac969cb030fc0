package app.post.item

import app.post.item.FeedItem.*
import core.option.Option
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId

/**
 * 表示用の名刺を追加した投稿の UI モデル
 *
 * @property index 表示順の番号
 * @property message メッセージ本文
 * @property cardImage 投稿者の名刺画像
 * @property postId 投稿 ID
 * @property personId 投稿者 ID
 * @property cardId カード ID
 * @property updaterCompanyName 更新後の会社名
 * @property updaterDepartment 更新後の部署名
 * @property updaterTitle 更新後の役職名
 * @property updaterAddress 更新後の所在地
 * @property likeCount いいね数
 * @property isAlreadyLiked 既にいいねしている
 * @property commentCount コメント数
 * @property likedPersonMessage いいねしたユーザーの表示名
 * @property firstComment 最初のコメント
 * @property hasMoreComment さらにコメントがあるか
 */
data class DisplayCardAddPostItem(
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
    val updaterAddress: String,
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
     * Returns a copy with a new index and leaves every other field as it was, updaterAddress
     * included. This lets a list be renumbered after items are inserted or removed without
     * rebuilding each item. The return type is PostItem, so renumbering code works on the base
     * type and never needs this concrete class.
     */
    override fun withIndex(index: Int): PostItem =
        copy(index = index)
}
