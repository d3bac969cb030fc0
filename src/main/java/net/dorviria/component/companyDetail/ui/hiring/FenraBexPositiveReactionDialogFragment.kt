/*
 * Shows a dialog where the user picks one of two reactions, ASAP or more info, for a room's
 * requirement and sends it. onCreateDialog inflates the layout, preselects ASAP and routes the
 * send button to handleSendClick. handleSendClick maps the checked radio button to a reaction,
 * logs it with the room and requirement ids, and passes it to the use case. The dialog does not
 * close on send; it closes when the use case's observable, subscribed in onCreate, emits. That
 * subscription is released in onDestroy through the delegated AutoDisposable.
 */
package net.dorviria.component.companyDetail.ui.hiring

import app.actionlog.ActionLogger
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import common.toLogParams
import dagger.android.support.DaggerDialogFragment
import app.dispatch5.ProgressType
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.fenraBex.FenraBexId
import hiring.ReplyIntent as HiringRequirementReaction
import reactive.asObservable
import app.company4.RoomReactionSender as FenraBexReactionUseCase

class FenraBexPositiveReactionDialogFragment : DaggerDialogFragment(),
    AutoDisposable by AutoDisposeDelegate() {
    companion object {
        private const val ARG_KEY_ROOM_ID: String = "ARG_KEY_ROOM_ID"
        private const val ARG_KEY_REQUIREMENT_ID: String = "ARG_KEY_REQUIREMENT_ID"
    }

    @Inject
    lateinit var fenraBexReactionUseCase: FenraBexReactionUseCase

    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * Both ids are read lazily on the first send tap, so a missing argument throws
     * NullPointerException then, not when the fragment is created.
     */
    private val roomId: RoomId by lazy {
        requireArguments().getParcelable(ARG_KEY_ROOM_ID) ?: throw NullPointerException()
    }
    private val requirementId: FenraBexId by lazy {
        requireArguments().getParcelable(ARG_KEY_REQUIREMENT_ID) ?: throw NullPointerException()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView =
            LayoutInflater.from(requireContext()).inflate(R.layout.dialog_hiring_requirement_positive_reaction, null)
                .apply {
                    findViewById<Button>(R.id.send_button).setOnClickListener { handleSendClick(this) }
                    // Preselecting ASAP means the group already has a checked id when send is
                    // first tapped.
                    findViewById<RadioGroup>(R.id.radio_group).check(R.id.asap_button)
                }
        return AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()
    }

    /**
     * Logging happens before the use case call, so the tap is recorded even if the send later
     * fails.
     */
    private fun handleSendClick(dialogView: View) {
        val radioGroup = dialogView.findViewById<RadioGroup>(R.id.radio_group)
        val checkedButtonId = radioGroup.checkedRadioButtonId
        val reaction = toFenraBexReaction(checkedButtonId)
        // toFenraBexReaction only returns ASAP or MORE_INFO, so this else branch cannot be reached
        // with the current mapping.
        val logId = when (reaction) {
            HiringRequirementReaction.ASAP -> 5001800050L
            HiringRequirementReaction.MORE_INFO -> 5001800060L
            else -> throw IllegalStateException()
        }
        actionLogger.logIdText(
            logId,
            toLogParams(
                mapOf(
                    "room_id" to roomId.value,
                    "requirement_id" to (requirementId.value ?: "")
                )
            )
        )
        // Dismissal is not triggered here but by the observable subscribed in onCreate.
        fenraBexReactionUseCase.executeWithProgress(
            roomId,
            reaction,
            progressType = ProgressType.ALL
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every emission dismisses the dialog. The subscription starts before the dialog exists,
        // so no emission during the send is missed.
        fenraBexReactionUseCase
            .asObservable()
            .subscribe { dismiss() }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * An unknown id throws IllegalStateException, and so does -1, which RadioGroup reports when
     * nothing is checked.
     */
    private fun toFenraBexReaction(checkedButtonId: Int): HiringRequirementReaction =
        when (checkedButtonId) {
            R.id.asap_button -> HiringRequirementReaction.ASAP

            R.id.more_info_button -> HiringRequirementReaction.MORE_INFO

            else -> throw IllegalStateException()
        }
}
