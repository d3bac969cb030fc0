/*
 * View contract: a stream of actions out and a method that takes actions in.
 */
package welrerio.exchange

import io.reactivex.rxjava3.core.Observable

interface ExchangeView {
    fun actions(): Observable<ExchangeAction>
    fun dispatch(action: ExchangeAction)
}
