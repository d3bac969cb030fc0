/*
 * Creates Intents that open the screens for managing followed companies and followed users, each
 * built from the context given at construction.
 */
package app.following.intent

import android.content.Context
import android.content.Intent
import app.navigation3.NavigationIntents
import net.dorviria.component.following.ui.ManageFollowingCompaniesActivity
import net.dorviria.component.following.ui.ManageFollowingUsersActivity

/**
 * Implements the settings navigation contract, and neither Intent carries extras.
 */
class ManageFollowingIntentFactory(private val context: Context) :
    NavigationIntents.SettingsIntents {

    override fun createCompaniesIntent(): Intent {
        return Intent(context, ManageFollowingCompaniesActivity::class.java)
    }

    override fun createUsersIntent(): Intent {
        return Intent(context, ManageFollowingUsersActivity::class.java)
    }
}
