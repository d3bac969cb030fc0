package views

import android.view.View
import android.widget.DatePicker
import app.view.ActionBarHelper

/**
 * Layout listener of a DatePicker's "pickers" row: hides the day spinner, so the picker asks for
 * a year and a month only.
 */
class PickersLayoutListener(private val datePicker: DatePicker) : (View) -> Unit {
    override fun invoke(view: View) {
        datePicker.findViewById<View>(ActionBarHelper.resourceId("day"))?.visibility = View.GONE
    }
}
