package welrerio.exchange

import zb.m_2

/**
 * View contract: actions() streams user-driven actions, dispatch() pushes one action back to the
 * view.
 */
interface ExchangeView {
    fun actions(): m_2<ExchangeAction>
    fun dispatch(action: ExchangeAction)
}
