/*
 * Feed request type: a SingleUseCase whose result is Unit.
 */
package feed

import app.dispatch5.SingleUseCase

interface PostFeedRequest : SingleUseCase<Unit>
