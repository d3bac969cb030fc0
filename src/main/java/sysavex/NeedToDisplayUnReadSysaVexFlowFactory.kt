package sysavex

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single as s_2

class NeedToDisplayUnReadSysaVexFlowFactory(
  override val scope: ScreenStateDispatcher,
  private val repository: IsNeedToDisplayUnReadSysaVexRepository
): OneArgUseCase<Boolean, Unit> {
  /**
   * The write runs only when the returned s_2 is executed, not when getSingle is called.
   */
  override fun getSingle(arg: Boolean): s_2<Unit> {
    return s_2.fromCallable {
      repository.value = arg
    }
  }
}
