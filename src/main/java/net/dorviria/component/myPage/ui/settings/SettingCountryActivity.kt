/*
 * Shows the country picker screen: onCreate starts loading the available countries, binds the
 * injected adapter to the list and watches the dispatcher for the save use case. Tapping a country
 * opens a confirmation dialog carrying that country's code. A positive answer runs the save, and
 * either its success or its error event closes the screen. The activity's subscription is disposed
 * in onDestroy, and the adapter is added as a child of the activity's AutoDisposable.
 */
package net.dorviria.component.myPage.ui.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.country.CountryLookup
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.ui.utils.DividerItemDecoration as SettingDividerItemDecoration
import app.cache.tasks.CardListProvider
import app.cache.tasks.CountyCardProvider
import app.dispatch5.ProgressType
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase
import app.userstatus.UserStatusRepository
import app.view.UiUtils

class SettingCountryActivity : DaggerAppCompatActivity()
        , AutoDisposable by AutoDisposeDelegate()
        , SelectCountryViewHolder.CountryListener
        , AlertDialogFragment.DialogCallbacks {

    // Resolved on first read, which must come after setContentView in onCreate or the lookup finds
    // no view.
    private val countryList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.select_country_list) }

    @Inject
    lateinit var loadAvailableCountriesUseCase: CardListProvider

    @Inject
    lateinit var saveCountryUseCase: CountyCardProvider

    @Inject
    lateinit var countriesStore: CountryLookup

    @Inject
    lateinit var userStatusStore: UserStatusRepository

    @Inject
    lateinit var useCaseDispatcher: ScreenStateDispatcher

    @Inject
    lateinit var selectCountryAdapter: SelectCountryAdapter

    companion object {
        /**
         * Tag that lets onDialogClicked tell the confirmation dialog apart from any other dialog
         * reporting to this activity.
         */
        private const val DIALOG_CONFIRM = "DIALOG_CONFIRM"
        /**
         * Bundle key under which the chosen code travels with the dialog, so the positive click
         * reads it from the dialog's params instead of from activity state.
         */
        private const val KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_setting_country)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.v8_fragment_settings_country_title)

        loadAvailableCountriesUseCase.executeWithProgress(ProgressType.DELAYED)

        // Country List
        countryList.run {
            adapter = selectCountryAdapter
            addChild(selectCountryAdapter)
            addItemDecoration(SettingDividerItemDecoration(context))
        }

        useCaseDispatcher.stateFlow()
                .filter { it.useCase == saveCountryUseCase }
                .subscribe {
                    // Success and error both close the screen; any other event for the save use
                    // case is ignored.
                    if (it is UseCase.UseCaseEvent.Success<*>) {
                        finish()
                    } else if (it is UseCase.UseCaseEvent.Error) {
                        finish()
                    }
                }
                .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun selectCountry(countryItem: SelectCountryAdapter.CountryItem) {
        AlertDialogFragment.Builder()
                .apply {
                    message = getString(R.string.v8_fragment_select_country_alert_message, countryItem.name)
                    positiveTextId = R.string.v8_dialog_button_ok_string
                    negativeTextId = R.string.v8_dialog_button_cancel_string
                    withParams(Bundle().apply {
                        putString(KEY_COUNTRY_CODE, countryItem.code)
                    })
                }
                .build()
                .show(supportFragmentManager, DIALOG_CONFIRM)
    }

    override fun onDialogClicked(tag: String?, params: Bundle?, button: Int, checkState: Boolean) {
        // Negative clicks and dialogs with other tags fall through and do nothing.
        if (DIALOG_CONFIRM == tag && button == DialogInterface.BUTTON_POSITIVE) {
            // A missing code throws; the confirmation dialog is built with one in selectCountry.
            val countryCode = params?.getString(KEY_COUNTRY_CODE) ?: throw IllegalArgumentException()
            saveCountryUseCase.executeWithProgress(countryCode, true, ProgressType.DELAYED)
        }
    }

    override fun onDialogCancelled(tag: String?, params: Bundle?) = Unit
}
