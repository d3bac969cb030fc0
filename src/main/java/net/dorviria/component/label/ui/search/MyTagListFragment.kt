/*
 * Lists the user's own labels through the injected MyTaggingItemAdapter and implements the
 * TagNavigator callbacks that its rows use. A row's menu opens an action dialog tagged
 * DIALOG_TAG_ACTION, and choosing delete there opens a confirmation dialog tagged
 * DIALOG_TAG_CONFIRM_DELETE. Both dialogs carry the Label in their params Bundle under
 * DIALOG_ARG_LABEL, so onDialogClicked can route each click back by tag and recover the label. A
 * confirmed delete runs LabelRemover, and the events from that same use case, subscribed in
 * onCreateView, become a success or failure toast.
 */
package net.dorviria.component.label.ui.search

import app.actionlog.ActionLogger
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import app.label.LabelRemover
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogFragment.Builder as AlertDialogBuilder
import net.dorviria.domain.label.Label
import reactive.observeEvents
import reactive.isFinished as isVisibleItem
import app.label.select.LabelledContent
import app.tag.TagNavigator
import app.dispatch5.ProgressType
import app.dispatch5.UseCase.UseCaseEvent

class MyTagListFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate(), TagNavigator, AlertDialogFragment.DialogCallbacks {

    companion object {
        private const val DIALOG_TAG_ACTION = "DIALOG_TAG_ACTION"
        private const val DIALOG_TAG_CONFIRM_DELETE = "DIALOG_TAG_CONFIRM_DELETE"

        private const val DIALOG_ARG_LABEL = "LABEL"

        /**
         * These indices must match the order of entries in R.array.label_icon_menu_items, because
         * the action dialog reports the tapped entry's position as which; any other index throws
         * in onActionDialogClicked.
         */
        private const val ACTION_DIALOG_ITEM_INDEX_EDIT = 0
        private const val ACTION_DIALOG_ITEM_INDEX_DELETE = 1
    }

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var deleteLabelUseCase: LabelRemover

    @Inject
    lateinit var myTaggingItemAdapter: MyTaggingItemAdapter

    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * Holds the delete-event subscriber of the current view so onDestroyView can drop it; null
     * whenever no view exists.
     */
    private var deleteEventsSubscriber: io.reactivex.rxjava3.disposables.Disposable? = null

    override fun openTagDetail(item: LabelledContent.Content) {
        actionLogger.logIntCode(999016002)

        // The detail screen gets both the label and the item's number.
        startActivity(activityIntentResolver.skillIntents.labelDetailIntent(item.label, item.number))
    }

    override fun openTagMenu(item: LabelledContent.Content) {
        actionLogger.logIntCode(999016003)

        showLabelActionDialog(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_tab_my_tag, container, false).apply {
            findViewById<RecyclerView>(R.id.list).adapter = myTaggingItemAdapter
            findViewById<TextView>(R.id.help_button).setOnClickListener { openHelpPage() }
            findViewById<View>(R.id.button_create).setOnClickListener { createMyTag() }

            // Listens to the same LabelRemover that onConfirmDialogClicked executes, so the toast
            // reports the outcome of deletes started from this screen; only events passing
            // isVisibleItem reach it.
            val deleteEvents = deleteLabelUseCase.observeEvents().filter { it.isVisibleItem() }
            // Requests without limit, ignores completion and passes errors to RxJava's
            // missing-error handling, so a stream error shows no toast.
            val subscriber = io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber<UseCaseEvent>(
                {
                    // A Success event shows the delete toast; every other event that passes the
                    // filter shows the failure text.
                    val textId = when (it) {
                        is UseCaseEvent.Success<*> -> R.string.tag_icon_menu_delete_toast
                        else -> R.string.contact_tag_edit_toast_fail_attach_tag
                    }
                    // If the fragment has lost its context by the time an event arrives, the toast
                    // is skipped.
                    this@MyTagListFragment.context?.let { c ->
                        net.dorviria.common.ui.showToast(c, c.getString(textId), 8, Handler(Looper.getMainLooper()))
                    }
                },
                io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
                io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION,
                io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE,
            )
            // The subscription is registered for auto-disposal, and it is also disposed in
            // onDestroyView, so each created view holds exactly one subscription.
            deleteEvents.subscribe(subscriber)
            subscriber.autoDispose()
            deleteEventsSubscriber = subscriber
        }

    override fun createMyTag() {
        actionLogger.logIntCode(999016001)

        startActivity(activityIntentResolver.skillIntents.createLabelIntent())
    }

    /**
     * The subscriber is disposed before super, so no toast is attempted after the view is gone.
     */
    override fun onDestroyView() {
        deleteEventsSubscriber?.dispose()
        deleteEventsSubscriber = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes everything registered with autoDispose once the fragment itself is destroyed.
        dispose()
    }

    /**
     * Cancelling either dialog takes no action.
     */
    override fun onDialogCancelled(tag: String?, params: Bundle?) {
    }

    /**
     * Both dialogs are built with withParams, which is why params is treated as non-null; clicks
     * from any other tag are ignored.
     */
    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, isViewClick: Boolean) = when (tag) {
        DIALOG_TAG_ACTION -> onActionDialogClicked(params!!, which)
        DIALOG_TAG_CONFIRM_DELETE -> onConfirmDialogClicked(params!!, which)
        else -> Unit
    }

    private fun onActionDialogClicked(params: Bundle, which: Int) {
        // The label comes back from the dialog's params rather than from fragment state, so it
        // survives the dialog being recreated.
        val label = params.getParcelable<Label>(DIALOG_ARG_LABEL)!!
        when (which) {
            ACTION_DIALOG_ITEM_INDEX_EDIT ->
                startActivity(activityIntentResolver.skillIntents.labelEditIntent(label))
            ACTION_DIALOG_ITEM_INDEX_DELETE ->
                AlertDialogBuilder().let {
                    it.titleId = R.string.tag_icon_menu_delete_confirmation
                    it.message = requireContext().getString(R.string.tag_icon_menu_delete_operation_check, label.name)
                    it.negativeTextId = R.string.common_action_cancel
                    it.positiveTextId = R.string.common_action_delete
                    // Not cancelable, so the user must choose cancel or delete.
                    it.cancelable = false
                    // Targeting this fragment sends the click to onDialogClicked; both dialogs
                    // share request code 100, so the show tag is what tells them apart.
                    it.targetFragment = this
                    it.requestCode = 100
                    it.withParams(Bundle().also { extras -> extras.putParcelable(DIALOG_ARG_LABEL, label) })
                    it.build().show(parentFragmentManager, DIALOG_TAG_CONFIRM_DELETE)
                }
            else -> throw IllegalArgumentException("Unexpected item (at $which) is given.")
        }
    }

    private fun onConfirmDialogClicked(params: Bundle, which: Int) {
        // Only the positive button deletes; the negative button falls through with no action.
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                val label = params.getParcelable<Label>(DIALOG_ARG_LABEL)!!
                // The outcome is not handled here; it reaches the user through the delete-event
                // subscription made in onCreateView.
                deleteLabelUseCase.executeWithProgress(label, ProgressType.DELAYED, false)
            }
        }
    }

    private fun openHelpPage() {
        startActivity(
            activityIntentResolver.webIntents.newWebViewIntent(getString(R.string.url_my_tag_help), null),
        )
    }

    private fun showLabelActionDialog(item: LabelledContent.Content) {
        AlertDialogBuilder().also {
            // Unlike the confirmation dialog, this menu can be dismissed, which ends in
            // onDialogCancelled.
            it.cancelable = true
            it.title = item.label.name
            it.itemsId = R.array.label_icon_menu_items
            it.withParams(Bundle().also { b -> b.putParcelable(DIALOG_ARG_LABEL, item.label) })
            it.targetFragment = this
            it.requestCode = 100
        }.build().show(parentFragmentManager, DIALOG_TAG_ACTION)
    }
}
