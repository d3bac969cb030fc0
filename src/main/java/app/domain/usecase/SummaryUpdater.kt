package app.domain.usecase

import api.client.ApiProvider
import api.client.ProfileApi
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import app.person2.PersonFieldSetter
import app.card.getString

/**
 * プロ概要のユースケース実装
 *
 */
class SummaryUpdater(
		private val dispatcher: ScreenStateDispatcher,
		private val apiProvider: ApiProvider<ProfileApi>,
		private val store: PersonFieldSetter
): TwoArgUseCase<String, Boolean, Boolean> {

	override val scope: ScreenStateDispatcher get() {
		return dispatcher
	}

	/**
	 * Emits the isTeam flag that was passed in, not the server value, after the callback has run
	 * on the mapped content.
	 */
	override fun getSingle(summary: String, isTeam: Boolean): io.reactivex.rxjava3.core.Single<Boolean> {

		// update summary
		return this.apiProvider
				.get()
				.updateCareerSummary(summary, isTeam)
				.map { it.get("career_summary").getString("content") }
				.doOnSuccess { store.setFullName(it) }
				.map(ConstantBooleanFunction(isTeam))
	}

	/**
	 * Runs the update with the given progress display; the dispatcher reports the result (whether
	 * the summary was also posted).
	 */
	operator fun invoke(summary: String, isTeam: Boolean, progressType: app.dispatch5.ProgressType) =
		executeWithProgress(summary, isTeam, progressType)

}
