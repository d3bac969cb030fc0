/*
 * Shows the mail settings screen from its layout, makes the layout's toolbar the action bar with
 * the mail settings title, and closes itself when the up button is pressed.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import net.eightapp.R
import app.view.UiUtils

class MailSettingsActivity : AppCompatActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mail_settings)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.mail_settings_title_navigation_bar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button arrives as android.R.id.home, and finishing the activity
        // consumes it. Any other item goes to the default handler.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
