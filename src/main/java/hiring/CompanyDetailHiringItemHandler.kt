package hiring

import app.image.glide.ImageLoader2
import company.page.CompanyPageItem

/** A hiring requirement's row of the company page (CompanyDetailAdapter): its image and its tap. */
interface CompanyDetailHiringItemHandler {
    val imageLoader: ImageLoader2
    fun onHiringItemClick(item: CompanyPageItem.HiringItem)
}
