/*
 * Hosts one landing-page fragment for the premium appeal flow and takes its URL and access source
 * from intent extras. When no URL extra is given, the URL is built from the environment's
 * materials base URL and a string-resource path. onCreate adds the fragment only on first
 * creation. The toolbar's navigation button and the back key both close the activity while that
 * fragment is on top.
 */
package net.dorviria.component.companyDetail.ui.premium

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerAppCompatActivity
import app.environment.EnvironmentConfig
import net.eightapp.R
import app.company.vp.NetworkSearchEntryPoint as EightTeamAccessSource

class EightTeamAppealActivity : DaggerAppCompatActivity() {
    lateinit var environmentConfiguration: EnvironmentConfig

    /**
     * The value is lazy, so the intent and configuration are read on first use inside onCreate.
     * The extra takes priority, and plus joins the base URL and path with no separator added.
     */
    private val landingPageUrl: String by lazy {
        intent.getStringExtra(EXTRAS_KEY_LANDING_URL)
            ?: environmentConfiguration.materialsBaseUrl.plus(
                getString(R.string.path_company_premium_appeal_landing)
            )
    }

    private val accessSource: EightTeamAccessSource by lazy {
        // This is a plain cast, so a missing or wrong-typed extra throws when onCreate first reads
        // it.
        intent.getSerializableExtra(EXTRAS_KEY_ACCESS_SOURCE) as EightTeamAccessSource
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_premium_appeal)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This is skipped on recreation because the fragment manager restores the fragment already
        // added. Adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.container,
                    EightTeamAppealLandingPageFragment.newInstance(landingPageUrl, accessSource),
                    ""
                )
                .commit()
        }
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener { finish() }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the last fragment in the manager's list is checked. Returning false leaves the
            // back key to other handlers.
            when (supportFragmentManager.fragments.lastOrNull()) {
                is EightTeamAppealLandingPageFragment -> {
                    finish()
                    true
                }
                else -> false
            }
        } else super.onKeyDown(keyCode, event)

    companion object {
        private const val EXTRAS_KEY_LANDING_URL = "EXTRAS_KEY_LANDING_URL"
        private const val EXTRAS_KEY_ACCESS_SOURCE = "EXTRAS_KEY_ACCESS_SOURCE"
    }
}
