package app.flags

import android.content.Context
import android.content.Intent
import app.navigation3.NavigationIntents
import net.dorviria.ui.gmailUsers.GmailUsersActivity

/**
 * Intents of the card exchange by mail (the mail button of the QR code exchange menu).
 */
class ApplicationFlagModule(private val context: Context) : NavigationIntents.SkillIntents {

    /** No caller, and no screen of this app is known for it. */
    override fun skillList(): Intent =
        throw UnsupportedOperationException("no screen of this app opens for skillList")

    /** The mail button: connects the user's Google account (GmailUsersActivity takes no extras). */
    override fun skillHome(): Intent = Intent(context, GmailUsersActivity::class.java)
}
