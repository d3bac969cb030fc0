/*
 * Puts one of two actions behind a single one-argument use case, and which secondary constructor
 * built it picks the action: a ChatMemberSelectionActions target gives kind 0, a UserSettings
 * target gives kind 1.
 */
package app.chat2

import app.chat4.ChatMemberSelectionActions
import app.concurrent.tasks.BooleanCallable
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import net.dorviria.domain.person.PersonId
import user.settings.UserSettings

class PersonFlagUseCase private constructor(val kind: Int, val repo: ScreenStateDispatcher, val target: Any) : OneArgUseCase<Any, Any> {
    constructor(repo: ScreenStateDispatcher, target: UserSettings): this(1, repo, target)
    constructor(repo: ScreenStateDispatcher, target: ChatMemberSelectionActions): this(0, repo, target)
    override val scope get() = repo
    /**
     * Kind 0 casts input to PersonId inside the callable and runs removePerson on the io
     * scheduler. Other kinds cast input to Boolean when getSingle is called, not on subscribe, so
     * a wrong type throws at once.
     */
    override fun getSingle(input: Any): io.reactivex.rxjava3.core.Single<Any> = when (kind) {
        0 -> io.reactivex.rxjava3.core.Single.fromCallable<Any> { (target as ChatMemberSelectionActions).removePerson(input as PersonId); Unit }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        else -> io.reactivex.rxjava3.core.Single.fromCallable(BooleanCallable(this, input as Boolean, 2))
    }
}
