package app.mention

import app.post.item.PostItem

/**
 * Sends the action log of the post detail screen being shown, once per fresh start of the screen, with the
 * first post item it shows (PostDetailActivity). What the log carries (its action id and values) is not in
 * this tree: the screen's graph supplies the implementation (the other version's graph builds it as
 * CommentActionLogger over the app's ActionLogger).
 */
interface PostDetailShowActionLogger {
    fun sendShowLog(postItem: PostItem)
}
