package app.feed2

import app.dispatch5.OneArgUseCase

/**
 * A one-argument use case that takes an Int, passed on as the page or offset of the feed, and
 * yields a Unit.
 */
interface FeedSource : OneArgUseCase<Int, Unit>
