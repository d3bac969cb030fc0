/*
 * Checks a set of runtime permissions before launching a given Intent, first explaining the
 * request in a dialog and, on denial, offering the app settings screen or showing a toast. The
 * companion factories pack the Intent, permission list, string resource ids and optional request
 * code into the arguments Bundle, which the lazy properties read back, and add the fragment
 * without a container. onCreate checks the permissions, a click on the request dialog calls
 * requestPermissions, and the result is stored as a task that onResume runs. Once the Intent is
 * launched or the flow is abandoned the fragment removes itself, except when it must wait for an
 * activity result to forward to its target fragment.
 */
package net.dorviria.common.ui.fragments

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.concurrent.futures.ToastDispatcher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts

/**
 * 特定のIntentを起動する際にパーミッションを事前にチェック、リクエストするFragment
 */
class PermissionRequestFragment : Fragment(), AlertDialogFragment.DialogCallbacks {

  // null when no request code was passed in the arguments
  val requestCode: Int? by lazy {
    // containsKey is needed because getInt returns 0 for a missing key, so a real code of 0 could
    // not be told apart from absence; createFragment writes this key only for a non-null code.
    requireArguments().let {
      if (it.containsKey(RECEIVE_KEY_REQUEST_CODE)) it.getInt(RECEIVE_KEY_REQUEST_CODE) else null
    }
  }
  private val nextIntent: Intent? by lazy { requireArguments().getParcelable(RECEIVE_KEY_INTENT) }
  private val checkPermissions: ArrayList<String> by lazy {
    // createFragment always stores this list, so the non-null assertion holds for fragments built
    // by the companion factories.
    requireArguments().getStringArrayList(RECEIVE_KEY_CHECK_PERMISSIONS)!!
  }
  /**
   * These string resource ids, like the three below, are read only when the dialog or toast that
   * uses them is shown.
   */
  private val requestDialogTitle: Int by lazy {
    requireArguments().getInt(RECEIVE_KEY_REQUEST_DIALOG_TITLE_STRING)
  }
  private val requestDialogMessage: Int by lazy {
    requireArguments().getInt(RECEIVE_KEY_REQUEST_DIALOG_MESSAGE_STRING)
  }
  private val deniedDialogTitle: Int by lazy {
    requireArguments().getInt(RECEIVE_KEY_DENIED_DIALOG_TITLE_STRING)
  }
  private val deniedDialogMessage: Int by lazy {
    requireArguments().getInt(RECEIVE_KEY_DENIED_DIALOG_MESSAGE_STRING)
  }
  private val deniedToastMessage: Int by lazy {
    requireArguments().getInt(RECEIVE_KEY_DENIED_TOAST_MESSAGE_STRING)
  }
  private var afterFinishedCallback: AfterFinishedCallback? = null

  interface AfterFinishedCallback {
    fun permissionRequestCanceled()
  }

  /**
   * Holds the work decided in onRequestPermissionsResult until onResume runs it once and clears
   * it.
   */
  private var requestPermissionsResultTask: (() -> Unit)? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The target fragment is preferred over the activity; if neither implements the interface, the
    // callback stays null and cancellations are not reported to anyone.
    targetFragment.let {
      when {
        it is AfterFinishedCallback -> afterFinishedCallback = it
        activity is AfterFinishedCallback -> afterFinishedCallback = activity as AfterFinishedCallback
      }
    }
    // Checking only on first creation keeps a recreated fragment from prompting again while its
    // dialog or permission request is still in flight.
    if (savedInstanceState == null) {
      checkPermission()
    }
  }

  private fun checkPermission() {
    // Every listed permission must be granted; for example, with WRITE_CONTACTS granted and
    // READ_CONTACTS not, this is false and the request dialog is shown.
    val hasPermission: Boolean = checkPermissions.all {
      ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }
    if (hasPermission) {
      launchNextIntent()
    } else {
      // Passing this fragment as the target sends the dialog's clicks and cancellation back to
      // onDialogClicked and onDialogCancelled under the DIALOG_REQUEST_PERMISSION tag.
      DialogShortcuts.showOkWithFragment(parentFragmentManager, this, requestDialogTitle, requestDialogMessage, DIALOG_REQUEST_PERMISSION)
    }
  }

  /**
   * Cancelling either dialog ends the flow: the listener is told, the fragment removes itself, and
   * the denied toast is shown if a context is still attached.
   */
  override fun onDialogCancelled(tag: String?, args: Bundle?) {
    afterFinishedCallback?.permissionRequestCanceled()
    parentFragmentManager.beginTransaction().remove(this).commit()
    context?.let {
      ToastDispatcher.show(it, it.getString(deniedToastMessage), 8, Handler(Looper.getMainLooper()))
    }
  }

  override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, fromUser: Boolean) {
    // Any button on the request dialog leads to the system permission request; only cancelling it
    // ends the flow here.
    if (tag == DIALOG_REQUEST_PERMISSION) {
      requestPermissions(checkPermissions.toTypedArray(), REQUEST_CODE_PERMISSION)
    } else if (tag == DIALOG_PERMISSION_DENIED) {
      // The fragment is removed before either button is handled, so after the user returns from
      // the settings screen it does not check the permission again.
      parentFragmentManager.beginTransaction().remove(this).commit()
      when (which) {
        DialogInterface.BUTTON_POSITIVE -> {
          val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
          // The package: URI selects this app's own details page in system settings.
          intent.data = Uri.parse("package:" + requireContext().packageName)
          startActivity(intent)
        }
        else -> {
          context?.let {
            ToastDispatcher.show(it, it.getString(deniedToastMessage), 8, Handler(Looper.getMainLooper()))
          }
          afterFinishedCallback?.permissionRequestCanceled()
        }
      }
    }
  }

  /**
   * Reached only through the last branch of launchNextIntent, where this fragment started the
   * activity itself; the result is forwarded to the target unchanged and the fragment then removes
   * itself.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    targetFragment!!.onActivityResult(requestCode, resultCode, data)
    parentFragmentManager.beginTransaction().remove(this).commit()
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Results for any other request code are ignored and leave the pending task untouched.
    when (requestCode) {
      REQUEST_CODE_PERMISSION -> {
        // The next intent launches only when every requested permission was granted. An empty
        // result array (request interrupted) counts as a denial.
        requestPermissionsResultTask = if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
          {
            launchNextIntent()
          }
        } else {
          // After a denial, a false rationale for at least one permission means the system will
          // not prompt for it again, so the settings dialog is offered instead; for example,
          // WRITE_CONTACTS false and READ_CONTACTS true selects the settings dialog.
          val shouldShowReRequestPermission: Boolean = checkPermissions.any {
            !shouldShowRequestPermissionRationale(it)
          }
          if (shouldShowReRequestPermission) {
            {
              val builder = AlertDialogFragment.Builder()
              builder.titleId = deniedDialogTitle
              builder.messageId = deniedDialogMessage
              builder.positiveTextId = R.string.v8_fragment_request_permission_dialog_permission_denied_positive_button
              builder.negativeTextId = R.string.v8_dialog_button_cancel_string
              // Targeting this fragment routes the denied dialog's buttons to the
              // DIALOG_PERMISSION_DENIED branch of onDialogClicked.
              builder.targetFragment = this
              builder.requestCode = 0
              builder.build()
                  .show(parentFragmentManager, DIALOG_PERMISSION_DENIED)
            }
          } else {
            {
              context?.let {
                ToastDispatcher.show(it, it.getString(deniedToastMessage), 8, Handler(Looper.getMainLooper()))
              }
              parentFragmentManager.beginTransaction().remove(this).commit()
              afterFinishedCallback?.permissionRequestCanceled()
            }
          }
        }
      }
      else -> {
        //nop
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Running the stored task here, rather than in the result callback, shows dialogs and commits
    // transactions only once the fragment is resumed; clearing it afterwards keeps the task from
    // running again on a later resume.
    requestPermissionsResultTask?.invoke()
    requestPermissionsResultTask = null
  }

  private fun launchNextIntent() {
    when {
      // Without a request code no result is expected, so the activity starts the Intent and the
      // fragment is done.
      requestCode == null -> {
        requireActivity().startActivity(nextIntent)
        parentFragmentManager.beginTransaction().remove(this).commit()
      }
      targetFragment == null -> {
        // With no target fragment, the activity's own onActivityResult receives the result, so
        // this fragment can remove itself right away.
        requireActivity().startActivityForResult(nextIntent, requestCode!!)
        parentFragmentManager.beginTransaction().remove(this).commit()
      }
      else -> {
        // The fragment stays attached so that its onActivityResult can forward the result to the
        // target fragment.
        startActivityForResult(nextIntent, requestCode!!)
      }
    }
  }

  companion object {
    private const val PERMISSION_REQUEST_FRAGMENT_TAG = "PERMISSION_REQUEST_FRAGMENT_TAG"
    private const val REQUEST_CODE_PERMISSION = 0
    private const val RECEIVE_KEY_CHECK_PERMISSIONS = "RECEIVE_KEY_CHECK_PERMISSIONS"
    private const val RECEIVE_KEY_REQUEST_DIALOG_TITLE_STRING = "RECEIVE_KEY_REQUEST_DIALOG_TITLE_STRING"
    private const val RECEIVE_KEY_REQUEST_DIALOG_MESSAGE_STRING = "RECEIVE_KEY_REQUEST_DIALOG_MESSAGE_STRING"
    private const val RECEIVE_KEY_DENIED_DIALOG_TITLE_STRING = "RECEIVE_KEY_DENIED_DIALOG_TITLE_STRING"
    private const val RECEIVE_KEY_DENIED_DIALOG_MESSAGE_STRING = "RECEIVE_KEY_DENIED_DIALOG_MESSAGE_STRING"
    private const val RECEIVE_KEY_DENIED_TOAST_MESSAGE_STRING = "RECEIVE_KEY_DENIED_TOAST_MESSAGE_STRING"
    private const val RECEIVE_KEY_REQUEST_CODE = "RECEIVE_KEY_REQUEST_CODE"
    private const val RECEIVE_KEY_INTENT = "RECEIVE_KEY_INTENT"
    private const val DIALOG_REQUEST_PERMISSION = "DIALOG_REQUEST_PERMISSION"
    private const val DIALOG_PERMISSION_DENIED = "DIALOG_PERMISSION_DENIED"

    @JvmStatic
    fun isShown(fragmentManager: FragmentManager): Boolean {
      // Every factory except the camera variant that takes a FragmentManager adds the fragment
      // under this tag, so this lookup reports whether one of those flows is in progress.
      return fragmentManager.findFragmentByTag(PERMISSION_REQUEST_FRAGMENT_TAG) != null
    }

    @JvmStatic
    fun startFragment(
      intent: Intent,
      checkPermissions: ArrayList<String>,
      @StringRes /*RES_STRING*/ requestDialogTitle: Int,
      @StringRes /*RES_STRING*/ requestDialogMessage: Int,
      @StringRes /*RES_STRING*/ deniedDialogTitle: Int,
      @StringRes /*RES_STRING*/ deniedDialogMessage: Int,
      @StringRes /*RES_STRING*/ deniedToastMessage: Int,
      targetFragment: Fragment,
      requestCode: Int,
    ) {
      val fragment = createFragment(
          intent,
          checkPermissions,
          requestDialogTitle,
          requestDialogMessage,
          deniedDialogTitle,
          deniedDialogMessage,
          deniedToastMessage,
          requestCode
      )
      // The target keeps the same request code that is stored in the arguments; onCreate also
      // looks at the target when choosing the cancellation callback.
      fragment.setTargetFragment(targetFragment, requestCode)
      targetFragment.parentFragmentManager
          .beginTransaction()
          .add(fragment, PERMISSION_REQUEST_FRAGMENT_TAG)
          .commit()
    }

    @JvmStatic
    fun startFragment(
      intent: Intent,
      checkPermissions: ArrayList<String>,
      @StringRes /*RES_STRING*/ requestDialogTitle: Int,
      @StringRes /*RES_STRING*/ requestDialogMessage: Int,
      @StringRes /*RES_STRING*/ deniedDialogTitle: Int,
      @StringRes /*RES_STRING*/ deniedDialogMessage: Int,
      @StringRes /*RES_STRING*/ deniedToastMessage: Int,
      fragmentManager: FragmentManager,
      requestCode: Int?,
    ) {
      val fragment = createFragment(
          intent,
          checkPermissions,
          requestDialogTitle,
          requestDialogMessage,
          deniedDialogTitle,
          deniedDialogMessage,
          deniedToastMessage,
          requestCode
      )
      // No target fragment is set, so any result for a non-null request code goes to the activity.
      fragmentManager.beginTransaction().add(fragment, PERMISSION_REQUEST_FRAGMENT_TAG).commit()
    }

    @JvmStatic
    fun newFragment(
      intent: Intent,
      checkPermissions: ArrayList<String>,
      @StringRes /*RES_STRING*/ requestDialogTitle: Int,
      @StringRes /*RES_STRING*/ requestDialogMessage: Int,
      @StringRes /*RES_STRING*/ deniedDialogTitle: Int,
      @StringRes /*RES_STRING*/ deniedDialogMessage: Int,
      @StringRes /*RES_STRING*/ deniedToastMessage: Int,
      requestCode: Int?,
    ): PermissionRequestFragment {
      // The fragment is only built, neither added nor given a target, so the caller must attach it
      // to a FragmentManager for the check to run.
      return createFragment(
          intent,
          checkPermissions,
          requestDialogTitle,
          requestDialogMessage,
          deniedDialogTitle,
          deniedDialogMessage,
          deniedToastMessage,
          requestCode
      )
    }

    /**
     * コンタクト初期化時に使うやつ
     */
    @JvmStatic
    fun startFragmentForContactsInitialize(
      intent: Intent,
      fragmentManager: FragmentManager,
      requestCode: Int?
    ) {
      val fragment = createFragment(
          intent,
          arrayListOf(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS),
          R.string.v8_fragment_initial_write_contacts_dialog_request_permission_title,
          R.string.v8_fragment_initial_write_contacts_dialog_request_permission_message,
          R.string.v8_fragment_initial_write_contacts_dialog_permission_denied_title,
          R.string.v8_fragment_initial_write_contacts_dialog_permission_denied_message,
          R.string.v8_fragment_initial_write_contacts_dialog_permission_denied_toast,
          requestCode
      )
      fragmentManager.beginTransaction().add(fragment, PERMISSION_REQUEST_FRAGMENT_TAG).commit()
    }

    @JvmStatic
    fun startFragmentForCamera(
      intent: Intent,
      targetFragment: Fragment,
      requestCode: Int?
    ) {
      val fragment = createCameraFragment(intent, requestCode)
      // With a null request code no target is set, so the Intent is started without expecting a
      // result and only the activity can receive the cancellation callback.
      requestCode?.let {
        fragment.setTargetFragment(targetFragment, it)
      }
      targetFragment.parentFragmentManager.beginTransaction()
          .add(fragment, PERMISSION_REQUEST_FRAGMENT_TAG)
          .commit()
    }

    @JvmStatic
    fun startFragmentForCamera(
      intent: Intent,
      fragmentManager: FragmentManager,
      requestCode: Int?
    ) {
      val fragment = createCameraFragment(intent, requestCode)
      fragmentManager.beginTransaction().add(fragment, "").commit()
    }

    @JvmStatic
    fun startFragmentForContactsSetting(intent: Intent, targetFragment: Fragment, requestCode: Int?) {
      val fragment = createFragment(
          intent,
          arrayListOf(Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS),
          R.string.v8_dialog_title_check_string,
          R.string.v8_fragment_setting_write_contacts_dialog_request_permission_message,
          R.string.v8_fragment_setting_write_contacts_dialog_permission_denied_title,
          R.string.v8_fragment_setting_write_contacts_dialog_permission_denied_message,
          R.string.v8_fragment_setting_write_contacts_dialog_permission_denied_toast,
          requestCode
      )
      // As with the camera variant, the target is set only when a request code is given.
      requestCode?.let {
        fragment.setTargetFragment(targetFragment, it)
      }
      targetFragment.parentFragmentManager.beginTransaction()
          .add(fragment, PERMISSION_REQUEST_FRAGMENT_TAG)
          .commit()
    }

    private fun createFragment(
      intent: Intent,
      checkPermissions: ArrayList<String>,
      @StringRes /*RES_STRING*/ requestDialogTitle: Int,
      @StringRes /*RES_STRING*/ requestDialogMessage: Int,
      @StringRes /*RES_STRING*/ deniedDialogTitle: Int,
      @StringRes /*RES_STRING*/ deniedDialogMessage: Int,
      @StringRes /*RES_STRING*/ deniedToastMessage: Int,
      requestCode: Int?
    ): PermissionRequestFragment {
      val fragment = PermissionRequestFragment()
      // All configuration is kept in the arguments Bundle, so the lazy properties can read it
      // again after the fragment is recreated.
      val args = Bundle()
      args.putParcelable(RECEIVE_KEY_INTENT, intent)
      args.putStringArrayList(RECEIVE_KEY_CHECK_PERMISSIONS, checkPermissions)
      args.putInt(RECEIVE_KEY_REQUEST_DIALOG_TITLE_STRING, requestDialogTitle)
      args.putInt(RECEIVE_KEY_REQUEST_DIALOG_MESSAGE_STRING, requestDialogMessage)
      args.putInt(RECEIVE_KEY_DENIED_DIALOG_TITLE_STRING, deniedDialogTitle)
      args.putInt(RECEIVE_KEY_DENIED_DIALOG_MESSAGE_STRING, deniedDialogMessage)
      args.putInt(RECEIVE_KEY_DENIED_TOAST_MESSAGE_STRING, deniedToastMessage)
      // Leaving the key out for null is what makes the requestCode property null, which selects
      // the plain startActivity branch in launchNextIntent.
      requestCode?.let {
        args.putInt(RECEIVE_KEY_REQUEST_CODE, it)
      }
      fragment.arguments = args
      return fragment
    }

    /**
     * Uses the same flow as createFragment, with CAMERA as the only permission and the camera
     * string resources.
     */
    private fun createCameraFragment(intent: Intent, requestCode: Int?): PermissionRequestFragment {
      return createFragment(
          intent,
          arrayListOf(Manifest.permission.CAMERA),
          R.string.v8_fragment_camera_launch_dialog_request_permission_title,
          R.string.v8_fragment_camera_launch_dialog_request_permission_message,
          R.string.v8_fragment_camera_launch_dialog_permission_denied_title,
          R.string.v8_fragment_camera_launch_dialog_permission_denied_message,
          R.string.v8_fragment_camera_launch_dialog_permission_denied_toast,
          requestCode
      )
    }
  }

}
