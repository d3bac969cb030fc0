/*
 * Each time it is invoked, it logs the item's delivery period kind through its owner's action
 * logger.
 */
package app.provider2

import app.post.item.NikkeiPostItem

internal class ShowPostMenuAction(
    private val owner: PostItemViewBinder,
    private val item: NikkeiPostItem,
) : () -> Unit {
    override fun invoke() {
        owner.actionLogger.logItemPosition(item.deliveryPeriodKind, impVersion = 157010040)
    }
}
