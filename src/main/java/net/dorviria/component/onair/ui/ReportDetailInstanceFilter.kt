/*
 * Rx Predicate that passes only Options that hold a value, that is, Some.
 */
package net.dorviria.component.onair.ui

import core.option.Option
import core.option.Some

import io.reactivex.rxjava3.functions.Predicate

internal object ReportDetailInstanceFilter : Predicate<Option<*>> {
    override fun test(r: Option<*>) = r is Some
}
