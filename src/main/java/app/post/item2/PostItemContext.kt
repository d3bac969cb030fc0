/*
 * Bundles the card post list actions with an Android Context as one injectable dependency.
 */
package app.post.item2

import android.content.Context
import javax.inject.Inject
import postactions.CardPostItemActions

class PostItemContext
@Inject constructor(
    val postItemListActions: CardPostItemActions,
    val context: Context
)
