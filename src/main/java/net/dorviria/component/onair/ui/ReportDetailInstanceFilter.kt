package net.dorviria.component.onair.ui

import base.app.optional.Optional
import core.option.Some

import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes only present values, so ReportDetailPayloadMapper can safely call get() afterwards.
 */
internal object ReportDetailInstanceFilter : Predicate<Optional<*>> {
    override fun test(r: Optional<*>) = r is Some
}
