/*
 * Hosts a settings screen: it inflates its layout, installs the layout's toolbar as the action bar
 * with a title resource and an up button, and closes itself when that up button is pressed.
 */
package net.dorviria.component.myPage.ui.settings.zaldaVik

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import net.eightapp.R
import app.view.UiUtils.setActionBarTitleRes

class ZaldaVikSettingActivity : AppCompatActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_connection_setting)
        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        // The title call below works on supportActionBar, so the toolbar has to be installed first
        // for the title to land on it.
        setSupportActionBar(toolbar)
        setActionBarTitleRes(supportActionBar, true, R.string.v8_fragment_settings_setting_company_connection)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button finishes the activity and returns true so the event counts as handled.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
