/*
 * Binds a user icon into a reused circular image view: it first clears any earlier load held in
 * the view's tag, then picks the image and border by icon kind, and finally sets or removes the
 * click listener. Only URL icons leave a clearer in the tag, which the next bind uses to release
 * them. No-image, null and empty "Me" icons are borderless, while a bitmap icon gets the default
 * border.
 */
package app.factory

import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import app.image.glide.GlideImageClearer
import app.image.glide.GlideLoadCallback
import app.image.glide.ImageClearer
import app.image.glide.ImageLoader2
import net.eightapp.R
import net.dorviria.domain.user.UserIcon
import com.bumptech.glide.load.engine.DiskCacheStrategy
import useroption.BitmapStream
import display.DisplayUnits

/**
 * ユーザアイコン設定
 */
class UserIconBinder(
        private val imageLoader: ImageLoader2,
        private val myProfileIconStore: BitmapStream
) {

    fun bindIcon(imageView: CircleImageView, icon: UserIcon?, clickCallback: ClickCallback?) {
        // 以前読み込み済みだった場合は、読み込んだ画像の参照を解放
        (imageView.tag as? ImageClearer)?.clear()
        imageView.tag = null

        when (icon) {
            is UserIcon.NoImage -> {
                imageView.setBorderWidth(0)
                imageView.setImageResource(R.drawable.icon_user_noimg)
            }
            is UserIcon.Url -> {

                // 読み込み失敗時はデフォルトの枠を付けるメソッド
                val resetBorder: () -> Unit = {
                    applyDefaultBorder(imageView)
                }

                // 読み込み成功時は枠無しにするメソッド
                val applyNoBorder: () -> Unit = {
                    imageView.setBorderWidth(0)
                }

                // Glide loads the URL with the icon's placeholder and caches all data on disk; the
                // listener adds the default border on failure and removes it on success.
                Glide.with(imageView)
                        .load(icon.url)
                        .placeholder(icon.placeHolderImageResId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(
                                GlideLoadCallback(
                                        errorCallback = resetBorder,
                                        successCallback = applyNoBorder)
                        )
                        .into(imageView)
                // The clearer in the tag lets the next bind of this recycled view release this
                // load.
                imageView.tag = GlideImageClearer((imageView))

            }
            is UserIcon.Me -> {
                // Reads the current value of the profile icon stream; when it holds no bitmap, the
                // view is emptied and made borderless.
                val bitmap = myProfileIconStore.getValue().getOrNull()
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap)
                } else {
                    imageView.setImageDrawable(null)
                    imageView.setBorderWidth(0)
                }
            }
            is UserIcon.Bitmap -> {
                imageView.setImageBitmap(icon.bitmap)
                // A ready bitmap always gets the default border, as a failed URL load does.
                applyDefaultBorder(imageView)
            }
            null -> {
                imageView.setImageDrawable(null)
                imageView.setBorderWidth(0)
            }
        }

        // A null callback removes any listener left from an earlier bind of a recycled view.
        if (clickCallback != null) {
            imageView.setOnClickListener { clickCallback.onClick() }
        } else {
            imageView.setOnClickListener(null)
            // setOnClickListener makes the view clickable; a plain icon passes taps to its row.
            imageView.isClickable = false
        }
    }

    /**
     * アイコンのクリック時に呼ばれるコールバック
     */
    interface ClickCallback {
        fun onClick()
    }

    /** The my-page header's icon taps: a ClickCallback under the name the header row binds with. */
    interface Listener : ClickCallback

    /**
     * Same as bindIcon; a Listener is a ClickCallback, so it passes straight through.
     */
    fun bind(imageView: CircleImageView, icon: UserIcon?, listener: Listener?) = bindIcon(imageView, icon, listener)

    /**
     * デフォルトの枠を付ける
     */
    private fun applyDefaultBorder(imageView: CircleImageView) {
        // The border is 0.5 dp converted to pixels for this view's display and drawn in light
        // gray.
        imageView.setBorderWidth(
                DisplayUnits.dipToPixels(imageView.context, 0.5))
        imageView.setBorderColor(ContextCompat.getColor(imageView.context, R.color.light_gray))
    }

}
