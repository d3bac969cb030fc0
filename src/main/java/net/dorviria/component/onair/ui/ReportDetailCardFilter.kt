/*
 * Rx Function that returns true exactly when the given Option is a Some.
 */
package net.dorviria.component.onair.ui

import core.option.Option
import core.option.Some

import io.reactivex.rxjava3.functions.Function

internal object ReportDetailCardFilter : Function<Option<*>, Boolean> {
    override fun apply(r: Option<*>): Boolean {
        return r is Some
    }
}
