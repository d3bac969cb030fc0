/*
 * Asks the user to allow drawing over other apps, then reports the outcome to a callback. On first
 * creation it checks Settings.canDrawOverlays, and if drawing is not allowed it shows an
 * AlertDialogFragment. The dialog's positive button opens the system overlay settings screen,
 * while the other buttons, cancelling and coming back from that screen all lead to finish. finish
 * reads the overlay state again and sends GRANTED or DENIED, with this fragment's tag, to the
 * callback. It then removes the fragment.
 */
package net.dorviria.common.ui.settings

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.Fragment
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.setting.PermissionRequestCallback

/**
 * オーバーレイ画面の表示許可の申請を行う
 */
class OverlayPermissionRequestFragment : Fragment(), AlertDialogFragment.DialogCallbacks {
    private val dialogTitle by lazy { R.string.v8_fragment_settings_phone_read_phone_permission_dialog_title }
    private val dialogMessage by lazy { R.string.v8_fragment_settings_phone_overlay_permission_dialog_message }
    private var permissionRequestCallback: PermissionRequestCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 許可リクエスト用のコールバックを持つFragmentまたはActivityをセットする
        when {
            // The target fragment is checked before the activity, so it wins when both implement
            // the callback; if neither does, finish still removes the fragment but reports to
            // nobody.
            targetFragment is PermissionRequestCallback -> {
                permissionRequestCallback = targetFragment as PermissionRequestCallback
            }
            activity is PermissionRequestCallback -> {
                permissionRequestCallback = activity as PermissionRequestCallback
            }
        }

        // A recreated fragment skips this, so it does not start a second request on top of the one
        // already pending.
        if (savedInstanceState == null) {
            checkPermission()
        }
    }

    private fun checkPermission() {
        val context = context
        // A null context counts as allowed here, so no dialog is shown and finish runs at once.
        val canDrawOverlays = context == null || Settings.canDrawOverlays(context)

        if (!canDrawOverlays) {
            // 権限がなければダイアログを表示し許可をリクエストする
            AlertDialogFragment.Builder().apply {
                titleId = dialogTitle
                messageId = dialogMessage
                positiveTextId = R.string.v8_fragment_settings_phone_read_phone_permission_dialog_ok
                negativeTextId = R.string.v8_fragment_settings_phone_read_phone_permission_dialog_cancel
                // Makes the dialog send its clicks and cancel back to onDialogClicked and
                // onDialogCancelled on this fragment.
                targetFragment = this@OverlayPermissionRequestFragment
                requestCode = 0
            }
                    .build()
                    .show(parentFragmentManager, DIALOG_PERMISSION)
        } else {
            finish()
        }
    }

    private fun requestOverlayPermission() {
        // The package URI opens the settings page for this app's own entry.
        startActivityForResult(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${requireContext().packageName}")),
                REQUEST_SYSTEM_OVERLAY
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When detached, no result is reported and the fragment is not removed.
        context ?: return

        // The settings screen gives no grant result, and the op has already changed (or was left
        // as it was) by the time the user is back, so the request ends here; finish reads the
        // state now set.
        finish()
    }

    override fun onDialogClicked(dialogTag: String?, params: Bundle?, button: Int, listViewPosition: Boolean) {
        if (dialogTag == DIALOG_PERMISSION) {
            // Any button other than positive, neutral included, ends the request with the current
            // state.
            if (button == DialogInterface.BUTTON_POSITIVE) {
                requestOverlayPermission()
            } else {
                finish()
            }
        }
    }

    override fun onDialogCancelled(dialogTag: String?, params: Bundle?) {
        finish()
    }

    fun finish() {
        val context = context
        // The result comes from the live setting, not from which dialog button was pressed.
        val result: Int =
                if (context != null && Settings.canDrawOverlays(context)) {
                    PackageManager.PERMISSION_GRANTED
                } else {
                    PackageManager.PERMISSION_DENIED
                }
        permissionRequestCallback?.onFinishedPermissionRequest(result, tag)

        // commit is asynchronous, so the fragment is removed only after the callback has already
        // run.
        parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
    }

    companion object {
        private const val REQUEST_SYSTEM_OVERLAY = 10

        private const val DIALOG_PERMISSION = "DIALOG_PERMISSION"
    }
}
