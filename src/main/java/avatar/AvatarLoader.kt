package avatar

import android.widget.ImageView
import app.avatar.loadPrivateAvatar
import app.image.glide.ImageLoader2
import net.dorviria.domain.user.UserIcon
import net.eightapp.R

/**
 * Shows a person's icon in the view: a URL goes through the loader like a private room's avatar,
 * a bitmap is set at once, and anything else shows the no-image placeholder.
 */
fun loadAvatar(imageLoader: ImageLoader2, image: UserIcon, view: ImageView) {
    when (image) {
        is UserIcon.Url -> imageLoader.loadPrivateAvatar(image.url, view)
        is UserIcon.Bitmap -> view.setImageBitmap(image.bitmap)
        else -> view.setImageResource(R.drawable.icon_user_noimg)
    }
}
