/*
 * Displays one memo. On view creation it subscribes to a memo source, binding the text, the
 * formatted update time and the first image whenever a value is present. It also listens on the
 * deleter's state flow for that deleter's success events. The menu button opens a list dialog
 * whose clicks come back through onDialogClicked: item 0 starts the edit activity for a result,
 * and item 1 opens a delete confirmation whose positive button logs and runs the delete. A
 * successful edit result or a delete pops this fragment off the parent back stack. personId is
 * lateinit, so it must be assigned before either menu action reads it.
 */
package net.dorviria.component.personDetail.ui.memo

import app.actionlog.ActionLogger
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.view.setVisible as visible
import dagger.android.support.DaggerFragment
import app.deeplink.DateFormatter
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindToLifecycle as bindLifecycle
import app.environment.EnvironmentConfig
import app.image.glide.ImageLoader2
import app.image.glide.ProgressImageCallback
import javax.inject.Inject
import app.person4.MemoDeleter
import app.zalmevo.ZalmeVo
import app.zalmevo.Memo
import app.zalmevo.MemoSource
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.showFromFragment
import net.dorviria.domain.memo.MemoId
import net.dorviria.domain.person.PersonId
import core.option.Option
import core.option.Some
import app.dispatch5.ProgressType
import app.dispatch5.UseCase

class MemoDetailFragment :
    DaggerFragment(),
    AutoDisposable by AutoDisposeDelegate(),
    AlertDialogFragment.DialogCallbacks {

    companion object {
        /**
         * Dialog tags are what onDialogClicked switches on to tell the menu list apart from the
         * delete confirmation.
         */
        private const val DIALOG_TAG_MENU = "DIALOG_TAG_MENU"
        private const val DIALOG_TAG_DELETE = "DIALOG_TAG_DELETE"

        /**
         * This request code is matched in onActivityResult to recognise the edit activity's
         * result.
         */
        private const val REQUEST_CODE_UPDATE_MEMO = 1

        private const val RECEIVE_KEY_MEMO_ID = "RECEIVE_KEY_MEMO_ID"
    }

    @Inject
    internal lateinit var memoStore: MemoSource

    @Inject
    internal lateinit var activityIntentResolver: NavigationIntents

    @Inject
    internal lateinit var eightImageLoader: ImageLoader2

    @Inject
    internal lateinit var environmentConfiguration: EnvironmentConfig

    @Inject
    internal lateinit var deleteMemoUseCase: MemoDeleter

    @Inject
    internal lateinit var actionLogger: ActionLogger

    /**
     * requireArguments throws if the fragment has no arguments, and `!!` throws if the key is
     * absent. Either failure surfaces on first access.
     */
    val memoId: MemoId by lazy {
        requireArguments().getParcelable<MemoId>(RECEIVE_KEY_MEMO_ID)!!
    }

    lateinit var personId: PersonId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_memo_detail, container, false)
        memoStore.observeChanges()
            .subscribe { onMemoStateChanged(view, it) }
            .autoDispose()
        // The scope's flow can carry events from other use cases and non-success states. The
        // filter keeps only Success events from this deleter instance, so progress or failure
        // never triggers onMemoDeleted.
        deleteMemoUseCase.scope.stateFlow()
            .filter { it.useCase == deleteMemoUseCase && it is UseCase.UseCaseEvent.Success<*> }
            .toObservable()
            .bindLifecycle(this)
            .subscribe { onMemoDeleted(it) }
            .autoDispose()
        view.findViewById<ImageView>(R.id.back_button).setOnClickListener { onBackButtonClicked(it) }
        view.findViewById<ImageButton>(R.id.menu_button).setOnClickListener { onMenuButtonClicked(it) }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dispose()
    }

    /**
     * A None emission leaves the views as they were last bound, rather than clearing them.
     */
    private fun onMemoStateChanged(view: View, state: Option<Memo>) {
        when (state) {
            is Some -> bindMemo(view, state.value)
            else -> Unit
        }
    }

    private fun bindMemo(view: View, memo: Memo) {
        view.findViewById<TextView>(R.id.memo_text).text = memo.text
        view.findViewById<TextView>(R.id.title)
            .text = DateFormatter.format(memo.updatedAt, requireContext())
        val imageView = view.findViewById<ImageView>(R.id.memo_image)
        // The image view is shown only when imageMemos is non-empty, and only the first image is
        // ever loaded. For example, with three image memos, only the first one appears.
        imageView.visible(memo.imageMemos.isNotEmpty())
        // If the first image yields no URL, nothing is loaded and no click listener is set, even
        // though the view stays visible.
        memo.imageMemos.firstOrNull()
            ?.let { it.getImageUrl(environmentConfiguration, ZalmeVo.ImageSize.L) }
            ?.let { url ->
                eightImageLoader.loadInto(url, ProgressImageCallback(R.drawable.no_image_ogp, imageView, null))
                // Tapping the image opens the same L-size URL in a separate activity.
                imageView.setOnClickListener {
                    startActivity(activityIntentResolver.mainIntents.newZalmeVoIntent(url))
                }
            }
    }

    private fun onBackButtonClicked(view: View) {
        parentFragmentManager.popBackStack()
    }

    private fun onMenuButtonClicked(view: View) {
        // The target fragment lets the dialog report clicks back to this fragment's
        // onDialogClicked, under DIALOG_TAG_MENU.
        AlertDialogFragment.Builder().apply {
            itemsId = R.array.memo_detail_icon_menu_items
            targetFragment = this@MemoDetailFragment
            requestCode = 0
        }.build().show(this@MemoDetailFragment.parentFragmentManager, DIALOG_TAG_MENU)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the memo stays on screen.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_UPDATE_MEMO -> parentFragmentManager.popBackStack()
        }
    }

    override fun onDialogClicked(dialogTag: String?, args: Bundle?, which: Int, listTag: Boolean) {
        when (dialogTag) {
            // Here `which` is the index into memo_detail_icon_menu_items; indexes other than 0 and
            // 1 do nothing.
            DIALOG_TAG_MENU -> when (which) {
                // 編集
                0 -> {
                    val context = requireContext()
                    val targetPersonId = personId
                    val targetMemoId = memoId
                    // These literal extra names must match the keys MemoEditActivity reads.
                    val intent = Intent(context, MemoEditActivity::class.java)
                        .putExtra("RECEIVE_KEY_MEMO_ID", targetMemoId)
                        .putExtra("RECEIVE_KEY_PERSON_ID", targetPersonId)
                    startActivityForResult(intent, REQUEST_CODE_UPDATE_MEMO)
                }
                // 削除
                1 -> showDeleteConfirmDialog()
            }
            DIALOG_TAG_DELETE -> {
                // Only the positive button deletes; any other button does nothing.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    actionLogger.logIntCode(999020039)
                    // Completion is not handled here. It arrives through the filtered stateFlow
                    // subscription set up in onCreateView, which calls onMemoDeleted.
                    deleteMemoUseCase.executeWithProgress(personId, memoId, ProgressType.ALL)
                }
            }
        }
    }

    override fun onDialogCancelled(dialogTag: String?, args: Bundle?) {
        // do nothing
    }

    private fun showDeleteConfirmDialog() =
        showFromFragment(
            this@MemoDetailFragment,
            R.string.common_action_confirmation,
            R.string.people_details_memo_delete_confirmation_dialog,
            DIALOG_TAG_DELETE
        )

    /**
     * popBackStack is queued rather than run immediately, so requireContext still resolves on the
     * next line.
     */
    private fun onMemoDeleted(event: UseCase.UseCaseEvent) {
        parentFragmentManager.popBackStack()
        // 削除完了の toast を表示する
        val context = requireContext()
        val message = getString(R.string.people_details_memo_delete_toast)
        // The toast is handed a main-looper Handler, so it is posted on the UI thread.
        net.dorviria.common.ui.showToast(context, message, 8, Handler(Looper.getMainLooper()))
    }
}
