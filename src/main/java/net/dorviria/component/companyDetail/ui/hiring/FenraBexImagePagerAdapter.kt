/*
 * Pages through a list of image URLs in a ViewPager. Each page inflates one layout whose ImageView
 * is center-cropped and loaded from its URL with a fallback drawable. The inflated root view
 * itself serves as the page key.
 */
package net.dorviria.component.companyDetail.ui.hiring

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.image.glide.ImageLoader2
import net.eightapp.R
import app.view.inflateView

/**
 * 画像の表示のためのviewをPaging可能なようにオブジェクトとして保持・管理する
 * @param imageLoader 画像をロードする
 */
class FenraBexImagePagerAdapter constructor(
    private val imageLoader: ImageLoader2
) : PagerAdapter(),
                                                      AutoDisposable by AutoDisposeDelegate() {

    /**
     * Assigning a new list does not notify the pager; getCount is only reread after
     * notifyDataSetChanged is called.
     */
    var imageUrls: List<String> = listOf()

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity comparison works because instantiateItem returns the inflated root view as the
        // key.
        return view == obj
    }

    override fun getCount(): Int {
        return imageUrls.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageUrl: String = imageUrls[position]
        val view = inflateView(container, R.layout.activity_training_slide_show_pager_item, false)
        val imageView = view.findViewById<ImageView>(R.id.activity_training_slide_show_image)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        imageLoader.loadWithPlaceholder(imageView, imageUrl, R.drawable.no_image_bc, true)
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast holds because every key this adapter hands out is a View.
        container.removeView(obj as View)
    }
}
