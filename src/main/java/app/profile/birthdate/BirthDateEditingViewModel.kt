/*
 * Turns the Date held in BirthDateRestoreState into an EditingBirthDate that pairs the date with
 * its display text, both for one-off reads through getValue and as a stream of changes through
 * observeChanges.
 */
package app.profile.birthdate

import android.text.format.DateFormat

import app.display.DisplayText
import app.webview.ValueSource

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable

import java.util.Date

import net.eightapp.R

class BirthDateEditingViewModel(
    private val repository: BirthDateRestoreState
) : ValueSource<EditingBirthDate?> {

    private val dateFormat = "yyyy/MM/dd"

    /**
     * A null date gets the unset placeholder resource, and any other date is formatted with the
     * pattern; for example, 5 March 1990 becomes 1990/03/05.
     */
    fun toEditingBirthDate(date: Date?): EditingBirthDate =
        if (date == null) {
            EditingBirthDate(
                date,
                DisplayText.Res(R.string.common_unset_placeholder, emptyList())
            )
        } else {
            EditingBirthDate(date, DisplayText.Raw(DateFormat.format(dateFormat, date).toString()))
        }

    override fun observeChanges(): Observable<EditingBirthDate?> =
        repository.observeChanges().toFlowable(BackpressureStrategy.LATEST).map { toEditingBirthDate(it) }.toObservable()

    override fun getValue(): EditingBirthDate? =
        toEditingBirthDate(repository.get())
}
