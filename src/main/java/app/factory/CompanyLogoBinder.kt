/*
 * Binds a company logo into a reusable ImageView, showing a fixed no-image drawable for the
 * default logo or loading a URL logo through the image loader with a placeholder.
 */
package app.factory

import android.widget.ImageView
import app.company.vp.CompanyLogo
import app.image.glide.ImageLoader2
import app.image.glide.loadImageWithPlaceholder
import net.eightapp.R

class CompanyLogoBinder(private val imageLoader: ImageLoader2) {

    /**
     * Logo設定。
     * 設定時に、表示に使用したリソースの参照をImageView#tagに保持する。
     *
     * @param companyLogo Logo情報
     */
    fun bindCompanyLogo(imageView: ImageView, companyLogo: CompanyLogo) {
        // 以前読み込み済みだった場合は、読み込んだ画像の参照を解放
        (imageView.tag as? ImageLoader2.ImageResponse)?.clear()
        imageView.tag = null

        when (companyLogo) {
            is CompanyLogo.DefaultLogo -> imageView.setImageResource(R.drawable.icon_company_noimg)
            is CompanyLogo.Url -> {
                // The returned response is kept in the tag so the next bind of this view can clear
                // it; a null response leaves the tag empty.
                val imageResponse: ImageLoader2.ImageResponse? =
                        imageLoader.loadImageWithPlaceholder(
                                companyLogo,
                                imageView,
                                null,
                                null)
                imageView.tag = imageResponse
            }
        }
    }
}
