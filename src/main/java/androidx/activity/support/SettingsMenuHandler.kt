/*
 * Maps each settings menu choice to a screen: the when picks an Intent per SettingsMenu.Kind, and
 * one startActivity call at the end opens it. Most targets come from intentResolver. Help and bug
 * report open URLs from string resources with a VIEW intent and leave the choice of app to the
 * system, and the app settings screen comes from SettingsActivity.newIntent.
 */
package androidx.activity.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import entry.EntrySource
import intents.IntentResolver
import mypagedata.SettingsMenu
import net.eightapp.R
import net.dorviria.component.myPage.ui.settings.SettingsActivity
import core.option.Some
import app.core.sd.j_2
import settings.SettingsSection
import settingsmenu.SettingsMenuListener

class SettingsMenuHandler(
    val activity: Activity,
    val intentResolver: IntentResolver
) : SettingsMenuListener {
    override fun onSelect(kind: SettingsMenu.Kind) {
        // Used as an expression with no else, this when must cover every Kind, so a new Kind fails
        // to compile until it gets a branch here.
        val intent: Intent = when (kind) {
            is SettingsMenu.Kind.CareerDesign -> {
                val url = activity.getString(R.string.url_eight_career_design)
                // CareerDesign passes its URL to j_2.Y and returns, so it is the only branch that
                // skips startActivity below.
                j_2.Y(activity, url)
                return
            }
            is SettingsMenu.Kind.Premium -> intentResolver.premium().premiumTop()
            is SettingsMenu.Kind.General -> intentResolver.settings()
                .settingsTop()
            is SettingsMenu.Kind.AccountInfo -> intentResolver.profileDetail().accountInfo()
            is SettingsMenu.Kind.ExternalService -> intentResolver.settings()
                .settingsSection(SettingsSection.EXTERNAL_SERVICE)
            is SettingsMenu.Kind.Notification -> intentResolver.profileDetail().notificationSettings()
            is SettingsMenu.Kind.DataDownload -> intentResolver.settings()
                .settingsSection(SettingsSection.DATA_DOWNLOAD)
            is SettingsMenu.Kind.ContactsSync -> intentResolver.settings()
                .settingsSection(SettingsSection.CONTACTS_SYNC)
            is SettingsMenu.Kind.Entry -> intentResolver.entry()
                .open(EntrySource.SETTINGS, Some(kind.target.id))
            is SettingsMenu.Kind.AppSettings -> SettingsActivity.newIntent(activity)
            is SettingsMenu.Kind.Help -> Intent(
                "android.intent.action.VIEW",
                Uri.parse(activity.getString(R.string.url_zendesk))
            )
            is SettingsMenu.Kind.BugReport -> Intent(
                "android.intent.action.VIEW",
                Uri.parse(activity.getString(R.string.url_zendesk_bug_report))
            )
        }
        activity.startActivity(intent)
    }
}
