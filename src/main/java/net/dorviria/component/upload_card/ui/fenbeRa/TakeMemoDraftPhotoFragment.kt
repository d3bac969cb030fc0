/*
 * Lets the user add a photo to a memo draft from the camera or a picker, then opens
 * MemoDraftEditActivity with the image's uri. onCreate shows a two-item choice dialog, and
 * onDialogClicked handles the choice. Before launching the camera, the draft is copied from the
 * injected repositories into infoRepository. onActivityResult copies it back, scales the file
 * under a progress dialog and only then opens the editor. The picker result's uri is passed on
 * unchanged. Cancel and failure report through finishWithResultCode, and onDestroy disposes the Rx
 * work registered through autoDispose.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import scan.DateSlot
import scan.LabelSelection
import scan.MemoDraftEditor
import scan.MemoDraftSlot
import scan.MemoDraftStore
import scan.ScanMode

import dagger.android.support.DaggerFragment

import app.view.FileShareHelper

import app.deeplink.ImageScaler

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

import io.reactivex.rxjava3.schedulers.Schedulers

import core.option.None

import io.reactivex.rxjava3.disposables.Disposable

import io.reactivex.rxjava3.internal.observers.LambdaObserver

import java.util.UUID

import javax.inject.Inject

import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.ProgressDialogFragment
import net.dorviria.common.ui.fragments.PermissionRequestFragment

class TakeMemoDraftPhotoFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks, AutoDisposable {

    @Inject lateinit var exchangeDateRepository: DateSlot
    @Inject lateinit var labelIdsRepository: LabelSelection
    @Inject lateinit var cardScanType: ScanMode
    @Inject lateinit var infoRepository: MemoDraftEditor
    @Inject lateinit var textMemoRepository: MemoDraftSlot
    @Inject lateinit var zalmeVoRepository: MemoDraftStore

    private val autoDisposeDelegate = AutoDisposeDelegate()
    /**
     * Empty only until onCreate sets it. The camera writes to this name and onActivityResult reads
     * it back, so both must see the same value.
     */
    private var capturedImageFileName: String = ""

    companion object {
        /**
         * Tag of the choice dialog; onDialogClicked acts only on clicks that carry this tag.
         */
        private const val IMAGE_IMPLEMENTATION = "IMAGE_IMPLEMENTATION"

        private const val REQUEST_CODE_PICK_PICTURE = 0
        /**
         * Passed to the permission fragment and matched in onActivityResult to pick the scaling
         * path.
         */
        private const val REQUEST_CODE_CAMERA_CAP = 3

        /**
         * When canceled.
         */
        const val RESULT_CODE_CANCELED = 2

        /**
         * When failed.
         */
        const val RESULT_CODE_FAILED = -1

        /**
         * Bundle key that keeps the file name across recreation; onSaveInstanceState writes it and
         * onCreate reads it.
         */
        private const val RECEIVE_KEY_CAPTURED_IMAGE_FILE_NAME = "RECEIVE_KEY_CAPTURED_IMAGE_FILE_NAME"
    }

    private fun getCapturedPhotoName(): String {
        return "capturedImage${zalmeVoRepository.getAll().size}.jpg"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; any other result code leaves the fragment as it is.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    REQUEST_CODE_CAMERA_CAP -> {
                        // Uses the same name that takePhotoImage() gave the capture intent, so
                        // this uri points at the camera's output.
                        val uri = FileShareHelper.getTemporaryFileUri(requireContext(), capturedImageFileName)

                        // Restore the draft that takePhotoImage() kept in infoRepository.
                        exchangeDateRepository.set(infoRepository.date)
                        labelIdsRepository.set(infoRepository.labelIds)
                        textMemoRepository.set(infoRepository.memoDraft)
                        zalmeVoRepository.replaceAll(infoRepository.memoDrafts)
                        // Cleared after the copy so the kept values don't outlive this result.
                        infoRepository.clear()

                        // Only completion opens the editor; results are ignored and errors finish
                        // with RESULT_CODE_FAILED.
                        val observer = LambdaObserver<Unit>(
                                { },
                                { requireActivity().runOnUiThread { failed() } },
                                {
                                    requireActivity().startActivity(MemoDraftEditActivity.createIntent(requireContext(), "", uri.toString(), None.NONE, cardScanType))
                                }, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
                        // Shows a progress dialog while the captured image is scaled with 1500F;
                        // subscribeOn runs the work on the io scheduler.
                        ProgressDialogFragment.usingProgressDialog(
                                parentFragmentManager,
                                getString(R.string.profile_item_profile_photo_setting_cropping_progress_dialog))
                                .flatMap { ImageScaler.scale(requireActivity().applicationContext, uri, 1500F) }
                                .subscribeOn(Schedulers.io())
                                .subscribe(observer)
                        // Registers the observer with autoDisposeDelegate so that onDestroy can
                        // dispose a scaling still in progress.
                        observer.autoDispose()
                    }
                    REQUEST_CODE_PICK_PICTURE -> {
                        // A picker result without a data uri ends with RESULT_CODE_FAILED, and the
                        // return skips opening the editor.
                        val uri = data?.data ?: return failed()
                        requireActivity().startActivity(MemoDraftEditActivity.createIntent(requireContext(), "", uri.toString(), None.NONE, cardScanType))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation. After recreation the fragment manager brings the dialog
        // back from its state, so showing it again would make two.
        if (savedInstanceState == null) {
            AlertDialogFragment.Builder().run {
                itemsId = R.array.add_image_memo_menu_items
                targetFragment = this@TakeMemoDraftPhotoFragment
                // The tag, not this request code, routes the click in onDialogClicked.
                requestCode = 0
                build().show(parentFragmentManager, IMAGE_IMPLEMENTATION)
            }
        }

        // photoFileName
        capturedImageFileName = savedInstanceState?.getString(RECEIVE_KEY_CAPTURED_IMAGE_FILE_NAME)
                ?: "capturedImage${UUID.randomUUID()}.jpg"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the subscriptions held by autoDisposeDelegate when the fragment is destroyed.
        dispose()
    }

    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, isCheckboxChecked: Boolean) {
        when (tag) {
            IMAGE_IMPLEMENTATION -> {
                // Positions follow R.array.add_image_memo_menu_items: index 0 must be the camera
                // entry and 1 the album. Any other index does nothing.
                when (which) {
                    0 -> // Camera
                        takePhotoImage()
                    1 -> // Album
                        selectPhotoImage()
                }
            }
        }
    }

    private fun takePhotoImage() {
        // The same capturedImageFileName is later turned into the uri in onActivityResult.
        val intent = FileShareHelper.createImageCaptureIntent(requireContext(), capturedImageFileName)

        // Keep the draft in infoRepository while the camera is open.
        infoRepository.date = exchangeDateRepository.get()
        infoRepository.labelIds = labelIdsRepository.get()
        infoRepository.memoDraft = textMemoRepository.get()
        infoRepository.memoDrafts = zalmeVoRepository.getAll()

        // Passes this fragment and REQUEST_CODE_CAMERA_CAP so the result can be matched in
        // onActivityResult.
        PermissionRequestFragment.startFragmentForCamera(intent, this, REQUEST_CODE_CAMERA_CAP)
    }

    private fun selectPhotoImage() {
        Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            addCategory(Intent.CATEGORY_OPENABLE)
            // Accepts any openable image type; the returned content uri arrives as data.data under
            // REQUEST_CODE_PICK_PICTURE.
            startActivityForResult(this, REQUEST_CODE_PICK_PICTURE)
        }
    }

    /**
     * Dismissing the choice dialog counts as a cancel and ends with RESULT_CODE_CANCELED.
     */
    override fun onDialogCancelled(tag: String?, args: Bundle?) {
        canceled()
    }

    private fun canceled() {
        finishWithResultCode(RESULT_CODE_CANCELED)
    }

    private fun failed() {
        finishWithResultCode(RESULT_CODE_FAILED)
    }

    private fun finishWithResultCode(resultCode: Int) {
        // A target that implements ResultCallback gets only finish() and never sees the code. Any
        // other target gets onActivityResult with targetRequestCode, the code and a null intent.
        // The activity is asked only when there is no target, and nothing is reported if it lacks
        // ResultCallback.
        targetFragment?.let {
            (it as? ResultCallback)?.finish()
                    ?: it.onActivityResult(targetRequestCode, resultCode, null)
        } ?: (activity as? ResultCallback)?.finish()
        // Removal runs in every case, so the fragment is gone once it has reported.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putString(RECEIVE_KEY_CAPTURED_IMAGE_FILE_NAME, capturedImageFileName)
        }
    }

    /**
     * Each AutoDisposable member below forwards unchanged to autoDisposeDelegate.
     */
    override fun add(disposable: Disposable) {
        autoDisposeDelegate.add(disposable)
    }

    override fun add(disposable: Disposable, key: String?) {
        autoDisposeDelegate.add(disposable, key)
    }

    override fun addChild(child: AutoDisposable) {
        autoDisposeDelegate.addChild(child)
    }

    override fun Disposable.autoDispose() {
        with(autoDisposeDelegate) { this@autoDispose.autoDispose() }
    }

    override fun Disposable.autoDispose(key: String?) {
        with(autoDisposeDelegate) { this@autoDispose.autoDispose(key) }
    }

    override fun dispose() {
        autoDisposeDelegate.dispose(null)
    }

    override fun dispose(key: String?) {
        autoDisposeDelegate.dispose(key)
    }

    /**
     * Lets the target fragment or host activity receive a finish signal instead of a result code.
     */
    interface ResultCallback {
        fun finish()
    }
}
