/*
 * Sends a birthday to the profile API as a date string and, once the call completes, stores the
 * same Date in the local person store, emitting Unit.
 */
package app.domain.usecase

import api.client.ApiProvider
import api.client.ProfileApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.person2.PersonFieldSetter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * プロ生年月日のユースケース実装
 *
 */
class BirthdayUpdater(
		private val dispatcher: ScreenStateDispatcher,
		private val apiProvider: ApiProvider<ProfileApi>,
		private val store: PersonFieldSetter
): OneArgUseCase<Date, Unit> {

	override val scope: ScreenStateDispatcher get() {
		return dispatcher
	}

	override fun getSingle(birthday: Date): io.reactivex.rxjava3.core.Single<Unit>  {

		// Formats in the default time zone; for example 5 March 1990 becomes "1990-03-05", and
		// Locale.US keeps the digits ASCII.
		val birthdayStr = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(birthday)
		return this.apiProvider
				.get()
				.updateBirthday(birthdayStr)
				.doOnComplete { store.setBirthday(birthday) }
				.toSingleDefault(Unit)
	}

}
