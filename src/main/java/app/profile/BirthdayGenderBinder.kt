/*
 * Binds a gender label and a birthday label to two BehaviorSubjects seeded from the constructor
 * values. Subscriptions made in init rewrite each label when its subject emits. Clicking a label
 * opens a list dialog or a date picker and reports the choice through a callback. The
 * subscriptions are held by an AutoDisposeDelegate, and every AutoDisposable method forwards to
 * it.
 */
package app.profile

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.widget.TextView
import person.gender.Gender
import person.gender.GenderSetting
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import core.option.Option
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.mapNotNull
import java.util.Calendar
import java.util.Date

class BirthdayGenderBinder(
        textViewGender: TextView,
        textViewBirthday: TextView,
        gender: Gender,
        birthDay: Option<Date>,
        val onDateSelected: (Date) -> Unit,
        val onGenderSelected: (GenderSetting) -> Unit
) : AutoDisposable {

    companion object {
        // デフォルトの日付
        // 1980/01/01
        @JvmField
        val DEFAULT_DATE: Date = Calendar.getInstance().run {
            set(1980, Calendar.JANUARY, 1)
            // Calendar.getInstance starts from the current moment, and set changes only the date
            // fields. DEFAULT_DATE is therefore 1980-01-01 at the time of day the class was
            // loaded.
            time
        }
    }

    val disposables = AutoDisposeDelegate()

    val context: Context = textViewGender.context

    /**
     * A BehaviorSubject replays its latest value, so the init subscriptions fill both labels at
     * once.
     */
    val birthdaySubject: BehaviorSubject<Option<Date>> = BehaviorSubject.createDefault(birthDay)
    val genderSubject: BehaviorSubject<GenderSetting> = BehaviorSubject.createDefault(GenderSetting.fromGender(gender))

    init {

        // 性別表示TextView
        disposables.add(
            genderSubject
                .distinctUntilChanged()
                .map { it.toText(context) }
                .subscribe { textViewGender.text = it }
        )
        // distinctUntilChanged above skips repeated values, so choosing the current gender does
        // not rewrite the label.
        textViewGender.setOnClickListener {
            // The dialog rows follow values() order, so `which` indexes the same array the labels
            // came from.
            val settings = GenderSetting.values()
            AlertDialog.Builder(context)
                .setItems(settings.map { it.toText(context) }.toTypedArray()) { _, which ->
                    genderSubject.onNext(settings[which])
                    // The subject is updated before the callback runs, so the label already shows
                    // the new choice.
                    onGenderSelected(settings[which])
                }
                .show()
        }

        // 日付表示TextView
        disposables.add(
            birthdaySubject
                .mapNotNull { it.getOrNull() }
                .map { DateFormat.getDateFormat(context).format(it) }
                .subscribe { textViewBirthday.text = it }
        )
        // mapNotNull above drops empty Options, so with no birthday the label keeps whatever text
        // it had.
        textViewBirthday.setOnClickListener {
            // 未選択の場合はデフォルトの日付
            val calendar = Calendar.getInstance().apply {
                // With no stored birthday, the picker opens on DEFAULT_DATE.
                time = birthdaySubject.value?.getOrNull() ?: DEFAULT_DATE
            }
            // The picker gets the zero-based month from Calendar and returns one that Calendar.set
            // accepts unchanged.
            DatePickerDialog(
                context,
                { _, year, month, dayOfMonth ->
                    val date = Calendar.getInstance().apply { set(year, month, dayOfMonth) }.time
                    // Unlike the gender dialog, this only calls onDateSelected; birthdaySubject
                    // and the label are not updated here.
                    onDateSelected(date)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    override fun dispose() {
        // Delegates with a null key.
        disposables.dispose(null)
    }

    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
}
