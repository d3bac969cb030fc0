package birthdate

import api.client.ApiProvider
import api.client.ProfileApi
import app.person2.PersonFieldSetter
import app.profile.birthdate.BirthDateRestoreState
import io.reactivex.rxjava3.core.Single
import java.util.Date

/**
 * The birth date being edited on the my page (kept in [editing] until it is registered) and its
 * registration: the profile API's birthday field, then the own profile ([store]) once the server
 * took it, as BirthdayUpdater does for a date picked on the birthday-and-gender screen.
 */
class BirthDateRepository(
    private val editing: BirthDateRestoreState,
    private val apiProvider: ApiProvider<ProfileApi>,
    private val store: PersonFieldSetter
) {
    /** The date picked so far; null while none is. */
    fun getEditing(): Date? = editing.get()

    /** Sends [birthday] (the API's "yyyy-MM-dd" text) and stores the edited date on success. */
    fun saveEditing(birthday: String): Single<Unit> = apiProvider.get()
        .updateBirthday(birthday)
        .doOnComplete { store.setBirthday(editing.get()) }
        .toSingleDefault(Unit)
}
