/*
 * Shows a menu dialog the first time the fragment is created and turns the user's choice into the
 * next screen. The dialog is built with this fragment as its target, and the fragment implements
 * the dialog callbacks, so taps and cancellation come back through onDialogClicked and
 * onDialogCancelled. Those callbacks end the flow either by removing this fragment alone or by
 * swapping it for an EditMyIconFragment in one transaction. Rx subscriptions registered through
 * the AutoDisposable members are released in onDestroy.
 */
package net.dorviria.common.ui.fragments

import io.reactivex.rxjava3.disposables.Disposable

import android.os.Bundle
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import dagger.android.support.DaggerFragment
import app.dispatch5.ScreenStateDispatcher
import javax.inject.Inject
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.fragments.EditMyIconFragment.Companion.Action
import app.domain.usecase.ImageUploader
import app.domain.usecase.ProfileImageLoader

/**
 * Shows [AlertDialogFragment] to pick how to update the profile photo.
 * Then, it removes itself immediately, and invokes the flow for the selected menu item independently
 */
class TakeProfilePhotoFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks, AutoDisposable {
    @Inject
    lateinit var useCaseDispatcher: ScreenStateDispatcher

    @Inject
    lateinit var updateProfilePhotoUseCase: ImageUploader

    @Inject
    internal lateinit var deleteProfilePhotoUseCase: ProfileImageLoader

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on a fresh start, because after recreation the fragment manager already holds the
        // earlier dialog, and showing it again would stack a second copy.
        if (savedInstanceState == null) {
            val alertDialog = AlertDialogFragment.Builder()
                .setTitle(getString(R.string.initial_registration_conductor_profile_setting_facial_photograph_action_sheet))
                .setItemsId(R.array.change_profile_image_menu_items)
                    .setTargetFragment(this, 0)
                    .setNegativeText(R.string.common_action_cancel)
                    .build()
            // The dialog goes into the parent manager under this tag, and onDialogClicked answers
            // only when the tag matches.
            alertDialog.show(parentFragmentManager, DIALOG_TAG_EDIT_PROFILE_IMAGE)
        }
    }

    override fun onDialogCancelled(dialogTag: String?, args: Bundle?) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every subscription handed to the delegate through add or autoDispose while the
        // fragment was alive.
        dispose()
    }

    override fun onDialogClicked(dialogTag: String?, args: Bundle?, which: Int, isChecked: Boolean) {
        if (dialogTag == DIALOG_TAG_EDIT_PROFILE_IMAGE) {
            // Item 0 opens the camera and item 1 picks an existing image. Any other index matches
            // no branch and does nothing here.
            when (which) {
                0 -> pickIconPhoto(Action.OPEN_CAMERA)
                1 -> pickIconPhoto(Action.SELECT_PHOTO_IMAGE)
            }
        }
        // NOTE: delete icon isn't supported
    }

    private fun finish() = parentFragmentManager.beginTransaction().remove(this).commit()

    /**
     * Removing this fragment and adding EditMyIconFragment in the same transaction makes the swap
     * a single step, with the chosen action passed to newInstance.
     */
    private fun pickIconPhoto(action: Action) = parentFragmentManager.beginTransaction()
        .remove(this)
        .add(EditMyIconFragment.newInstance(action), "")
        .commit()

    /**
     * Holds the disposables for this fragment, and each AutoDisposable member below forwards to it
     * unchanged.
     */
    private val autoDisposeDelegate = AutoDisposeDelegate()
    override fun add(disposable: Disposable) = autoDisposeDelegate.add(disposable)
    override fun add(disposable: Disposable, tag: String?) = autoDisposeDelegate.add(disposable, tag)
    override fun addChild(child: AutoDisposable) = autoDisposeDelegate.addChild(child)
    override fun Disposable.autoDispose() = autoDisposeDelegate.autoDispose(this)
    override fun Disposable.autoDispose(tag: String?) = autoDisposeDelegate.autoDispose(this, tag)
    override fun dispose() = autoDisposeDelegate.dispose(null)
    override fun dispose(tag: String?) = autoDisposeDelegate.dispose(tag)

    companion object {
        private const val DIALOG_TAG_EDIT_PROFILE_IMAGE = "DIALOG_TAG_EDIT_PROFILE_IMAGE"
    }
}
