/*
 * Hands a BackdropState to its consumer inside a Single, so the handoff happens when the Single is
 * subscribed, not when getSingle is called.
 */
package callbacks

import app.backdrop.BackdropStateConsumer
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import net.dorviria.domain.backdrop.BackdropState
import io.reactivex.rxjava3.core.Single

class BackdropStateStore(
    override val scope: ScreenStateDispatcher,
    private val backdropStateRepository: BackdropStateConsumer,
) : OneArgUseCase<BackdropState, Unit> {

    override fun getSingle(state: BackdropState): Single<Unit> {
        // An exception thrown by accept reaches subscribers as the Single's error.
        return Single.fromCallable { backdropStateRepository.accept(state) }
    }
}
