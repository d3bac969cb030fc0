package app.sharedpost

import app.rx.dispatch.AutoDisposable

/**
 * Has no members of its own; it only declares AutoDisposable.
 */
class NoOpActions : AutoDisposable
