/*
 * Builds explicit Android Intents for the card upload, camera and memo screens, implementing
 * MemoIntents with the Context given at construction. Some intents come from the target activity's
 * createIntent helper, and others are built here with string-keyed extras. The keys written here
 * must therefore match the ones the receiving activities read. Every method returns a new Intent
 * and starts nothing itself.
 */
package app.upload.intent

import android.content.Context
import android.content.Intent
import net.dorviria.component.upload_card.ui.capture.UnsentCardDetailActivity
import net.dorviria.component.upload_card.ui.capture.friendCard.CameraActivity
import net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraActivity
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsActivity
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSteppingActivity
import net.dorviria.datasource.sqlite.PhotoData
import net.dorviria.domain.memo.MemoDraft
import scan.ScanMode
import app.navigation3.NavigationIntents.MemoIntents

class CardScanIntentFactory(private val context: Context) : MemoIntents {
    override fun getProfileCardCameraIntent(isAutoCropped: Boolean): Intent {
        return ProfileCardCameraActivity.createIntent(context, isAutoCropped)
    }

    /**
     * Stores the scan mode under RECEIVE_TARGET_MEMO_ADD, the same key getMemoDraftEditIntent
     * uses, so the editor gets the mode the same way whether or not a draft is passed.
     */
    override fun getMemoAddIntent(cardScanType: ScanMode): Intent =
        Intent(context, MemoDraftEditActivity::class.java).putExtra("RECEIVE_TARGET_MEMO_ADD", cardScanType)

    override fun getFirstProfileCardCameraIntent(isAutoCropped: Boolean): Intent {
        // Unlike getProfileCardCameraIntent, this builds the intent by hand so it can set the
        // FIRST_PROFILE_CARD shooting target alongside the auto-crop flag.
        val intent = Intent(context, ProfileCardCameraActivity::class.java)
        intent.putExtra("RECEIVE_KEY_SHOOTING_TARGET", ProfileCardCameraActivity.ShootingTarget.FIRST_PROFILE_CARD)
        intent.putExtra("RECEIVE_KEY_IS_AUTO_CROPPED", isAutoCropped)
        return intent
    }

    override fun getUploadProfileCardSettingsIntent(): Intent = UploadProfileCardSettingsActivity.createIntent(context)

    override fun getUploadProfileCardSteppingIntent(): Intent = UploadProfileCardSteppingActivity.createIntent(context)

    override fun getUnsentCardDetailIntent(data: PhotoData): Intent {
        val intent = Intent(context, UnsentCardDetailActivity::class.java)
        intent.putExtra("RECEIVE_KEY_PHOTO_DATA", data)
        return intent
    }

    override fun getCameraIntent(): Intent = Intent(context, CameraActivity::class.java)

    /**
     * Opens the same activity as getUploadProfileCardSteppingIntent, but constructs the Intent
     * directly instead of calling createIntent.
     */
    override fun getSteppingIntent(): Intent = Intent(context, UploadProfileCardSteppingActivity::class.java)

    /**
     * The draft may be null and is put under RECEIVE_KEY_MEMO_DRAFT either way; putExtra returns
     * the same Intent, which allows the chained call.
     */
    override fun getMemoDraftEditIntent(draft: MemoDraft?, cardScanType: ScanMode): Intent =
        Intent(context, MemoDraftEditActivity::class.java).putExtra("RECEIVE_KEY_MEMO_DRAFT", draft)
            .putExtra("RECEIVE_TARGET_MEMO_ADD", cardScanType)
}
