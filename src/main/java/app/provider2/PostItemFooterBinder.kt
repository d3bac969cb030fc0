/*
 * Passes the post item actions to ActivityModule and adds nothing of its own.
 */
package app.provider2

import app.post.holder.ActivityModule
import postactions.PostItemActions

internal class PostItemFooterBinder(postItemActions: PostItemActions) : ActivityModule(postItemActions)
