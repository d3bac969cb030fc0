/*
 * Lists the terms of use and, for a premium user, the premium terms. Each row opens its URL from a
 * string resource through openUrl. Whether the premium row shows is decided once in onCreate from
 * userStatusStore, and the up button closes the screen.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.userstatus.UserStatusRepository
import app.view.UiUtils
import dagger.android.support.DaggerAppCompatActivity
import net.dorviria.component.onair.ui.report.openUrl
import net.eightapp.R

/**
 * "About Eight" of the other settings: the terms of use, and for a premium user the premium terms
 * as well, each opened in the browser.
 */
class SettingAboutEightActivity : DaggerAppCompatActivity() {

    /**
     * Read only once in onCreate. A change of premium status while the screen is open does not
     * show or hide the row.
     */
    lateinit var userStatusStore: UserStatusRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_about_eight)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.other_settings_about_Eight)

        findViewById<View>(R.id.about_eight_terms).setOnClickListener {
            openUrl(this, getString(R.string.url_kiyaku))
        }
        findViewById<View>(R.id.about_eight_premium_terms).run {
            // GONE rather than INVISIBLE, so a non-premium user sees no empty gap where the row
            // would be.
            visibility = if (userStatusStore.value.isPremium()) View.VISIBLE else View.GONE
            // Inside run, this is the View, so the activity must be named explicitly as the
            // context for openUrl.
            setOnClickListener { openUrl(this@SettingAboutEightActivity, getString(R.string.url_kiyaku_premium)) }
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
