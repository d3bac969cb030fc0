package net.dorviria.ui.settings

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.account.settings.DataAccessPurpose
import net.eightapp.R

/**
 * Opens one data-access setting directly (AppIntentRouter.newDirectSettingIntent; no caller yet).
 * Nothing more of it is known than the setting it is opened for, whose name it shows.
 */
class DirectSettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_direct_setting)
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val item = intent.getSerializableExtra(RECEIVE_KEY_SETTING_ITEM) as? DataAccessPurpose
        findViewById<TextView>(R.id.direct_setting_title).setText(
            when (item) {
                DataAccessPurpose.EXTERNAL_SERVICE -> R.string.direct_setting_external_service
                DataAccessPurpose.DATA_DOWNLOAD -> R.string.direct_setting_data_download
                DataAccessPurpose.CONTACTS_SYNC -> R.string.direct_setting_contacts_sync
                null -> R.string.direct_setting_title
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /** The key AppIntentRouter puts the DataAccessPurpose under. */
        const val RECEIVE_KEY_SETTING_ITEM = "RECEIVE_KEY_SETTING_ITEM"
    }
}
