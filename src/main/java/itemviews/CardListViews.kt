package itemviews

import androidx.viewpager.widget.ViewPager
import com.hrskrs.instadotlib.InstaDotView

/** The views of the card image row: a pager of card images with its dot indicator. */
interface CardListViews {
    val indicator: InstaDotView
    val cardImageList: ViewPager
}
