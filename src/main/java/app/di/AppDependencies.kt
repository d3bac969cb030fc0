/*
 * Bundles the app-level inputs that ComponentHolder collects from its lateinit fields and passes
 * to AppComponent as its first argument.
 */
package app.di

import android.content.Context
import app.keystore.KeyPackageSource
import app.navigation3.ChatCallbacks
import app.navigation3.NavigationIntents
import app.view.AppComponent as FeatureFactory

class AppDependencies(
    val context: Context,
    val serviceIntentResolver: ChatCallbacks,
    val activityIntentResolver: NavigationIntents,
    val featureFactory: FeatureFactory,
    val countryDependentSettings: KeyPackageSource,
)
