/*
 * A fragment with no view of its own that, on first creation, shows a cancelable list dialog of a
 * person's phone numbers and registers itself as the dialog's target fragment. A tap hands the
 * chosen number to the injected ContextHolder. A tap or a cancel then removes this fragment with a
 * committed transaction. The numbers come from the arguments that newInstance writes, and are read
 * lazily.
 */
package net.dorviria.common.ui.personDetail

import app.actionlog.ActionLogger
import android.os.Bundle
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import app.listeners.ContextHolder
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber
import net.eightapp.R

class PhoneMenuFragment :
    DaggerFragment(),
    AlertDialogFragment.DialogCallbacks {

    @Inject
    lateinit var actions: ContextHolder

    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * The array from the arguments is cast item by item and keeps its order, so dialog row N is
     * numbers[N]; the !! throws if the fragment was created without newInstance.
     */
    private val numbers by lazy {
        arguments?.getParcelableArray(RECEIVE_KEY_PHONE_NUMBERS)!!.map { it as PhoneNumber }
    }

    private val personId by lazy {
        arguments?.getParcelable<PersonId>(RECEIVE_KEY_PERSON_ID)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the dialog itself, so showing it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            AlertDialogFragment.Builder().apply {
                cancelable = true
                // Each row is the localized type title, the colon string resource, a space and the
                // raw number, built in the same order as numbers.
                items = numbers
                    .map { "${getString(it.type.title)}${getString(R.string.common_colon)} ${it.number}" }
                    .toTypedArray()
            }
                .build()
                .apply { setTargetFragment(this@PhoneMenuFragment, 0) }
                .show(parentFragmentManager, "")
        }
    }

    override fun onDialogClicked(tag: String?, extra: Bundle?, which: Int, longClick: Boolean) {
        // which is the tapped row index, and it lines up with numbers because the rows were mapped
        // from it in order.
        val selectedNumber = numbers[which]
        actions.notifySelected(
            true,
            selectedNumber,
        )
        // Removes this fragment once the number has been reported, so it is not left attached to
        // the parent.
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
        private const val RECEIVE_KEY_PHONE_NUMBERS = "RECEIVE_KEY_PHONE_NUMBERS"
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"

        /** The menu of [numbers] of the person [personId], to be added without a view. */
        fun newInstance(personId: PersonId, numbers: List<PhoneNumber>): PhoneMenuFragment = PhoneMenuFragment().apply {
            arguments = Bundle().apply {
                putParcelable(RECEIVE_KEY_PERSON_ID, personId)
                // The list is stored as a Parcelable array, and the numbers property casts it back
                // to PhoneNumber.
                putParcelableArray(RECEIVE_KEY_PHONE_NUMBERS, numbers.toTypedArray())
            }
        }
    }
}
