/*
 * Groups the ad feed store and the two action loggers used by a session.
 */
package app.session

import app.actionlog.ActionLogBuffer
import app.actionlog.FeedActionLogger
import app.ad2.AdFeedStore

class SessionDependencies(
        val repository: AdFeedStore,
        val feedImpressionLogger: FeedActionLogger,
        val oneTimeActionLogger: ActionLogBuffer
)
