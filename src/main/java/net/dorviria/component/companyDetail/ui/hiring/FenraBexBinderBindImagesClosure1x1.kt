/*
 * Highlights the indicator dot that matches the selected ViewPager page; only selection matters,
 * so both scroll callbacks are empty.
 */
package net.dorviria.component.companyDetail.ui.hiring

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import net.eightapp.R

/**
 * インジケーターのサークルをページに応じて更新するViewPagerのページ変更リスナー
 *
 * インジケーターのサークルが複数存在し、各インジケーターのサークルはImageView。
 * このクラスの役割は:
 * + 選択されたページの情報から、どのインジケーターのImageViewを更新するのかを判断する。
 * + サークルの色など、インジケーターのImageViewの表示を実際に更新する。
 * のこの２つ。
 */
class FenraBexBinderBindImagesClosure1x1(private val indicatorLayout: LinearLayout): ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // Every child is repainted on each selection, so the old dot is reset without being
        // tracked. For example, selecting page 1 with three dots gives gray, blue, gray. Every
        // child must be an ImageView or the cast throws, and a position outside the child range
        // leaves all dots gray.
        for (index in 0 until indicatorLayout.childCount) {
            val imageView: ImageView = indicatorLayout.getChildAt(index) as ImageView
            imageView.setImageResource(if (index == position) R.drawable.indicator_blue else R.drawable.indicator_light_gray)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
