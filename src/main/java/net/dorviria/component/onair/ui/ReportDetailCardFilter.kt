package net.dorviria.component.onair.ui

import base.app.optional.Optional
import core.option.Some

import io.reactivex.rxjava3.functions.Function

/**
 * Same presence test as ReportDetailInstanceFilter, but yields a Boolean for map instead of
 * filter.
 */
internal object ReportDetailCardFilter : Function<Optional<*>, Boolean> {
    override fun apply(r: Optional<*>): Boolean {
        return r is Some
    }
}
