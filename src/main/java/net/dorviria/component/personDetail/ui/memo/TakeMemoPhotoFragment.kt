/*
 * Runs the add-memo flow as a fragment with no view. On first creation it shows a three-item menu:
 * text memo, pick an image, or take a photo. Each choice ends in MemoEditActivity, started for
 * REQUEST_CODE_ADD_MEMO. Both image choices need premium status, and users without it are sent to
 * a promotion screen instead. Any cancelled dialog, non-OK result or failed image step removes
 * this fragment. A successful add calls listener.onMemoAdded() and then removes the fragment.
 */
package net.dorviria.component.personDetail.ui.memo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.actionlog.ActionLogger
import app.actionlog.log
import app.deeplink.ImageScaler
import app.navigation3.NavigationIntents
import premium.PremiumStatusStore
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.FileShareHelper
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.ProgressDialogFragment
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.domain.person.PersonId
import transition.Transition2
import transition.TransitionFlowFactory

class TakeMemoPhotoFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate(), AlertDialogFragment.DialogCallbacks {

    /**
     * Whoever adds this fragment must set listener before a successful REQUEST_CODE_ADD_MEMO
     * result arrives, because reading an unset lateinit throws.
     */
    interface Listener {
        fun onMemoAdded()
    }

    @Inject lateinit var premiumStatusStore: PremiumStatusStore
    @Inject lateinit var activityIntentResolver: NavigationIntents
    @Inject lateinit var premiumPromotionStoreFactory: TransitionFlowFactory
    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var personId: PersonId
    lateinit var listener: Listener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when restoring state, so a recreated fragment does not stack a second menu
        // dialog over the restored one.
        if (savedInstanceState == null) {
            AlertDialogFragment.Builder().apply {
                itemsId = R.array.add_memo_menu_items
                targetFragment = this@TakeMemoPhotoFragment
                requestCode = REQUEST_CODE_PICK_PICTURE
            }.build().show(parentFragmentManager, IMAGE_IMPLEMENTATION)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, isCheckBoxChecked: Boolean) {
        when (tag) {
            // The value of which follows the order of R.array.add_memo_menu_items: 0 is text, 1 is
            // gallery, 2 is camera. Other values and other tags are ignored.
            IMAGE_IMPLEMENTATION -> when (which) {
                0 -> { createTextMemo() }
                1 -> { selectPhotoImage() }
                2 -> { takePhotoImage() }
            }
        }
    }

    /**
     * The fragment has no further use once the menu is dismissed, so it removes itself.
     */
    override fun onDialogCancelled(tag: String?, args: Bundle?) {
        parentFragmentManager.run {
            beginTransaction().remove(this@TakeMemoPhotoFragment).commit()
        }
    }

    private fun createTextMemo() {
        actionLogger.log(999020024)
        startActivityForResult(Intent(requireContext(), MemoEditActivity::class.java).let {
            // MemoEditActivity gets the person id, and no image uri, for a text-only memo.
            it.putExtra("RECEIVE_KEY_PERSON_ID", personId)
        }, REQUEST_CODE_ADD_MEMO)
    }

    private fun selectPhotoImage() {
        // Premium status is read from the store's current value at the moment of the tap.
        if (premiumStatusStore.getValue().isPremium) {
            actionLogger.log(999020035)
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
                addCategory(Intent.CATEGORY_OPENABLE)
            }, REQUEST_CODE_PICK_PICTURE)
        } else {
            actionLogger.log(999020036)
            startPremiumPromoteActivity()
        }
    }

    private fun takePhotoImage() {
        if (premiumStatusStore.getValue().isPremium) {
            actionLogger.log(999020035)
            // The capture writes to a temporary file named capturedImage.jpg, and the camera
            // branch of onActivityResult reads back the same name. The two names must match.
            FileShareHelper.createImageCaptureIntent(requireContext(), "capturedImage.jpg").let {
                // PermissionRequestFragment handles camera permission and delivers the capture
                // result back here under REQUEST_CODE_CAMERA_CAP.
                PermissionRequestFragment.startFragmentForCamera(it, this, REQUEST_CODE_CAMERA_CAP)
            }
        } else {
            actionLogger.log(999020036)
            startPremiumPromoteActivity()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any non-OK result ends the flow, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            parentFragmentManager.run {
                beginTransaction().remove(this@TakeMemoPhotoFragment).commit()
            }
            return
        }

        when (requestCode) {
            REQUEST_CODE_PICK_PICTURE -> {
                // The gallery returns the picked image's uri in data; if none comes back, the flow
                // ends.
                data?.data?.let {
                    openMemoEditWithUri(it)
                } ?: run {
                    parentFragmentManager.run {
                        beginTransaction().remove(this@TakeMemoPhotoFragment).commit()
                    }
                }
            }
            REQUEST_CODE_CAMERA_CAP -> {
                val uri = FileShareHelper.getTemporaryFileUri(requireContext(), "capturedImage.jpg")
                // The photo is scaled under a progress dialog on the computation scheduler. The
                // mapped value is discarded; on completion the editor opens with the same uri, and
                // on error the fragment removes itself.
                ProgressDialogFragment.usingProgressDialog(
                        parentFragmentManager,
                        getString(R.string.profile_item_profile_photo_setting_cropping_progress_dialog))
                        .map { ImageScaler.scale(requireActivity().applicationContext, uri, 2000f) }
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                        .subscribe({ }, {
                            parentFragmentManager.run {
                                beginTransaction().remove(this@TakeMemoPhotoFragment).commit()
                            }
                        }, { openMemoEditWithUri(uri) })
                        .autoDispose()
            }
            // Reached only with RESULT_OK, which both editor launches return to.
            REQUEST_CODE_ADD_MEMO -> {
                listener.onMemoAdded()
                parentFragmentManager.run {
                    beginTransaction().remove(this@TakeMemoPhotoFragment).commit()
                }
            }
        }
    }

    private fun openMemoEditWithUri(uri: Uri) {
        // The person id and the image uri, as a string, go to the editor. Its result comes back as
        // REQUEST_CODE_ADD_MEMO.
        startActivityForResult(MemoEditActivity
                .createIntent(requireContext(), personId, uri.toString()), REQUEST_CODE_ADD_MEMO)
    }

    private fun startPremiumPromoteActivity() {
        // If the flow's value is a failure, getOrNull yields null and the promotion intent is
        // built with a null url.
        startActivity(activityIntentResolver.companyIntents.createPremiumPromoteIntent(
                premiumPromotionStoreFactory.createFlow(Transition2.Eight.EightTransitionKind.IMAGE_MEMO)
                        .getValue()
                        .getOrNull()
                        ?.transitionUrl))
    }

    companion object {
        private const val IMAGE_IMPLEMENTATION = "IMAGE_IMPLEMENTATION"

        // req code
        private const val REQUEST_CODE_PICK_PICTURE = 0
        /**
         * REQUEST_CODE_PICK_PICTURE is also the menu dialog's request code; the camera code
         * reaches onActivityResult through PermissionRequestFragment.
         */
        private const val REQUEST_CODE_CAMERA_CAP = 3
        private const val REQUEST_CODE_ADD_MEMO = 4
    }
}
