/*
 * Lets the user edit their own gender and birthday. onCreate reads both values from the own
 * profile in Realm and builds a binder over two text views, whose callbacks open a date picker or
 * a single-choice gender dialog. The dialog callbacks push the chosen value into the binder, log
 * it and start the matching update use case. Both use cases report through one shared dispatcher,
 * whose success events are told apart by use case to pick the toast; that subscription lives until
 * onDestroy.
 */
package net.dorviria.ui.myProfile.edit.birthdayAndGender

import app.view.CloseIconStyle
import app.view.updateActionBarTitle
import app.actionlog.ActionLogger
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.model5.RealmProvider
import person.gender.Gender
import person.gender.GenderSetting
import airship.AutoDisposeHost as ScreenHost
import card.view.CardRepository
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.common.ui.dialogs.SpinnerDatePickerDialogFragment
import net.dorviria.ui.splash.SplashActivity
import core.option.Some
import core.option.toOption
import app.preferences.AppPreferences
import app.profile.BirthdayGenderBinder
import app.domain.usecase.BirthdayUpdater
import app.card2.GenderSource
import app.dispatch5.ProgressType
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase.UseCaseEvent
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Dialog fragments shown here deliver their results through the callback interfaces this activity
 * implements.
 */
class EditBirthdayAndGenderActivity : EightBaseActivity(), AutoDisposable by AutoDisposeDelegate(), SpinnerDatePickerDialogFragment.Callbacks,
    ScreenHost, AlertDialogFragment.DialogCallbacks {

    private val context = this@EditBirthdayAndGenderActivity

    /**
     * Built in onCreate rather than injected, because it needs the views and the profile values
     * read there.
     */
    lateinit var presenter: BirthdayGenderBinder
    @Inject lateinit var updateGenderUseCase: GenderSource
    @Inject lateinit var updateBirthdayUseCase: BirthdayUpdater
    @Inject lateinit var useCaseDispatcher: ScreenStateDispatcher
    @Inject lateinit var sharedPreferences: AppPreferences
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var activityIntentResolver: NavigationIntents
    @Inject lateinit var meInfoRepository: CardRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_birthday_and_gender)
        // Must run before the binder is built, because building it reads through meInfoRepository.
        injectFromAppComponent()
        val genderText: TextView = findViewById(R.id.gender_text)
        val birthdayText: TextView = findViewById(R.id.birthday_text)

        //性別と誕生日のビューとPresenterを作る
        presenter = BirthdayGenderBinder(
            genderText,
            birthdayText,
            meInfoRepository.realmManager.read { it.gender },
            meInfoRepository.realmManager.read { it.birthDate }.toOption(),
            { openDatePicker(it) },
            { openGenderSelector(it) }
        )

        addChild(presenter)
        getSupportActionBar()?.let { actionBar ->
            val closeStyle = CloseIconStyle.DEFAULT
            setTitle(
                actionBar,
                actionBar.themedContext.getString(R.string.v8_activity_edit_birthday_and_gender_title),
                closeStyle
            )
        }

        // Only success events pass, so failed updates never reach handleUpdateResult.
        useCaseDispatcher
            .stateFlow()
            .filter { isUpdateSuccessEvent(it) }
            .subscribe { result ->
                handleUpdateResult(this, result)
            }.autoDispose()
    }

    override fun onDatePickerDialogClicked(dialogKey: String?, bundle: Bundle?, which: Int) {
        if (bundle == null) return
        // Defaults apply when a key is missing. The month is zero-based as in Calendar, so 0 is
        // January.
        val year = bundle.getInt("year", 1980)
        val monthOfYear = bundle.getInt("month", 0)
        val dayOfMonth = bundle.getInt("day", 1)

        val c = Calendar.getInstance()
        // Sets the date to midnight through Calendar.set(year, month, day, hour, minute, second),
        // and the milliseconds keep their current value. For example, year 2000, month 4 and day
        // 15 give 15 May 2000 00:00:00.
        c[year, monthOfYear, dayOfMonth, 0, 0] = 0
        // A date later than now is rejected with an error dialog. Today's date at midnight is
        // earlier than now, so it is accepted.
        if (Calendar.getInstance().before(c)) { // 未来の日付が選択されてたら
            DialogShortcuts.showOkWithFragment(
                supportFragmentManager,
                null,
                R.string.v8_dialog_title_error_string,
                R.string.v8_activity_others_profile_edit_date_error,
                ""
            )
            return
        }
        // The text shows the new date at once, before the update runs.
        presenter.birthdaySubject.onNext(Some(c.time))
        actionLogger.showStringResource(R.string.action_log_profile_update_birthday)
        updateBirthdayUseCase.executeWithProgress(c.time, ProgressType.DELAYED)
    }

    override fun onDatePickerDialogCancelled(dialogKey: String?, bundle: Bundle?) {}

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onDialogClicked(dialogKey: String?, bundle: Bundle?, which: Int, checked: Boolean) {
        if (dialogKey == DIALOG_KEY_GENDER_SELECTOR) {
            // which is the chosen list item and is matched against GenderSetting.index. No match
            // leaves everything unchanged, and requireNotNull throws if the matched setting has a
            // null gender.
            val gender = GenderSetting.values().find { it.index == which } ?: return
            presenter.genderSubject.onNext(gender)
            actionLogger.showStringResource(R.string.action_log_profile_update_gender)
            updateGenderUseCase.executeWithProgress(requireNotNull(gender.gender), ProgressType.DELAYED)
        }
        else if (dialogKey == DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP &&
            which == DialogInterface.BUTTON_POSITIVE
        ) {
            startHomeActivity()
        }
    }

    override fun onDialogCancelled(dialogKey: String?, bundle: Bundle?) {}

    /**
     * The action bar's home arrow closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    /**
     * 誕生日を編集するDialogを開く
     * @param date 選択がデフォルトとなる日付
     */
    private fun openDatePicker(date: Date) {
        SpinnerDatePickerDialogFragment.newInstance(date, true, null).show(supportFragmentManager, "")
    }

    /**
     * 性別を編集するDialogを開く
     */
    private fun openGenderSelector(genderSetting: GenderSetting) {
        val genderStrings =
            context.resources.getStringArray(R.array.v8_activity_edit_birthday_and_gender_gender_array)
        AlertDialogFragment.Builder().apply {
            cancelable = true
            // Preselects the current setting's index. The dialog is shown under
            // DIALOG_KEY_GENDER_SELECTOR, the key that onDialogClicked checks.
            withSingleChoiceItems(genderStrings, genderSetting.index)
        }.build().show(supportFragmentManager, DIALOG_KEY_GENDER_SELECTOR)
    }

    private fun startHomeActivity() {
        // The app is restarted through the splash screen, and this screen is closed so that it
        // does not stay on the back stack.
        val intent = SplashActivity.newIntent(this)
        startActivity(intent)
        finish()
    }

    companion object {
        private const val DIALOG_KEY_GENDER_SELECTOR = "DIALOG_KEY_SELECT_GENDER"
        private const val DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP = "DIALOG_KEY_FIRST_PROFILE_FINISH_POPUP"

        @JvmStatic
        fun createIntent(context: Context): Intent = getIntent(context)

        /** 自身のインスタンスを生成するIntentを取得する */
        fun getIntent(context: Context): Intent = Intent(context, EditBirthdayAndGenderActivity::class.java)

        private fun isUpdateSuccessEvent(useCaseEvent: UseCaseEvent): Boolean = useCaseEvent is UseCaseEvent.Success<*>

        private fun handleUpdateResult(
            activity: EditBirthdayAndGenderActivity,
            useCaseEvent: UseCaseEvent
        ) {
            // Both use cases share the dispatcher, so the event's use case is compared to each
            // injected instance to choose the message. Events from any other use case on that
            // dispatcher match neither branch and show nothing.
            if (useCaseEvent.useCase == activity.updateGenderUseCase) {
                val message =
                    activity.getString(R.string.v8_activity_edit_birthday_and_gender_updated_gender)
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            } else if (useCaseEvent.useCase == activity.updateBirthdayUseCase) {
                val message =
                    activity.getString(R.string.v8_activity_edit_birthday_and_gender_updated_birthday)
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}

/**
 * Fills the screen's injected fields from the app component: both update use cases and the screen
 * share the graph's use case dispatcher (the screen tells their results apart by use case); the
 * own profile is read through the card repository's Realm.
 */
private fun EditBirthdayAndGenderActivity.injectFromAppComponent() {
    val component = app.di.ComponentHolder.getComponent()
    val dispatcher = component.useCaseDispatcher()
    val profileApi = component.api(api.client.ProfileApi::class.java)
    val profileWriter = app.person6.PersonProfileWriter(component.realmProvider())
    sharedPreferences = AppPreferences(component.sharedPreferences, component.syncManager)
    meInfoRepository = CardRepository(
        component.cardSqliteDataSource(),
        displaycard.DisplayCardConditionRepository(sharedPreferences),
        component.realmProvider()
    )
    updateGenderUseCase = GenderSource(dispatcher, profileApi, profileWriter)
    updateBirthdayUseCase = BirthdayUpdater(dispatcher, profileApi, profileWriter)
    // The screen subscribes to this same dispatcher instance, which is how it receives both use
    // cases' results.
    useCaseDispatcher = dispatcher
    actionLogger = component.actionLogger
    activityIntentResolver = component.activityIntentResolver
}

/** The action bar title with the close icon of [style]. */
private fun setTitle(bar: androidx.appcompat.app.ActionBar, title: CharSequence?, style: CloseIconStyle) =
    bar.updateActionBarTitle(title, style)

/**
 * The own profile's gender and birth date as the profile stores them (PersonProfileWriter keeps
 * the gender's raw value in visibility and the birthday in createdAt).
 */
private class OwnGenderAndBirthday(val gender: Gender, val birthDate: Date?)

/** Reads [block] over the own profile's gender and birth date in a Realm read. */
private fun <R> RealmProvider.read(block: (OwnGenderAndBirthday) -> R): R = readQuery { realm ->
    val me = requireMe(realm)
    block(OwnGenderAndBirthday(Gender.fromRawValue(me.visibility), me.createdAt))
}
