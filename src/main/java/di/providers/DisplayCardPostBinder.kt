/*
 * Bundles person-header, reaction and message binders with an image binder for injection; it binds
 * nothing itself, so callers drive each binder through its public property.
 */
package di.providers

import app.post.item2.PostItemBinder
import app.post.item2.PostItemPersonHeaderBinder
import app.provider2.PostItemImageBinder
import app.provider2.PostItemMessageBinder
import javax.inject.Inject

class DisplayCardPostBinder @Inject constructor(
    val headerPersonBinder: PostItemPersonHeaderBinder,
    val reactionsBinder: PostItemBinder,
    val messageBinder: PostItemMessageBinder,
    val addContentBinder: PostItemImageBinder
)
