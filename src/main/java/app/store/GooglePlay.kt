package app.store

import android.content.Context
import android.content.Intent
import app.keystore.KeyPackageSource

/**
 * Opens this app's page in Google Play, at the store link of the user's country (for a room of a
 * kind this version cannot show, the update is there).
 */
fun Context.openGooglePlay(settings: KeyPackageSource) {
    startActivity(Intent(Intent.ACTION_VIEW, settings.googlePlayStoreUri()))
}
