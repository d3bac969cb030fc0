package hiringpreview

import app.actionlog.ActionLogger
import app.chat.list.ChatNavigator
import app.factory.UserIconBinder
import app.image.glide.ImageLoader2

/**
 * What a hiring requirement preview under a chat message is bound with: the loaders of its cover
 * image and of the related people's icons, the action logger, and the room's navigator that opens
 * the requirement.
 */
class CardDataSource(
    val imageLoader: ImageLoader2,
    val userIconImageBinder: UserIconBinder,
    val actionLogger: ActionLogger,
    val actions: ChatNavigator,
)
