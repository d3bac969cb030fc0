/*
 * Shows the phone ring settings screen from its layout, makes the layout's toolbar the action bar
 * with the phone ring title, and finishes when the up button is pressed.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import net.eightapp.R
import app.view.UiUtils

class PhoneRingSettingActivity : AppCompatActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_ring_setting)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.v8_fragment_settings_phone_ring_title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the up press as handled after finish.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
