/*
 * An empty auto-disposable object whose disposal comes wholly from AutoDisposeDelegate.
 */
package app.sharedpost

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

class NoOpActions : AutoDisposable by AutoDisposeDelegate()
