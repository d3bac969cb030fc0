package app.factory

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.backdrop.BackdropStateSource
import callbacks.BackdropStateStore

/**
 * Holds the state source and handler for the sheet callback; disposal is delegated to
 * AutoDisposeDelegate.
 */
class BackdropDisposables(
        val backdropStateStore: BackdropStateSource,
        val stateHandler: BackdropStateStore
) : AutoDisposable by AutoDisposeDelegate()
