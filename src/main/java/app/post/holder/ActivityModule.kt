package app.post.holder

import postactions.PostItemActions

/**
 * Base of the post item holders: keeps the item actions that their click handlers call.
 */
open class ActivityModule(val postItemActions: PostItemActions)
