/*
 * Shows an ad's landing page under a toolbar by handing the content view, landing URL and button
 * title to LandingPageWebViewClient, with this activity as its callback target. The ad data
 * arrives as a parcelable extra set by createIntent and is read lazily on first use in onCreate.
 * The client's callbacks open the info page, an external browser, the apply confirmation screen or
 * an authorization dialog. A successful result from the confirmation screen closes this screen,
 * and onDestroy releases disposables through the delegate.
 */
package net.dorviria.component.main.ui.ads

import io.reactivex.rxjava3.disposables.Disposable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerAppCompatActivity
import app.actionlog.ActionLogger
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import javax.inject.Inject
import landingpage.LandingPageWebViewClient
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.domain.ad.GarnoRexData
import net.dorviria.domain.store.profile.MyProfile
import app.view.UiUtils
import app.userstatus.UserStatusRepository

class ConversionOptionLandingActivity : DaggerAppCompatActivity(), AutoDisposable, AlertDialogFragment.DialogCallbacks,
    LandingPageWebViewClient.LandingPageActions {
    companion object {
        /**
         * Links the startActivityForResult call in openApplicationConfirmPage to the check in
         * onActivityResult.
         */
        private const val REQUEST_CODE_CONFIRM = 10
        private const val RECEIVE_KEY_AD_DATA: String = "RECEIVE_KEY_AD_DATA"
        private const val DIALOG_KEY_NOT_AUTHORIZED: String = "DIALOG_KEY_NOT_AUTHORIZED"

        @JvmStatic
        fun newIntent(
            context: Context,
            data: GarnoRexData
        ): Intent = createIntent(context, data)

        /**
         * The extra key written here must match the one adData reads, or that read fails.
         */
        fun createIntent(context: Context, adData: GarnoRexData): Intent {
            val intent: Intent = Intent(context, ConversionOptionLandingActivity::class.java)
            intent.putExtra(RECEIVE_KEY_AD_DATA, adData)
            return intent
        }
    }

    @Inject
    lateinit var activityIntentResolver: NavigationIntents
    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var userStatusStore: UserStatusRepository
    @Inject
    lateinit var myProfile: MyProfile

    /**
     * The !! throws when the activity was started without this extra, such as from an intent not
     * built by createIntent.
     */
    private val adData: GarnoRexData by lazy {
        intent.getParcelableExtra<GarnoRexData>(RECEIVE_KEY_AD_DATA)!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the confirmation screen closes this screen; a cancel or any other
        // result leaves the landing page open.
        if (requestCode == REQUEST_CODE_CONFIRM && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conversion_option_landing)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        UiUtils.applyActionBar(supportActionBar, true, "")

        // The client is not kept in a field; it gets the root content view and this activity as
        // its LandingPageActions callbacks.
        LandingPageWebViewClient(
            findViewById<View>(android.R.id.content),
            adData.landingPageURL,
            adData.applicationButtonTitle,
            userStatusStore,
            this
        )
        UiUtils.applyActionBar(supportActionBar, true, adData.title)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow closes this screen instead of going to a parent screen.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun openInfoPage() {
        startActivity(
            activityIntentResolver.webIntents.newWebViewIntent(
                pageTitle = getString(R.string.v8_activity_conversion_option_landing_info),
                url = getString(R.string.url_conversion_option_help)
            )
        )
    }

    override fun openExternalBrowser(url: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, url))
    }

    /**
     * The confirmation screen's result comes back to onActivityResult under REQUEST_CODE_CONFIRM.
     */
    override fun openApplicationConfirmPage() {
        startActivityForResult(
            activityIntentResolver.companyIntents.createLeadGenerationOptionApplyIntent(adData),
            REQUEST_CODE_CONFIRM
        )
    }

    override fun showUnAuthorizedMessageDialog() {
        // The dialog only informs, because both DialogCallbacks methods below are empty, so OK or
        // cancel does nothing more here.
        DialogShortcuts.showOkWithFragment(
            supportFragmentManager,
            null,
            R.string.v8_activity_conversion_option_landing_failed_not_authorized_title,
            R.string.v8_activity_conversion_option_landing_failed_not_authorized_message,
            DIALOG_KEY_NOT_AUTHORIZED
        )
    }

    override fun onDialogClicked(dialogType: String?, tag: Bundle?, button: Int, isChecked: Boolean) {
    }

    override fun onDialogCancelled(dialogType: String?, bundle: Bundle?) {
    }

    // AutoDisposable is implemented by forwarding to this delegate
    private val autoDisposeDelegate: AutoDisposeDelegate = AutoDisposeDelegate()

    override fun add(disposable: Disposable) = autoDisposeDelegate.add(disposable)
    override fun add(disposable: Disposable, disposeTag: String?) = autoDisposeDelegate.add(disposable, disposeTag)
    /**
     * Each AutoDisposable member forwards to the delegate, so the delegate alone holds the
     * registered disposables.
     */
    override fun Disposable.autoDispose() = autoDisposeDelegate.autoDispose(this)
    override fun Disposable.autoDispose(disposeTag: String?) = autoDisposeDelegate.add(this, disposeTag)
    override fun dispose(disposeTag: String?) = autoDisposeDelegate.dispose(disposeTag)
    /**
     * The no-argument dispose, which onDestroy calls, passes a null tag to the delegate.
     */
    override fun dispose() = autoDisposeDelegate.dispose(null)
    override fun addChild(child: AutoDisposable) = autoDisposeDelegate.addChild(child)
}
