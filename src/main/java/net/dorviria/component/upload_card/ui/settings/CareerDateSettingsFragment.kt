/*
 * Hosts a spinner date picker for editing a career start or end date and saves the result.
 * showFrom, showTo and showIn put a tag and the current CareerDate into the arguments, then swap
 * this fragment into the content container. onCreate opens the picker under that tag, and the
 * picker reports back through the Callbacks methods. The tag travels from the arguments to the
 * dialog and back to the callback, and it decides which save task runs. The fragment then removes
 * itself.
 */
package net.dorviria.component.upload_card.ui.settings

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.deeplink.DateFormatter
import career.CareerFormState
import dagger.android.support.DaggerFragment
import java.util.Calendar
import javax.inject.Inject
import net.dorviria.common.ui.dialogs.SpinnerDatePickerDialogFragment
import net.dorviria.domain.onboarding.CareerDate
import onboarding.settings.CareerFromDateSaveTask
import onboarding.settings.CareerToDateSaveTask

/**
 * Create this fragment through showIn, which sets the required arguments that onCreate reads with
 * non-null assertions; the no-arg constructor is public so the fragment manager can recreate it.
 */
class CareerDateSettingsFragment
constructor () : DaggerFragment(),
    SpinnerDatePickerDialogFragment.Callbacks {

    // onDatePickerDialogClicked picks between the two save tasks by dialog tag: the from tag runs
    // the first task and the to tag runs the second.
    @Inject
    lateinit var updateCareerFromUseCase: CareerFromDateSaveTask
    @Inject
    lateinit var updateCareerToUseCase: CareerToDateSaveTask
    @Inject
    lateinit var uploadProfileCardSecondSettingsStore: CareerFormState

    // Seeds the picker with the given date, or with January 1 of the default year when the date is
    // unset. CareerDate months count from 1 and the picker's from 0, so March (3) is passed as 2.
    private fun openDatePicker(date: CareerDate, tag: String) {
        val datePicker =
            if (!date.isUnset()) {
                SpinnerDatePickerDialogFragment.newInstance(date.year, date.month - 1, date.day, false, null)
            } else {
                SpinnerDatePickerDialogFragment.newInstance(DEFAULT_YEAR, DEFAULT_MONTH, DEFAULT_DAY, false, null)
            }
        // Makes this fragment the picker's target so its result reaches the Callbacks methods
        // below; the tag given to show comes back as the callback's tag.
        datePicker.setTargetFragment(this@CareerDateSettingsFragment, 10)
        datePicker.show(parentFragmentManager, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs only on first creation, because after recreation the fragment manager restores
        // the dialog already shown, and opening it again would add a second picker.
        if (savedInstanceState == null) {
            val date = requireArguments().getParcelable<CareerDate>(ARGUMENT_KEY_CAREER_DATE)!!
            val tag = requireArguments().getString(ARGUMENT_KEY_TAG)!!

            openDatePicker(date, tag)
        }
    }

    override fun onDatePickerDialogClicked(tag: String?, extras: Bundle?, whichButton: Int) {
        if (tag == DIALOG_TAG_FROM || tag == DIALOG_TAG_TO) {
            // Without extras nothing is saved, and the method returns before the removal at its
            // end.
            if (extras == null) {
                return
            }
            val year = extras.getInt("year", DEFAULT_YEAR)
            // A picker month of 2 becomes 3 (March) here; a missing key falls back to January.
            val month = extras.getInt("month", DEFAULT_MONTH) + 1
            // An end date always falls on the last day of the picked month
            val day = if (tag == DIALOG_TAG_FROM) {
                extras.getInt("day", DEFAULT_DAY)
            } else {
                DateFormatter.getLastDayOfMonth(year, month)
            }
            
            val inputDate = CareerDate(year, month, day)
            if (tag == DIALOG_TAG_FROM) {
                updateCareerFromUseCase.execute(inputDate)
            } else {
                updateCareerToUseCase.execute(inputDate)
            }
        }

        // Every tag, including unrecognised ones, ends with this fragment removing itself, since
        // it only exists to host the dialog.
        parentFragmentManager.beginTransaction().remove(this@CareerDateSettingsFragment).commit()
    }

    override fun onDatePickerDialogCancelled(tag: String?, extras: Bundle?) {
        parentFragmentManager.beginTransaction().remove(this@CareerDateSettingsFragment).commit()
    }

    companion object {
        /**
         * This is computed once, when the companion is first initialised, not on each picker
         * launch.
         */
        private val DEFAULT_YEAR = Calendar.getInstance().get(Calendar.YEAR)
        private const val DEFAULT_MONTH = 0
        private const val DEFAULT_DAY = 1

        private const val ARGUMENT_KEY_TAG = "ARGUMENT_KEY_TAG"
        private const val ARGUMENT_KEY_CAREER_DATE = "ARGUMENT_KEY_CAREER_DATE"

        private const val DIALOG_TAG_FROM = "from"
        private const val DIALOG_TAG_TO = "to"

        fun showIn(
            fragmentManager: FragmentManager,
            careerDate: CareerDate
        ) {
            val fragment = CareerDateSettingsFragment()
            val argument = Bundle()
            // showIn always opens the start-date picker; showTo is the only path to the to tag.
            val tag = DIALOG_TAG_FROM
            argument.putString(ARGUMENT_KEY_TAG, tag)
            argument.putParcelable(ARGUMENT_KEY_CAREER_DATE, careerDate)
            fragment.arguments = argument

            // replace removes whatever fragment currently occupies the activity's content
            // container.
            fragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }

        /** Opens the picker for the start date. */
        fun showFrom(fragmentManager: FragmentManager, careerDate: CareerDate) = showIn(fragmentManager, careerDate)

        /** Opens the picker for the end date; the picked day becomes the last day of its month. */
        fun showTo(fragmentManager: FragmentManager, careerDate: CareerDate) {
            val fragment = CareerDateSettingsFragment()
            fragment.arguments = Bundle().apply {
                putString(ARGUMENT_KEY_TAG, DIALOG_TAG_TO)
                putParcelable(ARGUMENT_KEY_CAREER_DATE, careerDate)
            }
            fragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
