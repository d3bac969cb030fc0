package net.dorviria.component.onair.ui

import base.app.domain.onair.banner.Banner
import base.app.domain.onair.detail.ReportDetail
import core.option.toOption
import core.option.Option

import io.reactivex.rxjava3.functions.Function

internal object ReportDetailBannerMapper: Function<Option<*>, Option<Banner>> {
    override fun apply(r: Option<*>): Option<Banner> {
        // Empty input, or a report without a banner, yields an empty Option instead of a Banner.
        val ui = r.orNull() as ReportDetail?
        val banner = ui?.report?.banner?.let { Banner(it) }
        return banner.toOption()
    }
}
