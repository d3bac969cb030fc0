package di.providers

import android.content.Context
import net.dorviria.domain.post.PostId
import app.person2.PersonIdMatcher
import app.mention.PostCommentActions
import app.post.item2.MentionSpanBinder
import app.factory.CompanyLogoBinder
import app.factory.UserIconBinder

/**
 * Post Detailに必要な依存関係
 */
class PostDetailDependencies(
    val context: Context,
    val postId: PostId,
    val userIconBinder: UserIconBinder,
    val userNameBinder: CompanyLogoBinder,
    val contentBinder: MentionSpanBinder,
    val linkHandler: PersonIdMatcher,
    val postDetailActions: PostCommentActions,
)
