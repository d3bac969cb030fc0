/*
 * Bundles person-header, reaction and message binders with a list-host binder for injection; it
 * binds nothing itself, so callers use each through its public property.
 */
package di.providers

import app.post.item2.PostItemBinder
import app.post.item2.PostItemPersonHeaderBinder
import app.provider2.PostItemListHost
import app.provider2.PostItemMessageBinder
import javax.inject.Inject

class EducationRecordsPostBinder @Inject constructor(
    val headerPersonBinder: PostItemPersonHeaderBinder,
    val reactionsBinder: PostItemBinder,
    val messageBinder: PostItemMessageBinder,
    val educationRecordsBinder: PostItemListHost
)
