package app.feed3

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

/**
 * Listener with no behaviour beyond being disposable.
 */
class NoOpListener : AutoDisposable by AutoDisposeDelegate()
