package app.feed.mention

import app.dispatch5.OneArgUseCase

/**
 * Use case keyed by the nested Key2 type, yielding no result.
 */
interface PostIdMentionTarget : OneArgUseCase<PostIdMentionTarget.Key2, Unit> {
    class Key2
}
