package app.feed2

import app.common.Completion
import app.dispatch5.OneArgUseCase

/**
 * A one-argument use case that takes an Int, passed on as the page or offset of the feed, and
 * yields a Completion.
 */
interface FeedSource : OneArgUseCase<Int, Completion>
