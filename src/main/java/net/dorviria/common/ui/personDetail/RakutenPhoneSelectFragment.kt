/*
 * A fragment with no view of its own that, on first creation, shows a cancelable dialog whose rows
 * come from a string array resource, and registers itself as the dialog's target. Row 0 calls the
 * number through the activity, and row 1 opens the number in another app through a custom-scheme
 * VIEW intent in a new task. Any tap or a cancel then removes this fragment.
 */
package net.dorviria.common.ui.personDetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment

class RakutenPhoneSelectFragment :
    Fragment(),
    AlertDialogFragment.DialogCallbacks {

    private val number by lazy {
        // The !! throws if the arguments lack the number key.
        arguments?.getString(RECEIVE_KEY_PHONE_NUMBER)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation, because a restored dialog comes back with the fragment manager.
        if (savedInstanceState == null) {
            AlertDialogFragment
                .Builder()
                .apply {
                    cancelable = true
                    itemsId = R.array.v8_activity_others_profile_phone
                }.build()
                .apply { setTargetFragment(this@RakutenPhoneSelectFragment, 0) }
                .show(parentFragmentManager, "")
        }
    }

    override fun onDialogClicked(tag: String?, extra: Bundle?, which: Int, longClick: Boolean) {
        val activity = requireActivity()
        // Row indexes follow the order of the array resource; any other index does nothing except
        // close.
        when (which) {
            0 -> activity.callPhoneNumber(number)
            1 -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("rakutendenwa://$number")
                ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                // The activity starts only when isResolvable reports a handler; otherwise the tap
                // only closes the menu.
                val isSettingExisted = intent.isResolvable(activity)
                if (isSettingExisted) startActivity(intent)
            }
        }

        // Runs for every row, so the fragment never stays after a tap.
        finish()
    }

    override fun onDialogCancelled(tag: String?, extra: Bundle?) {
        finish()
    }

    private fun finish() {
        parentFragmentManager
            .beginTransaction()
            .remove(this)
            .commit()
    }

    companion object {
        private const val RECEIVE_KEY_PHONE_NUMBER = "RECEIVE_KEY_PHONE_NUMBER"
    }
}
