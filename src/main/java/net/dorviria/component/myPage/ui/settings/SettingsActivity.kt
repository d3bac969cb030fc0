package net.dorviria.component.myPage.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.view.UiUtils
import dagger.android.support.DaggerAppCompatActivity
import net.eightapp.R

/**
 * The "other settings" screen: hosts OtherSettingsFragment (login, password, security, country,
 * mail and notification settings, sync, logout, erase all data). The activity injects nothing of
 * its own: its injector only hands it the dispatching injector so that the fragment can inject.
 * Opened from the my page's settings list and the settings menu (newIntent).
 */
class SettingsActivity : DaggerAppCompatActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, SettingsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.profile_item_other)

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings_container, OtherSettingsFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
