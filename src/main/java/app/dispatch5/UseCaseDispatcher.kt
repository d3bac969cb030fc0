package app.dispatch5

import app.webview.RequestDelayer

/**
 * The screen's use case dispatcher under the name that most use cases and screens inject: it is a
 * ScreenStateDispatcher, so a use case's scope may be declared as either.
 */
open class UseCaseDispatcher(screenStateStore: RequestDelayer) : ScreenStateDispatcher(screenStateStore)
