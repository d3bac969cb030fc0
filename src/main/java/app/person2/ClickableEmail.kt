/*
 * Pairs an email address with the company and person names, which are used only to build a title.
 */
package app.person2

import android.content.Context
import net.eightapp.R

data class ClickableEmail(
    val address: String,
    private val companyName: String,
    private val fullName: String
) {
    /**
     * Fills the mail_apps_open_mail_app format with companyName first and fullName second.
     */
    fun buildOpenMailAppTitle(context: Context): String = context.getString(
        R.string.mail_apps_open_mail_app,
        companyName,
        fullName
    )
}
