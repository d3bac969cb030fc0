/*
 * A callable that passes its shared-link post item to the binder's impression logger whenever it
 * is invoked.
 */
package post.item.binding

import app.post.item.SharedLinkPostItem

class EventLikeAction(val binder: SharedLinkPostItemBinder, val postItem: SharedLinkPostItem) : () -> Unit {
    override fun invoke() {
        binder.impressionLogger.onPostItem(postItem)
    }
}
