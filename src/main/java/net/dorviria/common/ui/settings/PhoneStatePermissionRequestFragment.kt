/*
 * Requests the READ_PHONE_STATE runtime permission and reports the result to a callback. On first
 * creation it finishes at once with GRANTED if the permission is already held; otherwise it asks
 * the system. The answer in onRequestPermissionsResult is not acted on there; it is stored in
 * requestPermissionsResultTask and run in the next onResume, so finishing or showing a dialog
 * happens once the fragment is resumed. A denial with no rationale shows a dialog that offers the
 * app's details settings; on return, onActivityResult finishes with the permission state at that
 * moment. finish hands the result and this fragment's tag to the callback and removes the
 * fragment.
 */
package net.dorviria.common.ui.settings

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.setting.PermissionRequestCallback

class PhoneStatePermissionRequestFragment : Fragment(), AlertDialogFragment.DialogCallbacks {
    private val checkPermission by lazy { Manifest.permission.READ_PHONE_STATE }
    private val deniedDialogTitle by lazy { R.string.v8_fragment_settings_phone_read_phone_permission_dialog_title }
    private val deniedDialogMessage by lazy { R.string.v8_fragment_settings_phone_read_phone_permission_dialog_message }

    var permissionRequestCallback: PermissionRequestCallback? = null
    /**
     * Set by onRequestPermissionsResult, run once and cleared in onResume; it is public, so
     * outside code can also set or clear it.
     */
    var requestPermissionsResultTask: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 許可リクエスト用のコールバックを持つFragmentまたはActivityをセットする
        when {
            // The target fragment has priority over the activity; with neither, results are not
            // reported.
            targetFragment is PermissionRequestCallback ->
                this.permissionRequestCallback = targetFragment as PermissionRequestCallback
            activity is PermissionRequestCallback ->
                this.permissionRequestCallback = activity as PermissionRequestCallback
        }

        // Skipped after recreation so the system request or the dialog is not started again.
        if (savedInstanceState == null) {
            checkPermission()
        }
    }

    private fun checkPermission() {
        val result = ContextCompat.checkSelfPermission(requireContext(), checkPermission)
        if (result == PackageManager.PERMISSION_GRANTED) {
            // 許可されていた
            finish(PackageManager.PERMISSION_GRANTED)
        } else {
            // Fragment.requestPermissions sends the answer to this fragment's
            // onRequestPermissionsResult with REQUEST_CODE_PERMISSION.
            requestPermissions(arrayOf(checkPermission), REQUEST_CODE_PERMISSION)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_CODE_PERMISSION -> {
                // 権限リクエストの結果の処理
                if (grantResults.isEmpty()) {
                    // The request was interrupted, so it counts as a refusal.
                    requestPermissionsResultTask = { finish(PackageManager.PERMISSION_DENIED) }
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 許可された
                    requestPermissionsResultTask = { finish(PackageManager.PERMISSION_GRANTED) }
                } else {
                    // 一度拒否された場合、2度と表示しないにチェックを入れていない場合はtrueが戻る
                    // falseは「一度も表示していない」「2度と表示しないにチェックが入っている」というケースの場合でも呼ばれる
                    if (shouldShowRequestPermissionRationale(checkPermission)) {
                        requestPermissionsResultTask = { finish(PackageManager.PERMISSION_DENIED) }
                    } else {
                        // 許可されなかった場合ダイアログを表示して設定を促す
                        requestPermissionsResultTask = {
                            AlertDialogFragment.Builder().apply {
                                titleId = deniedDialogTitle
                                messageId = deniedDialogMessage
                                positiveTextId = R.string.v8_fragment_settings_phone_read_phone_permission_dialog_ok
                                negativeTextId = R.string.v8_fragment_settings_phone_read_phone_permission_dialog_cancel
                                // The dialog reports back through onDialogClicked and
                                // onDialogCancelled here, keyed by DIALOG_PERMISSION_DENIED.
                                targetFragment = this@PhoneStatePermissionRequestFragment
                                this.requestCode = 0
                            }
                                    .build()
                                    .show(parentFragmentManager, DIALOG_PERMISSION_DENIED)
                        }
                    }
                }

                return
            }

            else -> {
            }
        }
    }

    override fun onDialogClicked(dialogTag: String?, params: Bundle?, button: Int, listViewPosition: Boolean) {
        if (dialogTag == DIALOG_PERMISSION_DENIED) {
            // Only the positive button opens settings; any other button on this dialog reports
            // DENIED.
            if (button == DialogInterface.BUTTON_POSITIVE) {
                // 端末の設定画面へ
                startActivityForResult(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                context?.packageName?.let { packageName ->
                                    Uri.parse("package:$packageName")
                                }),
                        REQUEST_CODE_SETTING
                )
            } else {
                finish(PackageManager.PERMISSION_DENIED)
            }
        }
    }

    /**
     * Any cancel reports DENIED without checking the dialog tag.
     */
    override fun onDialogCancelled(dialogTag: String?, params: Bundle?) {
        finish(PackageManager.PERMISSION_DENIED)
    }

    // onActivityResultのあとにonResumeがcallされる
    // onRequestPermissionsResultで保留した処理をここで実行する
    override fun onResume() {
        super.onResume()
        requestPermissionsResultTask?.invoke()
        // Clearing after running means a later resume, such as the one after returning from
        // settings, does not replay the same result.
        requestPermissionsResultTask = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val context = this.context ?: return

        // resultCode is ignored because the settings screen gives none that is useful; the result
        // passed on is checkSelfPermission's own value, GRANTED (0) or DENIED (-1). Other request
        // codes end nothing.
        if (requestCode == REQUEST_CODE_SETTING) {
            finish(ContextCompat.checkSelfPermission(context, checkPermission))
        }
    }

    fun finish(result: Int) {
        // Public, so the caller picks the result; the internal paths pass GRANTED, DENIED or a
        // fresh checkSelfPermission value.
        permissionRequestCallback?.onFinishedPermissionRequest(result, tag)

        // commit runs later, after the callback has returned.
        parentFragmentManager.beginTransaction()
                ?.remove(this)
                ?.commit()
    }

    companion object {
        /**
         * These codes only tell this fragment's own two requests apart: 0 for the runtime request
         * and 10 for the settings screen.
         */
        private const val REQUEST_CODE_PERMISSION = 0
        private const val REQUEST_CODE_SETTING = 10

        private const val DIALOG_PERMISSION_DENIED = "DIALOG_PERMISSION_DENIED"
    }
}
