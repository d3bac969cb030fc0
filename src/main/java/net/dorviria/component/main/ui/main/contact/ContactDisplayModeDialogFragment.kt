/*
 * Shows the contact display modes from contactsPagesStore as a plain item list. Tapping one logs a
 * code for that mode, may register a notification channel, applies the mode through
 * setContactDisplayModeUseCase and closes the dialog. onCreateDialog and onClick each read the
 * store separately, and the tapped row index is used to pick from the second read. The list
 * therefore has to be unchanged between showing and tapping.
 */
package net.dorviria.component.main.ui.main.contact

import airship.AirshipScreen
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.contacts.ContactMenuType
import app.contacts.ContactMenuTypeStore
import app.contacts.PersonTypeSource
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import app.actionlog.ActionLogger
import app.usecase.DisplayModeUseCase
import app.view.PushMessagingService

class ContactDisplayModeDialogFragment : DaggerDialogFragment(), DialogInterface.OnClickListener {

    companion object {
        fun show(manager: FragmentManager) =
                ContactDisplayModeDialogFragment().show(manager, "")
    }

    @Inject
    lateinit var contactsPagesStore: PersonTypeSource

    @Inject
    lateinit var setContactDisplayModeUseCase: DisplayModeUseCase

    @Inject
    lateinit var contactDisplayModeStore: ContactMenuTypeStore

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var airshipUtil: PushMessagingService

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val items = contactsPagesStore.getValue()
        // Each item's displayNameResId becomes one label, in store order, so a row index is also a
        // store index.
        val charSequences = items.map { context.getString(it.displayNameResId) }.toTypedArray()
        return AlertDialog.Builder(context).setItems(charSequences, this).create()
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // which is the tapped row index. Tapping the second row gives 1, which picks the second
        // item in the store.
        contactsPagesStore.getValue()[which].also {
            when (it) {
                ContactMenuType.COMPANY -> {
                    // A channel is registered only when switching away from the current mode.
                    // Choosing the mode already in use only logs. SHARED_PERSON never registers
                    // one.
                    if (contactDisplayModeStore.getValue() != it) {
                        airshipUtil.registerNotificationChannel(AirshipScreen.COMPANY)
                    }
                    actionLogger.logIntCode(999003014)
                }
                ContactMenuType.EXCHANGED_PERSON -> {
                    if (contactDisplayModeStore.getValue() != it) {
                        airshipUtil.registerNotificationChannel(AirshipScreen.CONTACTS)
                    }
                    actionLogger.logIntCode(999003013)
                }
                ContactMenuType.SHARED_PERSON -> {
                    actionLogger.logIntCode(999003018)
                }
            }
        }.run { setContactDisplayModeUseCase.execute(this) }
        dismiss()
    }
}
