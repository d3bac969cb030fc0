package app.report

import android.content.Context
import android.content.Intent
import app.navigation3.NavigationIntents

/**
 * The share intents group. Nothing in the app asks for shareHome(), and no screen of this app is
 * known for it.
 */
class ReportModule(@Suppress("unused") private val context: Context) : NavigationIntents.ShareIntents {

    override fun shareHome(): Intent =
        throw UnsupportedOperationException("no screen of this app opens for shareHome")
}
