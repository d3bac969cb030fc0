/*
 * Lets the user reorder career cards by dragging them up or down, and keeps each move inside its
 * own job group. Swiping is turned off. On each move, onMove reads every item from the shared
 * TaltaTiaStore2. It checks that the dragged row and the target row are draggable content with the
 * same job status. It then turns both adapter positions into indexes within that group and passes
 * them to the current-job or past-job mover.
 */
package net.dorviria.component.myPage.ui.taltaTia

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.profile.card.JobType
import career.cards.CardListItem
import career.cards.TaltaTiaStore2
import app.domain.usecase.CurrentJobCardIdsLoader
import app.domain.usecase.PastJobCardIdsLoader

class DraggableCareerTouchHelperCallback(
    val currentJobMover: CurrentJobCardIdsLoader,
    val pastJobMover: PastJobCardIdsLoader,
    val myPageTaltaTiaStore: TaltaTiaStore2
) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    /**
     * Example: store rows [header, current A, current B, header, past C] and dragging position 2
     * onto 1. Both rows are CURRENT_JOB, and the current rows sit at positions 1 and 2, so the
     * call is currentJobMover.move(1, 0). Mixed groups, or non-draggable rows whose status is
     * null, return false, so the move is refused.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        // Indexing this snapshot by adapter position assumes the store order matches the adapter
        // order.
        val taltaTiaItems = (0 until myPageTaltaTiaStore.size).map { myPageTaltaTiaStore.get(it) }

        val dragItem = (taltaTiaItems[fromPosition] as? CardListItem.TaltaTiaItemContent.DraggableContent)?.taltaTiaItem?.jobStatus
        val targetItem = (taltaTiaItems[toPosition] as? CardListItem.TaltaTiaItemContent.DraggableContent)?.taltaTiaItem?.jobStatus

        // 今の会社を移動
        if (dragItem == JobType.CURRENT_JOB && targetItem == JobType.CURRENT_JOB) {
            val iterableWithIndex = taltaTiaItems.mapIndexed { index, item -> index to item }

            // The dragged row is already known to be CURRENT_JOB, so it is among the filtered rows
            // and indexOfFirst finds it.
            val currentJobFromPosition = iterableWithIndex.filter {
                ((it.second as? CardListItem.TaltaTiaItemContent.DraggableContent)?.taltaTiaItem?.jobStatus
                        == JobType.CURRENT_JOB)
            }.indexOfFirst { it.first == fromPosition }

            val currentJobToPosition = iterableWithIndex.filter {
                ((it.second as? CardListItem.TaltaTiaItemContent.DraggableContent)?.taltaTiaItem?.jobStatus
                        == JobType.CURRENT_JOB)
            }.indexOfFirst { it.first == toPosition }

            currentJobMover.move(currentJobFromPosition, currentJobToPosition)
            return true
        }

        // 過去の会社を移動
        if (dragItem == JobType.PAST_JOB && targetItem == JobType.PAST_JOB) {
            val iterableWithIndex = taltaTiaItems.mapIndexed { index, item -> index to item }

            val pastJobFromPosition = iterableWithIndex.filter {
                ((it.second as? CardListItem.TaltaTiaItemContent.DraggableContent)?.taltaTiaItem?.jobStatus
                        == JobType.PAST_JOB)
            }.indexOfFirst { it.first == fromPosition }

            val pastJobToPosition = iterableWithIndex.filter {
                ((it.second as? CardListItem.TaltaTiaItemContent.DraggableContent)?.taltaTiaItem?.jobStatus
                        == JobType.PAST_JOB)
            }.indexOfFirst { it.first == toPosition }

            pastJobMover.move(pastJobFromPosition, pastJobToPosition)
            return true
        }

        return false
    }

    /**
     * The swipe direction flags are 0, so this callback never fires.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }
}
