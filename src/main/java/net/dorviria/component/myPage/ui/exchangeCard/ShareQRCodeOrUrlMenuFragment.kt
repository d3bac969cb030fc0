/*
 * Shows a two-item share menu dialog and, depending on the choice, hands either the virtual card
 * URL as text or a QR code image stream to a system chooser, then removes itself from the parent
 * fragment manager. Choosing the QR code item runs the save task with the QR code URL. The task's
 * success event supplies the Uri to share, and its error event closes the fragment. When a chooser
 * returns, onActivityResult runs the delete task for the QR code path and removes the fragment in
 * both cases. The menu dialog is shown only on first creation, while the subscriptions are made on
 * every onCreate and disposed in onDestroy.
 */
package net.dorviria.component.myPage.ui.exchangeCard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.ShareCompat
import app.actionlog.ActionLogger
import dagger.android.support.DaggerFragment
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindTo
import reactive.observeEvents
import reactive.filterError
import reactive.filterSuccess
import javax.inject.Inject
import app.jobs.FileDownloadTask as DeleteQRCodeImageForShareUseCase
import app.jobs.UrlDownloadTask as SaveQRCodeImageForShareUseCase
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment

class ShareQRCodeOrUrlMenuFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks, AutoDisposable by AutoDisposeDelegate() {

    @Inject lateinit var saveQRCodeImageForShareUseCase: SaveQRCodeImageForShareUseCase
    @Inject lateinit var deleteQRCodeImageForShareUseCase: DeleteQRCodeImageForShareUseCase
    @Inject lateinit var actionLogger: ActionLogger

    /**
     * Both arguments are read lazily and must be present: a missing key fails with a
     * NullPointerException on first use, not when the fragment is created.
     */
    private val qrCodeUrl by lazy { requireArguments().getString(RECEIVE_KEY_QR_CODE_URL)!! }
    private val virtualCardUrl by lazy { requireArguments().getString(RECEIVE_KEY_VIRTUAL_CARD_URL)!! }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_URL_SHARE -> finish()
            REQUEST_CODE_QR_CODE_SHARE -> {
                // Only the QR code request runs the delete task before removal, and any request
                // code other than the two share codes throws.
                deleteQRCodeImageForShareUseCase.execute()
                finish()
            }
            else -> throw IllegalArgumentException("$requestCode is invalid requestCode")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is shown only when there is no saved state, because on recreation the
        // fragment manager restores the existing dialog and a second copy would otherwise be
        // added.
        if (savedInstanceState == null) {
            AlertDialogFragment.Builder().apply {
                itemsId = R.array.share_online_exchange_menu_items
                targetFragment = this@ShareQRCodeOrUrlMenuFragment
                // This request code is not read here. onDialogClicked tells clicks apart by kind,
                // which is matched against the same key used as the show tag.
                requestCode = 0
            }.build().show(parentFragmentManager, DIALOG_KEY_ONLINE_SHARE)
        }

        // Once the QR code image is saved, offer it to other apps
        saveQRCodeImageForShareUseCase
            .observeEvents()
            .filterSuccess()
            .map { it.result as Uri }
            .subscribe { uri ->
                @Suppress("DEPRECATION")
                val intent = ShareCompat.IntentBuilder
                    .from(activity!!)
                    .setChooserTitle(R.string.share_qr_code)
                    .setType("image/png")
                    .setStream(uri)
                    .createChooserIntent()
                // The chooser's return reaches onActivityResult under REQUEST_CODE_QR_CODE_SHARE,
                // which runs the delete task before removing the fragment.
                startActivityForResult(intent, REQUEST_CODE_QR_CODE_SHARE)
            }
            .autoDispose()

        // Close the menu when saving the image fails
        saveQRCodeImageForShareUseCase
            .observeEvents()
            .filterError()
            .toObservable()
            .bindTo(this)
            .subscribe { finish() }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription that onCreate registered with autoDispose.
        dispose()
    }

    override fun onDialogClicked(kind: String?, bundle: Bundle?, index: Int, checked: Boolean) {
        when (kind) {
            DIALOG_KEY_ONLINE_SHARE -> when (index) {
                // Index 0 is the first entry of the menu items array and shares the virtual card
                // URL as plain text.
                0 -> {
                    actionLogger.logIntCode(142001002)
                    @Suppress("DEPRECATION")
                    val intent = ShareCompat
                        .IntentBuilder
                        .from(activity!!)
                        .setChooserTitle(R.string.share_online_url)
                        .setType("text/plain")
                        .setText(virtualCardUrl)
                        .createChooserIntent()
                    startActivityForResult(intent, REQUEST_CODE_URL_SHARE)
                }
                // Index 1 opens no chooser directly. The chooser opens later from the success
                // subscription in onCreate once the task emits a Uri, and the error subscription
                // closes the fragment instead.
                1 -> {
                    actionLogger.logIntCode(142001003)
                    saveQRCodeImageForShareUseCase.execute(qrCodeUrl)
                }
                else -> throw IllegalArgumentException("$index is invalid position.")
            }
            else -> throw IllegalArgumentException("$kind is invalid kind")
        }
    }

    override fun onDialogCancelled(kind: String?, bundle: Bundle?) {
        finish()
    }

    private fun finish() {
        // commit is asynchronous, so the fragment stays attached until the transaction runs.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    companion object {
        private const val DIALOG_KEY_ONLINE_SHARE = "DIALOG_KEY_ONLINE_SHARE"
        /**
         * The two request codes must differ from each other, since onActivityResult throws for any
         * other value.
         */
        private const val REQUEST_CODE_URL_SHARE = 2
        private const val REQUEST_CODE_QR_CODE_SHARE = 3
        private const val RECEIVE_KEY_QR_CODE_URL = "RECEIVE_KEY_QR_CODE_URL"
        private const val RECEIVE_KEY_VIRTUAL_CARD_URL = "RECEIVE_KEY_VIRTUAL_CARD_URL"
    }
}
