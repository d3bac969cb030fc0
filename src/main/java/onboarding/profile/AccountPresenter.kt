/*
 * Binds the account step of onboarding: an email field prefilled from the profile, two password
 * fields, a birthday field and a submit button. The init block wires every listener once, using
 * RxBinding streams for focus and input validity and the onboarding status store for the chosen
 * birthday. The birthday lives only in that store: this presenter asks the listener to open a date
 * picker and redraws the text when the store reports a change. On submit, the raw field texts and
 * the stored or default birthday go to AccountListener.save.
 */
package onboarding.profile

import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.focusChanges
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.BiFunction
import net.eightapp.R
import net.dorviria.domain.store.profile.MyProfile
import net.dorviria.domain.store.profile.firstCardEmail
import app.rx.dispatch.ObservableExtensions.asObservable
import rx.combineInputs
import app.onboarding.OnboardingStatusStore
import java.util.Calendar
import java.util.Date

class AccountPresenter(
    view: View,
    myProfile: MyProfile,
    private val onboadingStatus: OnboardingStatusStore,
    private val action: AccountListener
) : AutoDisposable by AutoDisposeDelegate() {

    companion object {
        /**
         * Built once, when the class is loaded. Calendar.set(1980, 0, 1) gives 1 January 1980
         * because months are zero-based, while the time-of-day fields keep the values getInstance
         * had at that moment.
         */
        private val defaultBirthDate: Date = Calendar.getInstance()
            .apply { set(1980, 0, 1) }.time
    }

    private val emailLabel: TextView = view.findViewById(R.id.emailEditLabel)
    private val emailEdit: EditText = view.findViewById(R.id.emailEdit)
    private val passwordLabel: TextView = view.findViewById(R.id.passwordLabel)
    private val password = view.findViewById<EditText>(R.id.password1Edit)
    private val passwordCheck = view.findViewById<EditText>(R.id.password2Edit)
    private val birthDayLabel: TextView = view.findViewById(R.id.birthDayTextLabel)
    private val birthDayText: TextView = view.findViewById(R.id.birthDayText)
    private val submitButton: Button = view.findViewById(R.id.button)
    private val context: Context = view.context

    interface AccountListener {
        fun save(email: String, password1: String, password2: String, birthday: Date)
        fun openDatePicker(date: Date)
    }

    @ColorInt
    fun pickColor(isEmpty: Boolean): Int {
        return if (isEmpty) {
            ContextCompat.getColor(context, R.color.eight_blue)
        } else {
            Color.parseColor("#51000000")
        }
    }

    init {
        // init email
        emailEdit.setText(myProfile.firstCardEmail)

        emailEdit.focusChanges()
            .subscribeWithDispose { hasFocus ->
                emailLabel.setTextColor(pickColor(hasFocus))
            }

        // focusChanges emits the current focus on subscribe, so combineLatest fires at once, and
        // the single password label stays blue while either password field is focused.
        Observable.combineLatest(
            password.focusChanges(),
            passwordCheck.focusChanges(),
            BiFunction<Boolean, Boolean, Boolean> { hasFocus1, hasFocus2 -> hasFocus1 || hasFocus2 }
        )
            .subscribeWithDispose { hasFocus -> passwordLabel.setTextColor(pickColor(hasFocus)) }

        // The emitted flag drives submitButton.isEnabled, so save can only be reached while
        // combineInputs reports the inputs as valid.
        combineInputs(emailEdit, null, password, passwordCheck)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDispose { isValid ->
                submitButton.isEnabled = isValid
            }

        birthDayText.text = context.getString(R.string.v8_activity_international_profile_setting2_label_day_of_birth)
        birthDayText.setTextColor(ContextCompat.getColor(context, R.color.light_gray))
        // Clicking requests focus so the focus listener below opens the picker; if the field
        // already has focus or cannot take it, the picker opens directly.
        birthDayText.setOnClickListener {
            if (it.hasFocus() || !it.requestFocus()) {
                action.openDatePicker(onboadingStatus.birthDay ?: defaultBirthDate)
            }
        }

        // The emitted item is not used; the current birthDay is read back from the store. The
        // filter keeps the !! in map from failing, so a null birthday leaves the placeholder text
        // in place. Dates are formatted with the device's locale date format.
        asObservable(onboadingStatus.birthDayChanges)
            .filter { onboadingStatus.birthDay != null }
            .map { onboadingStatus.birthDay!! }
            .subscribeWithDispose { birthDay ->
                birthDayText.text = DateFormat.getDateFormat(context).format(birthDay)
            }

        birthDayText.focusChanges()
            .subscribeWithDispose { hasFocus ->
                if (hasFocus) {
                    action.openDatePicker(onboadingStatus.birthDay ?: defaultBirthDate)
                }
            }

        submitButton.setOnClickListener {
            val email = emailEdit.text.toString()
            val password1 = password.text.toString()
            val password2 = passwordCheck.text.toString()
            // If no date was ever picked, save receives the default 1980 date rather than null.
            val birthday = onboadingStatus.birthDay ?: defaultBirthDate
            action.save(email, password1, password2, birthday)
        }
    }
}
