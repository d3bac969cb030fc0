/*
 * Headless fragment that turns a LoginError into an alert dialog and removes itself once the
 * dialog is answered. show adds it without a view, storing the error in its arguments. onCreate
 * shows the dialog matching the error, with this fragment as the dialog's target, and the
 * DialogCallbacks methods close it. Only the locked-account dialog leads anywhere else: its
 * positive button opens the password reset page in a browser.
 */
package net.dorviria.common.ui.dialogs

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import dagger.android.support.DaggerFragment
import app.environment.EnvironmentConfig
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.domain.onboarding.LoginError

class LoginErrorDialogFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks {
    companion object {
        private const val ARGUMENT_KEY_ERROR = "ARGUMENT_KEY_ERROR"

        private const val DIALOG_TAG_LOCKED_ACCOUNT = "DIALOG_TAG_LOCKED_ACCOUNT"

        /**
         * A null error is stored as is and later shows the ID error dialog; commit attaches the
         * fragment asynchronously and throws if the manager has already saved its state.
         */
        fun show(manager: FragmentManager, error: LoginError?) {
            val fragment = LoginErrorDialogFragment()
            val arguments = Bundle()
            arguments.putParcelable(ARGUMENT_KEY_ERROR, error)
            fragment.arguments = arguments

            manager.beginTransaction()
                .add(fragment, null)
                .commit()
        }
    }

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val error = arguments?.getParcelable<LoginError>(ARGUMENT_KEY_ERROR)
        // Runs only on first creation; after a configuration change the restored alert is kept.
        if (savedInstanceState == null) {
            showDialog(error)
        }
    }

    override fun onDialogClicked(tag: String?, extras: Bundle?, which: Int, isCheckBoxChecked: Boolean) {
        // Only the locked-account tag is matched; the other dialogs are shown with an empty tag,
        // so their buttons fall through and just close this fragment.
        when (tag) {
            DIALOG_TAG_LOCKED_ACCOUNT -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Built by plain string concatenation with no separator added, so the endpoint
                    // and the path resource must together form the full URL.
                    val uri = Uri.parse(environmentConfiguration.webEndPoint + getString(R.string.path_re_set_password))
                    val intent = Intent(Intent.ACTION_VIEW, uri).also {
                        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    requireContext()
                        .startActivity(intent)
                }
            }
        }
        // Runs for every button of every dialog, so each answered dialog removes this fragment.
        finish()
    }

    override fun onDialogCancelled(tag: String?, extras: Bundle?) {
        finish()
    }

    private fun showNoInternetDialog(tag: String) {
        val builder = AlertDialogFragment.Builder()
        builder.messageId = R.string.v8_common_error_no_internet_connection
        builder.titleId = R.string.v8_dialog_title_error_string
        builder.positiveTextId = R.string.v8_dialog_button_ok_string
        builder.targetFragment = this
        builder.requestCode = 0
        builder.build()
            .show(parentFragmentManager, tag)
    }

    private fun showLockedAccountDialog(tag: String) {
        val builder = AlertDialogFragment.Builder()
        builder.titleId = R.string.v8_dialog_locked_account_title
        builder.messageId = R.string.v8_dialog_locked_account_message
        builder.positiveTextId = R.string.v8_dialog_locked_account_re_setting
        builder.cancelable = false
        builder.targetFragment = this
        builder.requestCode = 0
        builder.build()
            .show(parentFragmentManager, tag)
    }

    private fun showIDErrorDialog(tag: String) {
        val builder = AlertDialogFragment.Builder()
        builder.messageId = R.string.v8_dialog_message_login_error_login_failed_string
        builder.titleId = R.string.v8_dialog_title_error_string
        builder.positiveTextId = R.string.v8_dialog_button_ok_string
        builder.targetFragment = this
        builder.requestCode = 0
        builder.build()
            .show(parentFragmentManager, tag)
    }

    fun showDialog(error: LoginError?) {
        // NoInternet and LockedAccount get their own dialogs; every other error, and null, falls
        // to the ID error dialog.
        when (error) {
            is LoginError.NoInternet -> showNoInternetDialog("")
            is LoginError.LockedAccount -> showLockedAccountDialog(DIALOG_TAG_LOCKED_ACCOUNT)
            else -> showIDErrorDialog("")
        }
    }

    /**
     * Removes only this headless fragment; the alert it showed is a separate fragment in the same
     * manager.
     */
    private fun finish() {
        parentFragmentManager.beginTransaction().run {
            remove(this@LoginErrorDialogFragment)
            commit()
        }
    }
}
