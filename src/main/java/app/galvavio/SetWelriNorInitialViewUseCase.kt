/*
 * Stores the chosen career initial view in the holder through a deferred Single run under the
 * given dispatcher scope.
 */
package app.galvavio

import app.welrinor.data.CareerInitialViewHolder
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.main.MainActivityInitialViewKind

class SetWelriNorInitialViewUseCase(
        private val dispatcher: ScreenStateDispatcher,
        private val welriNorInitialViewRepository: CareerInitialViewHolder
) : OneArgUseCase<MainActivityInitialViewKind.Career?, Any> {
    override fun getSingle(arg: MainActivityInitialViewKind.Career?): Single<Any> {
        return Single.fromCallable {
            // A null argument is passed through unchanged. The write happens only when the Single
            // is subscribed, not when getSingle is called.
            welriNorInitialViewRepository.setCareer(arg)
        }
    }

    /**
     * Returns the dispatcher given at construction.
     */
    override val scope: ScreenStateDispatcher get() {
        return dispatcher
    }
}
