/*
 * Lets the user pick a country during onboarding and go on, or back out, which runs the resign use
 * case. Whenever the country list or the stored country code changes, the screen reads the code
 * again and rebinds the label, the picker and the next button. Picking a country runs the update
 * use case, and its change to the code store flows back into that same binding. Back and up start
 * the resign use case once, and its success or error events, read from the dispatcher's state
 * flow, either restart at the splash screen or allow another try. All subscriptions are handed to
 * autoDispose and end in onDestroy.
 */
package net.dorviria.component.onboarding.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import app.actionlog.ActionLogger
import app.cache.tasks.CardListProvider
import app.cache.tasks.CountryCodeLookup
import app.card.putString
import app.country.CountryCodes
import app.country.CountryLookup
import app.dispatch5.ProgressType
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase
import app.navigation3.NavigationIntents
import app.onboarding.OnboardingStatusStore
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.core.Observable
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import airship.AutoDisposeHost as ScreenMarker
import app.view.NotificationHelper2
import app.view.PushMessagingService
import app.view.UiUtils
import app.view.applyActionBarDefaults
import app.webview.value
import rxinterop.toObservable
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.domain.usecase.onboarding.ResignUseCase
import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.common.ui.dialogs.AlertDialogFragment

class InternationalSelectCountryActivity : EightBaseActivity(), AutoDisposable by AutoDisposeDelegate(), ScreenMarker, AlertDialogFragment.DialogCallbacks {

    companion object {
        /**
         * Fragment tag for the picker dialog; onDialogClicked matches on it to tell picker clicks
         * from other dialogs.
         */
        private const val DIALOG_KEY_COUNTRY_SELECTOR = "DIALOG_KEY_COUNTRY_SELECTOR"

        @JvmStatic
        fun createIntent(context: Context)
                = Intent(context, InternationalSelectCountryActivity::class.java)
    }

    @Inject
    lateinit var countriesStore: CountryLookup

    @Inject
    lateinit var loadAvailableCountriesUseCase: CardListProvider

    @Inject
    lateinit var resignUseCase: ResignUseCase

    @Inject
    lateinit var countryCodeStore: CountryCodes

    @Inject
    lateinit var updateCurrentCountryCodeUseCase: CountryCodeLookup

    @Inject
    lateinit var useCaseDispatcher: ScreenStateDispatcher

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var onboadingStatus: OnboardingStatusStore

    @Inject
    lateinit var airshipUtil: PushMessagingService

    @Inject
    lateinit var actionLogger: ActionLogger

    private val countyTextLabel by lazy { findViewById<TextView>(R.id.countyTextLabel) }

    private val countryTextView by lazy { findViewById<TextView>(R.id.countyText) }

    private val nextButton by lazy { findViewById<View>(R.id.button) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected before setContentView so the fields are set from creation.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_international_select_country)

        applyActionBarDefaults(supportActionBar, true)

        // Focus goes to the label, so the clickable country text does not take it first.
        countyTextLabel.requestFocus()

        // Re-read the current country code whenever either store changes
        Observable.combineLatest(countriesStore.changes(),
                countryCodeStore.toObservable()) { _, _ -> Unit }
                .map { countryCodeStore.value }
                .subscribe { countryCode ->

                    val countryName = countriesStore.findByCode(countryCode)?.countryName
                            ?: getString(R.string.v8_activity_select_country_unselected)
                    // The unselected string is shown when the code matches no country, for example
                    // before the list has loaded.
                    countryTextView.text = countryName
                    countryTextView.setOnClickListener { openCountryPicker(countryCode) }

                    // An empty code such as "" gives a count of 0 and leaves the button disabled.
                    nextButton.isEnabled = countryCode.count() > 0
                    // The listeners are set again on every emission, so each click uses the code
                    // from the latest emission.
                    nextButton.setOnClickListener {
                        putString(onboadingStatus.prefs, "KEY_COUNTRY_CODE", countryCode)
                        actionLogger.showStringResource(R.string.action_log_onboading_country_settings)

                        airshipUtil.subscribeTopic("select_country")
                        startActivity(InternationalIntroduceActivity.createIntent(this))
                    }
                }
                .autoDispose()

        // Loading the countries makes countriesStore.changes() emit, which updates the country
        // name above.
        loadAvailableCountriesUseCase.executeWithProgress(ProgressType.DELAYED)

        // Only success events from this screen's resign use case instance pass the filter.
        useCaseDispatcher.stateFlow()
                .filter { it.useCase == resignUseCase && it is UseCase.UseCaseEvent.Success<*> }
                .subscribe {
                    resignFinish()
                }
                .autoDispose()

        // Like the success subscription above, this one is passed to autoDispose, so
        // dispose() in onDestroy ends it.
        useCaseDispatcher.stateFlow()
                .filter { it.useCase == resignUseCase && it is UseCase.UseCaseEvent.Error }
                .subscribe {
                    // Clearing the flag lets back or up start the resign use case again after it
                    // fails.
                    isAccountDeleting = false

                }
                .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy() and ends every subscription passed to autoDispose in
        // onCreate.
        dispose()
    }

    override fun onDialogClicked(dialogTag: String?,
                                 dialogArguments: Bundle?,
                                 selectedIndex: Int,
                                 multiSelect: Boolean) {
        when(dialogTag) {
            DIALOG_KEY_COUNTRY_SELECTOR -> {
                // selectedIndex indexes the names array built in openCountryPicker, so this lookup
                // relies on countriesStore keeping the same order while the dialog is open.
                updateCurrentCountryCodeUseCase.execute(countriesStore[selectedIndex].countryCode)
            }
        }
    }

    override fun onDialogCancelled(tag: String?, dialogArguments: Bundle?) {
        // NOP
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                resignUser()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back does not call super, so it never just finishes the screen and always goes through
     * resignUser.
     */
    override fun onBackPressed() {
        resignUser()
    }

    private fun openCountryPicker(selectedCountryCode: String) {
        val builder = AlertDialogFragment.Builder()
        builder.setCancelable(true)
        // Labels come from countriesStore in order; the checked index is -1 when no country has
        // the current code.
        builder.withSingleChoiceItems(countriesStore.map { it.countryName }.toTypedArray(),
                countriesStore.indexOfFirst { it.countryCode == selectedCountryCode })
        builder.build().show(supportFragmentManager, DIALOG_KEY_COUNTRY_SELECTOR)
    }

    /**
     * Set while a resign is running, so repeated back or up presses start it only once.
     */
    private var isAccountDeleting: Boolean = false

    private fun resignUser() {
        // A second press while the flag is set does nothing.
        if (!isAccountDeleting) {
            isAccountDeleting = true

            resignUseCase.executeWithProgress("", "tmp", "tmp", ProgressType.DELAYED)
        }
    }

    private fun resignFinish() {
        NotificationHelper2.logAppsFlyerEvent(this, "return_to_top")

        // The splash intent gets the clear-task flag before it is started.
        val intent = activityIntentResolver.mainIntents.newSplashIntent()
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }
}
