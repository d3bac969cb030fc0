/*
 * Shows a help menu dialog as soon as this fragment is created, then opens a web page for the item
 * the user taps. The dialog is an AlertDialogFragment in the parent fragment manager, with this
 * fragment as its target, so its clicks and cancels come back through the DialogCallbacks methods
 * here. Whether an item is picked or the dialog is cancelled, the fragment removes itself, so it
 * lives only as long as the dialog.
 */
package net.dorviria.component.myPage.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.actionlog.ActionLogger
import app.navigation3.NavigationIntents
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment

class MyPageHelpButtonFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks {
    @Inject
    lateinit var actionLogger: ActionLogger
    lateinit var intentResolver: NavigationIntents

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dialog
        if (parentFragmentManager.findFragmentByTag(DIALOG_TAG_HELP) == null) {
            AlertDialogFragment.Builder().apply {
                cancelable = true
                itemsId = R.array.my_page_help_icon_menu_items
                targetFragment = this@MyPageHelpButtonFragment
                requestCode = DIALOG_TAG_HELP_REQUEST
            }.build().show(parentFragmentManager, DIALOG_TAG_HELP)
        }
    }

    override fun onDialogClicked(tag: String?, param: Bundle?, position: Int, checked: Boolean) {
        // Position is the index into R.array.my_page_help_icon_menu_items: 0 opens the help page
        // and 1 opens the bug report page. Each branch logs its own action code before building
        // the ACTION_VIEW intent.
        val intent = when (position) {
            ACTION_DIALOG_ITEM_INDEX_HELP -> {
                actionLogger.logIntCode(999005004)
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_zendesk)))
            }
            ACTION_DIALOG_ITEM_INDEX_REPORT -> {
                actionLogger.logIntCode(999005005)
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_zendesk_bug_report)))
            }
            else -> throw IllegalStateException("select illegal value: $position")
        }
        // requireContext throws if the fragment is no longer attached, so the removal below would
        // not run.
        requireContext().startActivity(intent)
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onDialogCancelled(tag: String?, param: Bundle?) {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    companion object {
        private const val DIALOG_TAG_HELP = "DIALOG_TAG_HELP"
        private const val DIALOG_TAG_HELP_REQUEST = 100
        private const val ACTION_DIALOG_ITEM_INDEX_HELP = 0
        private const val ACTION_DIALOG_ITEM_INDEX_REPORT = 1
    }
}
