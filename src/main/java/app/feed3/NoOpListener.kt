package app.feed3

import app.rx.dispatch.AutoDisposable

/**
 * Listener with no behaviour beyond being disposable.
 */
class NoOpListener : AutoDisposable
