/*
 * Confirms deleting a person's card. The dialog has cancel and delete buttons and a checkbox, and
 * delete runs the injected use case with the person id from the fragment arguments and the
 * checkbox state. onCreate subscribes to the use case's events before any click can happen: it
 * shows a toast on success and dismisses the dialog once an event is finished. Both subscriptions
 * stay in the dispose delegate until onDestroy. A push-messaging topic is subscribed only when the
 * fragment is first created.
 */
package net.dorviria.component.personDetail.ui.detail.actions

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import net.dorviria.common.ui.showToast

import dagger.android.support.DaggerDialogFragment

import javax.inject.Inject

import app.dispatch.PersonFavoriteUseCase
import app.dispatch5.ProgressType
import reactive.observeEvents
import reactive.isFinished
import reactive.filterSuccess
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.PushMessagingService

import io.reactivex.rxjava3.disposables.Disposable

import net.eightapp.R
import net.dorviria.component.personDetail.databinding.DialogPersonDetailDeleteCardBinding
import net.dorviria.domain.person.PersonId

class PersonDetailDeleteCardDialogFragment : DaggerDialogFragment(), AutoDisposable {

    companion object {
        const val ARG_PERSON_ID = "ARG_PERSON_ID"
        const val TAG_PERSON_DETAIL_DELETE_CARD_DIALOG = "TAG_PERSON_DETAIL_DELETE_CARD_DIALOG"
    }

    @Inject
    lateinit var deleteCardUseCase: PersonFavoriteUseCase
    @Inject
    lateinit var airshipUtil: PushMessagingService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null saved state means a first creation and not a recreation, so the topic
        // subscription is not repeated when the fragment is rebuilt.
        if (savedInstanceState == null) {
            airshipUtil.subscribeTopic("contact_delete_intent")
        }

        // showToast is given a Handler on the main looper; the value 8 is passed through as it is.
        val disposable = deleteCardUseCase.observeEvents().filterSuccess().subscribe {
            showToast(requireContext(), this.getString(R.string.people_details_three_point_icon_delete_ok_toast), 8, Handler(Looper.getMainLooper()))
        }
        autoDispose(disposable)

        // Unlike the toast, this stream is not limited to success, so any event that counts as
        // finished closes the dialog.
        val disposable1 = deleteCardUseCase.observeEvents().filter { it.isFinished() }.subscribe {
            dismiss()
        }
        autoDispose(disposable1)
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // The null parent is why InflateParams is suppressed: the view has no parent yet, and
        // AlertDialog.setView attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_person_detail_delete_card, null, false)

        val binding = DialogPersonDetailDeleteCardBinding.bind(view)

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.deleteButton.setOnClickListener {
            // The id is read from the arguments at click time, and both !! throw if the fragment
            // was created without ARG_PERSON_ID. The checkbox state and ProgressType.DELAYED go to
            // the use case unchanged.
            deleteCardUseCase.executeWithProgress(this.arguments!!.getParcelable<PersonId>(ARG_PERSON_ID)!!, binding.checkBox.isChecked, ProgressType.DELAYED)
        }

        return AlertDialog.Builder(context)
                .setView(view)
                .create()
                .also { it.window?.setBackgroundDrawableResource(R.color.transparent) }
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    private val autoDisposeDelegate = AutoDisposeDelegate()

    override fun add(disposable: Disposable) {
        autoDisposeDelegate.add(disposable)
    }

    override fun add(disposable: Disposable, tag: String?) {
        autoDisposeDelegate.add(disposable, tag)
    }

    override fun addChild(child: AutoDisposable) {
        autoDisposeDelegate.addChild(child)
    }

    @JvmName("autoDisposeDisposable")
    fun autoDispose(disposable: Disposable) {
        autoDisposeDelegate.autoDispose(disposable)
    }

    @JvmName("autoDisposeDisposableTagged")
    fun autoDispose(disposable: Disposable, tag: String?) {
        autoDisposeDelegate.autoDispose(disposable, tag)
    }

    override fun dispose() {
        autoDisposeDelegate.dispose(null)
    }

    override fun dispose(tag: String?) {
        autoDisposeDelegate.dispose(tag)
    }
}
