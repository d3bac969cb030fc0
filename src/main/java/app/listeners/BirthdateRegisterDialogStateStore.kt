package app.listeners

import android.widget.ImageButton
import android.widget.TextView

/** Views of a company row: the company name and the company icon button. */
interface BirthdateRegisterDialogStateStore {
    fun getCompanyName(): TextView
    val companyIcon: ImageButton
}
