/*
 * Hosts no screen of its own and only chains the profile card camera into the card settings
 * screen. On first creation it builds a camera intent and hands it to PermissionRequestFragment
 * with REQUEST_CODE_ADD_CARD. The camera's result comes back to onActivityResult, which opens the
 * settings screen only on RESULT_OK. A cancelled permission request ends the activity. The flag
 * set by createIntent decides both how the camera is configured and which extras the settings
 * screen receives.
 */
package net.dorviria.component.upload_card.ui.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.android.support.DaggerAppCompatActivity

import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.component.upload_card.ui.capture.profileCard.ProfileCardCameraActivity

class UploadProfileCardSteppingActivity : DaggerAppCompatActivity(),
    PermissionRequestFragment.AfterFinishedCallback {

    companion object {
        private const val EXTRA_KEY_UPDATE_CURRENT_MAIN_CARD_FLAG = "EXTRA_KEY_UPDATE_CURRENT_MAIN_CARD_FLAG"

        /**
         * Always sets the flag to true, so callers using this factory get the current-main-card
         * path; an intent built without it reads false.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, UploadProfileCardSteppingActivity::class.java)
                .putExtra(EXTRA_KEY_UPDATE_CURRENT_MAIN_CARD_FLAG, true)

        const val REQUEST_CODE_ADD_CARD = 150
    }

    /**
     * Resolved once on first use from the launching intent.
     */
    private val currentMainCardScanFlag: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_KEY_UPDATE_CURRENT_MAIN_CARD_FLAG, false)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or a non-OK result skips straight to finish.
        if (requestCode == REQUEST_CODE_ADD_CARD && resultCode == Activity.RESULT_OK) {
            if (currentMainCardScanFlag) {
                val nextIntent = Intent(
                    this,
                    UploadProfileCardSettingsActivity::class.java
                )
                    .putExtra("EXTRA_KEY_UPDATE_CURRENT_MAIN_CARD_FLAG", true)
                    .putExtra("EXTRA_KEY_GO_TO_CARD_HISTORY", false)
                startActivity(nextIntent)
            }
            else {
                startActivity(UploadProfileCardSettingsActivity.createIntent(this))
            }
        }
        // Runs for every result, so this activity never stays on the back stack after the camera
        // returns.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checking for a null state keeps the camera from being launched a second time when the
        // activity is recreated.
        if (savedInstanceState == null) {
            val sfm = supportFragmentManager
            val intent: Intent
            if (currentMainCardScanFlag) {
                intent = Intent(this, ProfileCardCameraActivity::class.java)
                    .putExtra("RECEIVE_KEY_SHOOTING_TARGET",
                        ProfileCardCameraActivity.ShootingTarget.CURRENT_MAIN_CARD)
                    .putExtra("RECEIVE_KEY_IS_AUTO_CROPPED", true)
            } else {
                intent = ProfileCardCameraActivity.createIntent(this, true)
            }
            // The camera starts only after the fragment's permission step, and its result is
            // delivered back here under request code 150.
            PermissionRequestFragment.startFragmentForCamera(intent, sfm, REQUEST_CODE_ADD_CARD)
        }
    }

    override fun permissionRequestCanceled() = finish()
}
