/*
 * Shows the user icon passed in the launching intent full screen with zoom support, and closes
 * when the close button is tapped. onCreate reads the icon lazily from the intent, then picks a
 * source by its subtype. The NoImage drawable, the Url and the Bitmap are loaded through Glide
 * with a circle crop into R.id.image. Me takes the bitmap from the injected store and sets it on
 * that same view, used as a PhotoView, directly.
 */
package net.dorviria.common.ui.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import net.dorviria.circlecrop.CircleCropTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.ViewTarget
import com.github.chrisbanes.photoview.PhotoView
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.domain.user.UserIcon
import display.DisplayUnits
import useroption.BitmapStream

/**
 * 画像を拡大縮小できるユーザーの画像を表示する画面
 */
class ScaleUserIconImageActivity : DaggerAppCompatActivity() {
    private val userIcon
            by lazy {
                // Throws if the extra is absent or is not a UserIcon, so the activity must be
                // started with one under RECEIVE_KEY_SCALABLE_USER_ICON.
                intent.getParcelableExtra<Parcelable>(RECEIVE_KEY_SCALABLE_USER_ICON)!! as UserIcon
            }

    @Inject
    lateinit var myProfileIconStore: BitmapStream

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_scale_user_icon_image)

        when (val u = userIcon) {
            is UserIcon.NoImage -> Glide.with(this).asBitmap()
                .load(R.drawable.icon_user_no_image_lightgray_300)
                .borderAndIntoImageView(this)
            is UserIcon.Url -> Glide.with(this).asBitmap().load(u.url)
                .borderAndIntoImageView(this)
            is UserIcon.Bitmap -> Glide.with(this).asBitmap().load(u.bitmap)
                .borderAndIntoImageView(this)
            is UserIcon.Me -> {
                // Read only after super.onCreate, where the Dagger activity base injects this
                // field; if the store yields no bitmap, the image view is left empty.
                val myIcon: Bitmap? = myProfileIconStore.getValue().getOrNull()
                if (myIcon != null) {
                    findViewById<PhotoView>(R.id.image).setImageBitmap(myIcon)
                }
            }
        }

        findViewById<ImageView>(R.id.close_button).setOnClickListener {
            finish()
        }
    }

    private fun RequestBuilder<Bitmap>.borderAndIntoImageView(activity: ScaleUserIconImageActivity): ViewTarget<ImageView, Bitmap> =
        this.transform(CircleCropTransformation(DisplayUnits.dipToPixelsFloat(activity, 1), 2))
            .into(activity.findViewById<ImageView>(R.id.image))

    companion object {
        private const val RECEIVE_KEY_SCALABLE_USER_ICON = "RECEIVE_KEY_SCALABLE_USER_ICON"
    }
}
