/*
 * Shows a settings row with a switch that mirrors the boolean in phoneRingSettingStateStore.
 * Tapping the row when that value is true turns notifications off directly. When it is false, the
 * tap either shows an informational dialog, if the release gate reports SDK 28 or later, or starts
 * a chain of permission requests. The chain adds an overlay-permission request fragment, then a
 * phone-state request fragment, and finally logs and enables notifications. The switch
 * subscription is created in onResume and disposed in onPause, so only one is live while the
 * fragment is visible.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import app.account.settings.ConfirmationCallback
import app.account.settings.PermissionRequestListener
import app.actionlog.ActionLogger
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.applySchedulers
import app.view.ReleaseFeatureGate
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.common.ui.settings.OverlayPermissionRequestFragment
import net.dorviria.common.ui.settings.PhoneStatePermissionRequestFragment
import user.settings.UserSettings

class PhoneRingSettingFragment : DaggerFragment(), PermissionRequestListener,
        AutoDisposable by AutoDisposeDelegate() {

    @Inject
    lateinit var applicationFlagRepository: UserSettings

    @Inject
    lateinit var phoneRingSettingStateStore: ConfirmationCallback

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var feature: ReleaseFeatureGate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Needed so onOptionsItemSelected receives the toolbar home item.
        setHasOptionsMenu(true)

        val view = inflater.inflate(R.layout.fragment_setting_phone_ring, container, false)

        view.findViewById<View>(R.id.phone_ring_display_info_item).setOnClickListener({
            // Only a true stored value takes the tap down the disabling path; enabling always goes
            // through the dialog or the permission chain. The switch itself is never set here and
            // changes only when the store emits.
            if (phoneRingSettingStateStore.getValue()) {
                applicationFlagRepository.setNotificationEnabled(false)
            } else {
                // On the SDK-28 branch nothing is requested or enabled; the user only sees the
                // alert.
                if (feature.isSdkAtLeast28) showReadCallLogRestrictionAlertDialog() else checkAndRequestOverlayPermission()
            }})

        return view
    }

    override fun onResume() {
        super.onResume()
        // Adding startWithItem sets the switch from the current value at once, instead of waiting
        // for the next change.
        phoneRingSettingStateStore.observeChanges()
                .startWithItem(phoneRingSettingStateStore.getValue())
                .applySchedulers()
                .subscribe {
                    // The view is looked up at each emission, and the update is skipped when the
                    // fragment currently has no view.
                    view?.findViewById<Switch>(R.id.phoneRingDisplayState)?.apply {
                        isChecked = it
                    }
                }
                .autoDispose()
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the subscribe in onResume, so repeated resume/pause cycles do not stack
        // subscriptions.
        dispose()
    }

    override fun onFinishedPermissionRequest(resultCode: Int, tag: String) {
        // This runs for every tag and result code, before any branching.
        phoneRingSettingStateStore.onConfirmed()

        when (tag) {
            TAG_REQUEST_READ_PHONE_PERMISSION -> {
                // The flag is enabled only for result code 0. Any other code leaves notifications
                // unchanged after onConfirmed.
                if (resultCode == 0) {
                    actionLogger.logIntCode(151010140)
                    applicationFlagRepository.setNotificationEnabled(true)
                }
            }
            TAG_REQUEST_SYSTEM_OVERLAY -> {
                // Chaining here means the phone-state request is made only after the overlay
                // request reports 0. Example: overlay 0, then phone-state 0, leads to the log and
                // setNotificationEnabled(true).
                if (resultCode == 0) {
                    checkAndRequestReadPhoneStatePermission()
                }
            }
            else -> {}
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            parentFragmentManager.popBackStack()

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun checkAndRequestOverlayPermission() {
        // Returns without requesting anything when the fragment has no fragment manager.
        val fragmentManager = this.fragmentManager ?: return
        val requestFragment = OverlayPermissionRequestFragment()
        // This fragment is registered as the target with request code 0. The tag given to add is
        // the value matched in onFinishedPermissionRequest.
        requestFragment.setTargetFragment(this, 0)
        fragmentManager.beginTransaction()
                .add(requestFragment,
                        TAG_REQUEST_SYSTEM_OVERLAY)
                .commit()
    }

    private fun checkAndRequestReadPhoneStatePermission() {
        val fragmentManager = fragmentManager ?: return
        val requestFragment = PhoneStatePermissionRequestFragment()
        requestFragment.setTargetFragment(this, 0)
        fragmentManager.beginTransaction()
                .add(requestFragment,
                        TAG_REQUEST_READ_PHONE_PERMISSION)
                .commit()
    }

  /**
   * The dialog's tag is not matched by any handler in this class, so dismissing it triggers
   * nothing here.
   */
  private fun showReadCallLogRestrictionAlertDialog() {
        DialogShortcuts.showOkWithFragment(parentFragmentManager,
                null,
                R.string.common_action_confirmation,
                R.string.name_display_incoming_android_setting_alert,
                TAG_READ_CALL_LOG_RESTRICTION_ALERT
        )
    }

    companion object {
        private const val TAG_REQUEST_READ_PHONE_PERMISSION = "TAG_REQUEST_READ_PHONE_PERMISSION"
        private const val TAG_REQUEST_SYSTEM_OVERLAY = "TAG_REQUEST_SYSTEM_OVERLAY"
        private const val TAG_READ_CALL_LOG_RESTRICTION_ALERT = "TAG_READ_CALL_LOG_RESTRICTION_ALERT"
    }
}
