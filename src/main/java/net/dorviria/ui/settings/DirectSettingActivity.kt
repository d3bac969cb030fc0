package net.dorviria.ui.settings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.account.settings.DataAccessPurpose
import app.di.ComponentHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import net.dorviria.ui.nikkei.NikkeiWebViewActivity
import net.eightapp.R

/**
 * Opens one data-access setting directly (AppIntentRouter.newDirectSettingIntent; no caller yet).
 * Nothing more of it is known than the setting it is opened for, whose name it shows; the external
 * services add the Nikkei account link (NikkeiUseCase.isConnected, NikkeiWebViewActivity's sign-in).
 */
class DirectSettingActivity : AppCompatActivity() {

    private val disposables = CompositeDisposable()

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

    override fun onStart() {
        super.onStart()
        if (intent.getSerializableExtra(RECEIVE_KEY_SETTING_ITEM) == DataAccessPurpose.EXTERNAL_SERVICE) showNikkeiLink()
    }

    /** Shown linked, or as a button that opens the Nikkei ID sign-in page; checked on each start of the screen. */
    private fun showNikkeiLink() {
        val button = findViewById<Button>(R.id.nikkei_link_button)
        button.setOnClickListener { startActivity(NikkeiWebViewActivity.newIntentForPreConnection(this)) }
        disposables.add(ComponentHolder.getComponent().nikkeiUseCase().isConnected()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ linked ->
                button.visibility = View.VISIBLE
                button.isEnabled = !linked
                button.setText(if (linked) R.string.nikkei_linked else R.string.nikkei_link_button)
            }, { }))
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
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
