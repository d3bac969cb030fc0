package net.dorviria.component.onair.ui

import base.app.domain.onair.banner.Banner
import base.app.domain.onair.detail.ReportDetail
import base.app.extension.common.toOptional
import base.app.optional.Optional

import io.reactivex.rxjava3.functions.Function

internal object ReportDetailBannerMapper: Function<Optional<*>, Optional<Banner>> {
    override fun apply(r: Optional<*>): Optional<Banner> {
        // Empty input, or a report without a banner, yields an empty Optional instead of a Banner.
        val ui = r.orNull() as ReportDetail?
        val banner = ui?.report?.banner?.let { Banner(it) }
        return banner.toOptional()
    }
}
