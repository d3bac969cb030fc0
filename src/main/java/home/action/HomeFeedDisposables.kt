/*
 * Holds the home feed actions, two count sources and a release feature gate, and disposes through
 * its own AutoDisposeDelegate.
 */
package home.action

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.ReleaseFeatureGate
import stream.CountFeed
import stream.CountStream

internal class HomeFeedDisposables(
    val home: HomeFeedActions,
    val cardRepository: CountFeed,
    val postRepository: CountStream,
    val logger: ReleaseFeatureGate,
) : AutoDisposable by AutoDisposeDelegate()
