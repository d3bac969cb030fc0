package app.functions

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase
import io.reactivex.rxjava3.functions.Consumer

/**
 * Release action of a dispatched use case run (the disposer of its Single.using). It runs after
 * the success or error consumer; a use case still pending then was disposed before it ended, so it
 * is unregistered and a Canceled event is published. kind is the dispatcher's action number (13).
 */
class DispatcherUseCaseAction(
    private val dispatcher: ScreenStateDispatcher,
    private val useCase: UseCase,
    private val kind: Int
) : Consumer<Any> {
    override fun accept(resource: Any) {
        if (dispatcher.pendingUseCases.remove(useCase)) {
            dispatcher.screenStates.accept(UseCase.UseCaseEvent.Canceled(useCase))
        }
    }
}
