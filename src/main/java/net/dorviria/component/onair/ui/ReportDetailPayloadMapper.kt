/*
 * Rx Function that unwraps a non-empty Option and casts its value to ReportDetail.
 */
package net.dorviria.component.onair.ui

import base.app.domain.onair.detail.ReportDetail
import core.option.Option

import io.reactivex.rxjava3.functions.Function

internal object ReportDetailPayloadMapper : Function<Option<*>, ReportDetail> {
    override fun apply(r: Option<*>) = r.get() as ReportDetail
}
