package app.card2

import api.client.ApiProvider
import api.client.ProfileApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.person2.PersonFieldSetter
import io.reactivex.rxjava3.core.Single
import person.gender.Gender

/**
 * Updates the user's gender on the server (my_profile[gender], the gender's raw value) and, once
 * the server has taken it, in the own profile (the twin of BirthdayUpdater for the birthday).
 */
class GenderSource(
    private val dispatcher: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<ProfileApi>,
    private val store: PersonFieldSetter
) : OneArgUseCase<Gender, Unit> {

    override val scope: ScreenStateDispatcher get() = dispatcher

    override fun getSingle(gender: Gender): Single<Unit> =
        apiProvider.get()
            .updateGender(gender.rawValue)
            .doOnComplete { store.setCardImage(gender) }
            .toSingleDefault(Unit)
}
