package app.navigation4

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.mapping2.PathsFetchTask
import app.post.display.DisplayMode
import app.scheduling.Schedulers
import store.InvitationCandidatePersonsStore
import user.settings.UserSettings
import io.reactivex.rxjava3.core.Single
class ChangeNavigationKindUseCase internal constructor(
    override val scope: ScreenStateDispatcher,
    val helper: UserSettings
) : OneArgUseCase<DisplayMode, *> {

    /**
     * Builds a fresh task and store on every call.
     */
    override fun getSingle(arg: DisplayMode): Single<*> {
        val t = PathsFetchTask(this, arg, 3)
        val s = InvitationCandidatePersonsStore(t)

        // The work subscribes on a new thread, not on the caller's thread.
        return s.subscribeOn(Schedulers.newThread)
    }
}
