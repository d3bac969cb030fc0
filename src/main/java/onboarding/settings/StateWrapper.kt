/*
 * Exposes a MutableValue holding an optional CareerPeriod through separate ValueConsumer and
 * ValueSource interfaces, passing accept, observeChanges and getValue straight to stateSource, so
 * both sides share one value.
 */
package onboarding.settings

import app.webview.MutableValue
import app.webview.ValueConsumer
import app.webview.ValueSource
import career.CareerPeriod
import core.option.Option
import io.reactivex.rxjava3.core.Observable

class StateWrapper(
    @JvmField val stateSource: MutableValue<Option<CareerPeriod>>,
) : ValueConsumer<Option<CareerPeriod>>, ValueSource<Option<CareerPeriod>> {

    override fun accept(value: Option<CareerPeriod>) {
        stateSource.accept(value)
    }

    override fun observeChanges(): Observable<Option<CareerPeriod>> {
        return stateSource.observeChanges()
    }

    override fun getValue(): Option<CareerPeriod> {
        return stateSource.getValue()
    }
}
