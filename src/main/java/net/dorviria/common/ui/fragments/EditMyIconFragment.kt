/*
 * Runs one profile-icon action, chosen by the argument set in newInstance: take a camera photo,
 * pick an image, or delete the current icon. Camera and picked images go through a crop activity
 * that writes into a cache file, and that file is then uploaded with updateProfilePhotoUseCase.
 * Deletion is confirmed through a dialog and then run with deleteProfilePhotoUseCase. Both use
 * cases report back through useCaseDispatcher's event stream, which is filtered by use-case
 * identity; each outcome shows a toast and then calls finish, which removes this fragment.
 * temporaryProfileImage carries the crop output file from startCrop to the crop result and is
 * saved across recreation.
 */
package net.dorviria.common.ui.fragments

import io.reactivex.rxjava3.disposables.Disposable

import app.actionlog.ActionLogger
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.FileProvider
import app.view.FileShareHelper
import app.crop.CropShape
import dagger.android.support.DaggerFragment
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.ObservableExtensions
import app.deeplink.ImageScaler
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.ProgressDialogFragment
import app.domain.usecase.ImageUploader
import app.domain.usecase.ProfileImageLoader
import app.dispatch5.ProgressType
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase
import disposal.bindTo

class EditMyIconFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks, AutoDisposable {
    /**
     * These lateinit fields must be assigned before onCreate runs, because onCreate subscribes to
     * useCaseDispatcher and compares events against both use-case instances with ===.
     */
    lateinit var updateProfilePhotoUseCase: ImageUploader
    internal lateinit var deleteProfilePhotoUseCase: ProfileImageLoader
    lateinit var useCaseDispatcher: ScreenStateDispatcher
    lateinit var activityIntentResolver: NavigationIntents
    lateinit var actionLogger: ActionLogger
    /**
     * Set by startCrop before the crop activity starts and read when the crop result arrives;
     * onSaveInstanceState saves it so the path survives recreation.
     */
    private var temporaryProfileImage: File? = null

    /**
     * Holds every subscription passed to autoDispose; onDestroy disposes them all.
     */
    private val autoDisposeDelegate = AutoDisposeDelegate()

    /**
     * ローカルストレージからアクセスした画像をコピーしてアプリ内キャッシュに保存する
     */
    private fun copyImageUriToCache(imageUri: Uri): Uri? {
        // A null context, a stream that cannot be opened, or bytes BitmapFactory cannot decode all
        // leave bitmap null.
        val bitmap = context?.contentResolver?.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(BufferedInputStream(it)) }
        bitmap ?: return null // 読み込めない場合は null を返す
        // The name is fixed, so each new copy overwrites the previous one in the profileImage
        // cache directory.
        val cacheFile = makeCacheFile("copyImage") ?: return null
        FileOutputStream(cacheFile).use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
        }
        // A FileProvider content URI is returned rather than a file path, so the crop activity
        // receives a content URI.
        return makeCacheUri(cacheFile)
    }

    private fun openCamera() {
        // The capture target is named by REQUEST_FILE_NAME, and the camera branch of
        // onActivityResult looks the file up again by the same name.
        val intent = FileShareHelper.createImageCaptureIntent(requireContext(), REQUEST_FILE_NAME)
        PermissionRequestFragment.startFragmentForCamera(intent, this, REQUEST_CODE_CAMERA_CAP)
    }

    private fun selectPhotoImage() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks only for URIs that can be opened as a
        // stream, which copyImageUriToCache relies on.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, REQUEST_CODE_PICK_PICTURE)
    }

    /**
     * Returns false only when the cache directory cannot be made; each caller then calls finish.
     */
    private fun startCrop(imageUri: Uri?): Boolean {
        val cacheFile = makeCacheFile("tmp.jpg") ?: return false
        // This must be assigned before the crop activity starts, since the crop result is read
        // from this field and not from the returned intent.
        temporaryProfileImage = cacheFile
        val cacheUri = makeCacheUri(cacheFile)
        val intent = activityIntentResolver.mainIntents.newCropImageIntent().apply {
            data = imageUri

            // 切り抜いた画像のサイズを変更する
            putExtra("outputX", 300)
            putExtra("outputY", 300)

            // 縦横比を変更
            putExtra("aspectX", 10)
            putExtra("aspectY", 10)
            putExtra("scale", true)

            // 丸く切り抜く
            putExtra("shape", CropShape.OVAL)
            putExtra("noFaceDetection", true)
            // The crop activity writes its result into the cache file through this content URI.
            putExtra("output", cacheUri)
            putExtra("outputFormat", Bitmap.CompressFormat.JPEG.name)
        }
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Any cancelled or failed result ends the flow, and the fragment removes itself in
            // that case.
            resultCode != Activity.RESULT_OK -> finish()
            requestCode == REQUEST_CODE_PICK_PICTURE -> {
                // The picked image URI is the data of the returned intent; a missing intent or URI
                // leads to finish below.
                val uri = data?.run { this.data }
                val localImageUri = uri?.let { copyImageUriToCache(it) }
                // finish runs when the URI is missing, the image cannot be copied, or the cache
                // directory fails.
                if (localImageUri == null || !startCrop(localImageUri)) finish()
            }
            requestCode == REQUEST_CODE_CROP_IMAGE -> {
                // The returned intent is only checked for presence; the cropped image itself is
                // read from temporaryProfileImage.
                data ?: return
                // A file URI of the crop output is what gets uploaded.
                val temporaryUri = Uri.fromFile(temporaryProfileImage)
                setProfileImage(temporaryUri)
            }
            requestCode == REQUEST_CODE_CAMERA_CAP -> {
                // This is the same file that the camera intent from openCamera wrote into.
                val uri = FileShareHelper.getTemporaryFileUri(this.requireContext(), REQUEST_FILE_NAME)

                // The progress dialog stays up while the captured image is scaled on the io
                // scheduler; on completion the captured URI goes straight to startCrop, without
                // the cache copy that picked images get.
                ProgressDialogFragment.usingProgressDialog(
                    this.parentFragmentManager,
                    getString(R.string.profile_item_profile_photo_setting_cropping_progress_dialog)
                )
                    .flatMap { ImageScaler.scale(requireActivity().applicationContext, uri, 2000.0f) }
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .subscribe(
                        {},
                        {
                            // This callback can run on the io thread, so the toast is posted to
                            // the main looper.
                            activity?.let {
                                val message = it.getString(R.string.profile_item_profile_photo_setting_toast_error)
                                Handler(Looper.getMainLooper()).post { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
                            }
                            finish()
                        },
                        { if (!startCrop(uri)) finish() }
                    )
                    .autoDispose()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedInstanceState?.apply {
            // The as? cast yields null when nothing was saved, and then the field keeps its
            // default.
            val file = this.getSerializable(STATE_FILE) as? File

            // プロセスが何らかの方法で死んだ時にtemporaryProfileImageを再度cacheFileで作り直す
            if (file != null) {
                temporaryProfileImage = file
            }
        }

        // Only Success and Error events of the upload use case get through; every other event on
        // the shared stream is ignored.
        useCaseDispatcher.stateFlow().toObservable().bindTo(this)
            .filter {
                it.useCase === updateProfilePhotoUseCase &&
                    (it is UseCase.UseCaseEvent.Success<*> || it is UseCase.UseCaseEvent.Error)
            }
            .subscribe { event ->
                when (event) {
                    is UseCase.UseCaseEvent.Success<*> -> {
                        // Logs a fixed action code on a successful upload.
                        actionLogger.logIntCode(999005203)
                        activity?.let {
                            val message = it.getString(
                                R.string.initial_registration_conductor_profile_setting_facial_photograph_setting_toast
                            )
                            // Posting to the main looper shows the toast on the main thread,
                            // whatever thread delivers the event.
                            Handler(Looper.getMainLooper()).post { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
                        }
                    }
                    is UseCase.UseCaseEvent.Error -> {
                        activity?.let {
                            val message = it.getString(R.string.profile_item_profile_photo_setting_toast_error)
                            Handler(Looper.getMainLooper()).post { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
                        }
                    }
                    else -> {}
                }
                // The fragment removes itself after either outcome.
                finish()
            }
            .autoDispose()

        useCaseDispatcher.stateFlow().toObservable().bindTo(this)
            .filter {
                // On this stream an Error shows no toast; it only leads to finish.
                it.useCase === deleteProfilePhotoUseCase &&
                    (it is UseCase.UseCaseEvent.Success<*> || it is UseCase.UseCaseEvent.Error)
            }
            .subscribe { event ->
                if (event is UseCase.UseCaseEvent.Success<*>) {
                    activity?.let {
                        val message = it.getString(R.string.profile_item_profile_photo_setting_toast)
                        Handler(Looper.getMainLooper()).post { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
                    }
                }
                finish()
            }
            .autoDispose()

        // The action is started only on the first onCreate, so recreation does not start it
        // again. newInstance is required; without arguments this throws.
        if (savedInstanceState == null) {
            val action = arguments!!.getSerializable(RECEIVE_KEY_ACTION) as Action
            when (action) {
                Action.OPEN_CAMERA -> openCamera()
                Action.SELECT_PHOTO_IMAGE -> selectPhotoImage()
                Action.DELETE_ICON -> deletePhotoImage()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription registered through autoDispose, so no stream calls back into
        // a destroyed fragment.
        dispose()
    }

    override fun onDialogClicked(tag: String?, requestCode: Bundle?, dialogKey: Int, isFinished: Boolean) {
        when (tag) {
            // Only the positive button of the delete dialog acts; the result then arrives through
            // the delete subscription set up in onCreate.
            DIALOG_TAG_DELETE_PROFILE_IMAGE -> when (dialogKey) {
                DialogInterface.BUTTON_POSITIVE -> deleteProfileImage()
            }
        }
    }

    override fun onDialogCancelled(tag: String?, requestCode: Bundle?) {
        // Cancelling any dialog shown for this fragment ends the flow.
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The value may be null when no crop has started yet.
        outState.putSerializable(STATE_FILE, temporaryProfileImage)
    }

    private fun deletePhotoImage() {
        AlertDialogFragment.Builder()
            .apply {
                title = getString(R.string.profile_item_profile_photo_delete_dialog_title)
                messageId = R.string.profile_item_profile_photo_delete_dialog_description
                positiveTextId = R.string.common_action_delete
                negativeTextId = R.string.common_action_cancel
                // Makes this fragment the dialog's target, so its clicks and cancels come back to
                // onDialogClicked and onDialogCancelled.
                targetFragment = this@EditMyIconFragment
                requestCode = 0
            }
            .build().show(parentFragmentManager, DIALOG_TAG_DELETE_PROFILE_IMAGE)
    }

    private fun deleteProfileImage() {
        deleteProfilePhotoUseCase.executeWithProgress(ProgressType.DELAYED)
    }

    private fun makeCacheFile(fileName: String): File? {
        // All temporary images share one subdirectory of the external cache.
        val rootPath = File(requireActivity().externalCacheDir, "/$TEMP_IMAGE_DIR")
        // If the directory neither exists nor can be created, an error toast is posted and null is
        // returned, which every caller checks.
        val path = if (rootPath.exists() || rootPath.mkdirs()) rootPath else {
            requireActivity().also {
                val message = it.getString(R.string.profile_item_profile_photo_setting_toast_error)
                Handler(Looper.getMainLooper()).post { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
            }
            // 後の処理でNullチェックを行いエラー処理をする
            return null
        }
        // Only the path is built here; the file is created later by whoever writes to it.
        return File(path, fileName)
    }

    /**
     * The authority is the package name plus ".provider"; if no FileProvider is declared with that
     * authority, or the file lies outside its configured paths, getUriForFile throws
     * IllegalArgumentException.
     */
    private fun makeCacheUri(cacheFile: File): Uri =
        FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", cacheFile)

    private fun setProfileImage(imageUri: Uri) {
        // The upload result is not returned here; it arrives through the upload subscription set
        // up in onCreate.
        updateProfilePhotoUseCase.executeWithProgress(imageUri, ProgressType.DELAYED)
    }

    companion object {
        private const val STATE_FILE = "STATE_FILE"
        private const val DIALOG_TAG_DELETE_PROFILE_IMAGE = "DIALOG_TAG_DELETE_PROFILE_IMAGE"
        private const val RECEIVE_KEY_ACTION = "RECEIVE_KEY_ACTION"

        /** Error sink of the icon streams (TaskConsumer.iconErrorConsumer): a failure is dropped. */
        @JvmStatic
        fun ignoreError(error: Throwable) {
        }

        enum class Action {
            OPEN_CAMERA,
            SELECT_PHOTO_IMAGE,
            DELETE_ICON;
        }

        /**
         * This is the only place that sets the argument onCreate reads, so the fragment has to be
         * created through it.
         */
        fun newInstance(action: Action): EditMyIconFragment = EditMyIconFragment().apply {
            arguments = Bundle().apply {
                putSerializable(RECEIVE_KEY_ACTION, action)
            }
        }
    }

    /**
     * All AutoDisposable members forward to autoDisposeDelegate.
     */
    override fun add(autoDisposeSubscription: Disposable) {
        autoDisposeDelegate.add(autoDisposeSubscription)
    }

    override fun add(autoDisposeSubscription: Disposable, s: String?) {
        autoDisposeDelegate.add(autoDisposeSubscription, s)
    }

    override fun addChild(child: AutoDisposable) {
        autoDisposeDelegate.addChild(child)
    }

    override fun Disposable.autoDispose() {
        autoDisposeDelegate.autoDispose(this)
    }

    override fun Disposable.autoDispose(s: String?) {
        autoDisposeDelegate.autoDispose(this, s)
    }

    override fun dispose() {
        // Passing null to the delegate's dispose(String?) is what the no-argument form of dispose
        // does.
        autoDisposeDelegate.dispose(null)
    }

    override fun dispose(s: String?) {
        autoDisposeDelegate.dispose(s)
    }

    /**
     * This commits asynchronously and tolerates state loss, so it may be called after
     * onSaveInstanceState.
     */
    fun finish() = parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
}

/**
 * These request codes are what onActivityResult matches to tell camera, crop and picker results
 * apart.
 */
private const val REQUEST_CODE_CAMERA_CAP = 3
private const val REQUEST_CODE_CROP_IMAGE = 1
private const val REQUEST_CODE_PICK_PICTURE = 0
private const val TEMP_IMAGE_DIR = "profileImage"
/**
 * Shared by openCamera and the camera branch of onActivityResult to find the captured file.
 */
private const val REQUEST_FILE_NAME = "capturedImage.jpg"
