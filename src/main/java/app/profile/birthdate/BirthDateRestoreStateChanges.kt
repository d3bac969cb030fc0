package app.profile.birthdate

import io.reactivex.rxjava3.core.Observable
import java.util.Date

/** Each date stored in the editing store from now on (BirthDateEditingViewModel shows it). */
fun BirthDateRestoreState.observeChanges(): Observable<Date?> = relay.hide()
