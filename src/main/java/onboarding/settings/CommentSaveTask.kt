/*
 * Writes the notice comment into the career form when the returned Single is subscribed; with
 * OnboardingSettingsStore this also emits NOTICE_COMMENT.
 */
package onboarding.settings

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import career.CareerForm
import io.reactivex.rxjava3.core.Single

class CommentSaveTask(
    override val scope: ScreenStateDispatcher,
    @JvmField val store: CareerForm,
) : OneArgUseCase<String, Unit> {

    override fun getSingle(comment: String): Single<Unit> {
        return Single.fromCallable { store.noticeComment = comment }
    }
}
