/*
 * Use case whose Single clears the LabelSelection lazily: clear() runs on each subscription, and
 * anything it throws arrives as onError.
 */
package request

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import scan.LabelSelection
import io.reactivex.rxjava3.core.Single

class RequestSource(
    override val scope: ScreenStateDispatcher,
    val scheduler: LabelSelection,
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> {
        return Single.fromCallable { scheduler.clear() }
    }
}
