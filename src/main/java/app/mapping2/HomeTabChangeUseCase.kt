/*
 * Pushes the chosen home tab into the shared tab-change relay, deferred in a Single so nothing is
 * sent until someone subscribes.
 */
package app.mapping2

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import home.card.HomeTab
import home.card.HomeTabChangeSubject

class HomeTabChangeUseCase(
    override val scope: ScreenStateDispatcher,
    private val homeTabChangeRepository: HomeTabChangeSubject
) : OneArgUseCase<HomeTab, Unit> {

    override fun getSingle(kind: HomeTab): io.reactivex.rxjava3.core.Single<Unit> =
        io.reactivex.rxjava3.core.Single.fromCallable {
            homeTabChangeRepository.tabChanges
                .accept(kind)
        }
}
