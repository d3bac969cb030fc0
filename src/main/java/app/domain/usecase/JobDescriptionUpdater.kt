/*
 * Sends a job description to the profile API and, once the call completes, passes the same string
 * to the local person store, emitting Unit.
 */
package app.domain.usecase

import api.client.ApiProvider
import api.client.ProfileApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.person2.PersonFieldSetter

/**
 * 職務内容更新のユースケース実装
 *
 */
class JobDescriptionUpdater(
		private val dispatcher: ScreenStateDispatcher,
		private val apiProvider: ApiProvider<ProfileApi>,
		private val store: PersonFieldSetter
): OneArgUseCase<String, Unit> {

	override val scope: ScreenStateDispatcher get() {
		return dispatcher
	}

	override fun getSingle(jobDescription : String): io.reactivex.rxjava3.core.Single<Unit>  {

		// If the API call fails, the error reaches the Single and the store is left untouched.
		return this.apiProvider
				.get()
				.updateJobDescription(jobDescription)
				.doOnComplete { store.setPhotoUrl(jobDescription) }
				.toSingleDefault(Unit)
	}

}
