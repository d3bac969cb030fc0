package sysavex

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single

class NeedToDisplayUnReadSysaVexFlowFactory(
  override val scope: ScreenStateDispatcher,
  private val repository: IsNeedToDisplayUnReadSysaVexRepository
): OneArgUseCase<Boolean, Unit> {
  /**
   * The write runs only when the returned Single is executed, not when getSingle is called.
   */
  override fun getSingle(arg: Boolean): Single<Unit> {
    return Single.fromCallable {
      repository.value = arg
    }
  }
}
