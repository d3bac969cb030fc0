package net.dorviria.component.onair.ui

import base.app.domain.onair.detail.ReportDetail
import base.app.optional.Optional

import io.reactivex.rxjava3.functions.Function

internal object ReportDetailPayloadMapper : Function<Optional<*>, ReportDetail> {
    /**
     * Expects a present ReportDetail. Filter with ReportDetailInstanceFilter first.
     */
    override fun apply(r: Optional<*>) = r.get() as ReportDetail
}
