/*
 * Shows the card photo that was just captured and lets the user accept it or take it again. When
 * the view is built, it waits for the first emission from the photo store and takes the
 * front-image path of the first photo. It then decodes that file at reduced size into the card
 * image view. Accepting stores CURRENT_MAIN as the registration kind and then moves to the next
 * step, while the cancel button asks the navigator to retry the capture.
 */
package net.dorviria.component.upload_card.ui.settings

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.cardregistration.CardRegistrationKindStore as UpdateProfileCardSettingKindUseCase
import career.CareerPeriod as CardRegistrationKind
import dagger.android.support.DaggerFragment
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import javax.inject.Inject
import net.eightapp.R
import app.photos.PhotoDataList as PhotoDataStore
import onboarding.settings.ActionBarTitleView
import onboarding.settings.CardCheckListNavigator

class UploadProfileCardSettingsSmartCaptureConfirmFragment: DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {
    @Inject lateinit var photoDataStore: PhotoDataStore
    @Inject lateinit var updateProfileCardSettingKindUseCase: UpdateProfileCardSettingKindUseCase
    @Inject lateinit var action: CardCheckListNavigator
    @Inject lateinit var setActionBarTitleActionAction: ActionBarTitleView

    companion object {
        @JvmStatic
        fun newInstance() = UploadProfileCardSettingsSmartCaptureConfirmFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout: View = this.layoutInflater.inflate(R.layout.fragment_upload_profile_card_settings_smart_capture_confirm, container, false)

        val buttonOk = layout.findViewById<Button>(R.id.ok_button)
        val buttonCancel = layout.findViewById<TextView>(R.id.cancel_button)

        setActionBarTitleActionAction.setActionBarTitle(R.string.common_action_confirmation)

        buttonOk.setOnClickListener(this::onOkClicked)
        buttonCancel.setOnClickListener(this::onRetryClicked)

        // firstOrError turns the change stream into a Single, so the image is drawn at most once
        // per view. If add throws, the error reaches the callback with a null path and nothing is
        // drawn.
        photoDataStore.changes()
                .map { add(photoDataStore) }
                .firstOrError()
                .subscribe { path, _ -> if (path != null) showCapturedImage(layout, path) }
                .autoDispose()

        return layout
    }

    override fun onDestroyView() {
        // dispose runs before super here, so the image subscription ends while the view still
        // exists.
        dispose()
        super.onDestroyView()
    }

    private fun onOkClicked(view: View) {
        // Saved before navigating, so the kind is already updated when openSecondCurrentFragment
        // runs.
        updateProfileCardSettingKindUseCase.update(CardRegistrationKind.CURRENT_MAIN)
        action.openSecondCurrentFragment()
    }

    private fun onRetryClicked(view: View) {
        action.captureRetry()
    }

    // Path of the first stored photo; fails when there is none
    private fun add(photoDataStore: PhotoDataStore): String {
        val cardImage = photoDataStore.firstOrNull()

        // Example: an empty store makes firstOrNull return null and this throws. A first photo
        // whose frontPath is null throws the same way.
        return cardImage?.frontPath ?: throw IllegalStateException()
    }

    private fun showCapturedImage(view: View, photoFilePathFront: String) {
        setImageByFilePath(view, photoFilePathFront)
    }

    private fun setImageByFilePath(view: View, photoFilePath: String) {
        val options = BitmapFactory.Options()
        // inSampleSize 4 decodes at a quarter of each dimension, so a 4000x3000 photo becomes
        // about 1000x750, which is one sixteenth of the pixels.
        options.inSampleSize = 4
        options.inJustDecodeBounds = false

        // decodeFile returns null when the file cannot be decoded, and that null is then passed to
        // setImageBitmap.
        val bitmap = BitmapFactory.decodeFile(photoFilePath, options)

        val imageProfileCard = view.findViewById<ImageView>(R.id.card_image)

        imageProfileCard.setImageBitmap(bitmap)
    }
}
