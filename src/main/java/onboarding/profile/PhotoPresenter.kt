/*
 * Wires the photo step. The profile icon from the icon stream is shown in the image view, tapping
 * it asks the listener to change the photo, and the button passes the current headline text to
 * next.
 */
package onboarding.profile

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import useroption.BitmapStream as MyProfileIconBitmapStream
import app.image.glide.ImageLoader2 as EightImageLoader
import useroption.observeIcon
import net.eightapp.R
import net.dorviria.domain.store.profile.MyProfile

class PhotoPresenter(
    view: View,
    myProfile: MyProfile,
    eightImageLoader: EightImageLoader,
    action: PhotoListener,
    myProfileIconStore: MyProfileIconBitmapStream
) : AutoDisposable by AutoDisposeDelegate() {

    interface PhotoListener {
        fun changePhoto()
        fun next(headline: String)
    }

    private val photo = view.findViewById<ImageView>(R.id.photo)
    private val headlineEdit = view.findViewById<EditText>(R.id.editHeadline)

    init {
        val nextButton = view.findViewById<View>(R.id.button)
        // The headline is read at click time, so whatever is typed then is sent, an empty string
        // included.
        nextButton.setOnClickListener {
            action.next(headlineEdit.text.toString())
        }

        // Each bitmap the stream emits replaces the shown image.
        myProfileIconStore.observeIcon()
            .subscribeWithDispose {
                photo.setImageBitmap(it)
            }

        photo.setOnClickListener {
            action.changePhoto()
        }
    }
}
