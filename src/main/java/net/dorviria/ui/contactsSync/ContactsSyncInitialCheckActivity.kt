/*
 * Turns contacts sync on for the account, then follows the feature gate: it either starts the card
 * update sync observer or stops the chat callbacks service and records sync as disabled in
 * preferences. Its dependencies are filled by hand from the component holder rather than by an
 * injector. The activity finishes in onCreate and shows no UI.
 */
package net.dorviria.ui.contactsSync

import android.os.Bundle

import app.view.AccountHelper
import app.view.ReleaseFeatureGate

import javax.inject.Inject

import app.cards3.CardUpdateSyncObserver

import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.net.account.EightNewAccountManager

import app.di.ComponentHolder
import app.preferences.AppPreferences


import app.navigation3.ChatCallbacks

class ContactsSyncInitialCheckActivity : EightBaseActivity() {

    @Inject
    lateinit var accountManager: EightNewAccountManager

    @Inject
    lateinit var serviceIntentResolver: ChatCallbacks

    @Inject
    lateinit var cardUpdateSyncObserver: CardUpdateSyncObserver

    @Inject
    lateinit var sharedPreference: AppPreferences

    @Inject
    lateinit var feature: ReleaseFeatureGate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any field is used, because an unset lateinit field throws on access.
        injectFromAppComponent()

        // This runs in both branches, so the account flag ends up true even when the preference is
        // then set to false.
        AccountHelper.setContactsSyncEnabled(accountManager, true)

        if (feature.isUpdateInfoNeeded) {
            cardUpdateSyncObserver.start()
        } else {
            serviceIntentResolver.onStop()
            sharedPreference.updateContactsSyncEnabled(false)
        }

        finish()
    }
}

/**
 * Fills the fields from the app component; AppComponentImpl (app/di2, another version's graph) gave
 * this screen the app preferences, the account manager, the feature gate, the service intents and
 * the card update sync observer.
 */
private fun ContactsSyncInitialCheckActivity.injectFromAppComponent() {
    val component = ComponentHolder.getComponent()
    // A new AppPreferences is built over the component's shared preferences and sync manager.
    sharedPreference = AppPreferences(component.sharedPreferences, component.syncManager)
    accountManager = component.accountManager
    // The feature gate comes from the component's navigator.
    feature = component.navigator
    serviceIntentResolver = component.chatCallbacks
    cardUpdateSyncObserver = component.cardUpdateSyncObserver()
}
