/*
 * Shows the CSV-download screen for users without premium and logs an action each time its view is
 * created. Tapping the button reads the current value of a promotion flow, builds a
 * premium-promotion intent from its transition URL, starts that intent, then logs the tap. The
 * flow is created lazily from a factory that injectFromAppComponent fills in onCreateView. The
 * home button pops the parent back stack.
 */
package net.dorviria.ui.settings.csvDownload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.actionlog.ActionLogger
import app.billing.HelpLinkKind
import app.di.ComponentHolder
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.ui.settings.EightSettingsBaseFragment
import transition.Transition2
import transition.TransitionFlowFactory

class CsvDownloadNonPremiumFragment: EightSettingsBaseFragment() {

  @Inject lateinit var intentResolver: NavigationIntents
  @Inject lateinit var actionLogger: ActionLogger
  @Inject lateinit var premiumPromotionStoreFactory: TransitionFlowFactory

  /**
   * Lazy, so the factory is first used on a button click, after injection has run. Each fragment
   * instance creates at most one flow.
   */
  private val premiumPromotionStore by lazy {
    premiumPromotionStoreFactory.createFlow(Transition2.Eight.EightTransitionKind.MY_PAGE_DATA_DOWNLOAD)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    super.onCreateView(inflater, container, savedInstanceState)

    injectFromAppComponent()

    // Logged on every view creation, including when the view is recreated after back navigation.
    actionLogger.showStringResource(R.string.action_log_csv_download_non_premium_tap_download)

    setHasOptionsMenu(true)

    val view = inflater.inflate(R.layout.fragment_csv_download_non_premium, container, false)
    view.findViewById<View>(R.id.fragment_csv_download_non_premium_button).setOnClickListener {
      // A missing value gives a null URL. Because the next step uses plain let rather than ?.let,
      // the intent is still built with null and started.
      premiumPromotionStore.getValue().getOrNull()?.transitionUrl
        .let { intentResolver.companyIntents.createPremiumPromoteIntent(it, HelpLinkKind.SETTING_LIST) }
        .let(this::startActivity)

      // Logged only after startActivity returns, so nothing is logged if starting the intent
      // throws.
      actionLogger.showStringResource(R.string.action_log_csv_download_non_premium_tap_promote_premium)
    }

    return view
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      parentFragmentManager.popBackStack()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun getTitle() = getString(R.string.v8_fragment_settings_csv_non_premium_title)

}

/**
 * Fills the fields from the app component; AppComponentImpl (app/di2, another version's graph) gave
 * this screen the activity intents, the action logger and the premium promotion store factory over
 * the graph's Realm.
 */
private fun CsvDownloadNonPremiumFragment.injectFromAppComponent() {
  val component = ComponentHolder.getComponent()
  intentResolver = component.activityIntentResolver
  actionLogger = component.actionLogger
  // The factory is built over the component's realmProvider and stored in the field the lazy flow
  // reads.
  premiumPromotionStoreFactory = promotion.PromotionRepositoryFactory(component.realmProvider())
}
