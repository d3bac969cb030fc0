package app.image

import android.content.Context
import app.callbacks3.SwitchCallback
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.notification.FirebaseMessage
import io.reactivex.rxjava3.core.Single as SingleResult
class ImageLoader2(
    override val scope: UseCaseDispatcher,
    val context: Context
) : OneArgUseCase<FirebaseMessage, Unit> {

    override fun getSingle(arg: FirebaseMessage): SingleResult<Unit> {
        // The created single runs SwitchCallback with this use case, the message and the selector
        // 2.
        return SingleResult.create(SwitchCallback(this, arg, 2) as io.reactivex.rxjava3.core.SingleOnSubscribe<Unit>)
    }
}
