/*
 * Turns a stored promotion record into a Transition by running the repository's toPromotion
 * extension within the repository's scope.
 */
package promotion

import app.model.StatusRecord
import transition.Transition2 as Transition

class PromotionConverter(private val repository: PromotionRepositoryImpl) : (StatusRecord) -> Transition {
    override fun invoke(status: StatusRecord): Transition {
        return repository.run {
            status.toPromotion()
        }
    }
}
