/*
 * Exposes the error of the popular-hiring part of the news pick-up state as a value source:
 * observeChanges derives an optional throwable from each repository state and records it, and
 * getValue returns the last one recorded.
 */
package dorbefen

import hiring.PopularHiringRequirementRepository
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher
import news.NewsPickUpState
import news.PopularHiringState
import core.option.None
import core.option.Option
import core.option.Some
import app.webview.ValueSource
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.core.Observable

internal class DorbeFenErrorState(private val repository: PopularHiringRequirementRepository) : ValueSource<Option<Throwable>> {

    /**
     * Stays None until the second lambda in observeChanges has run, and is never reset after that.
     */
    private var errorState: Option<Throwable> = None

    override fun getValue(): Option<Throwable> {
        return errorState
    }

    override fun observeChanges(): Observable<Option<Throwable>> {
        val errors = RxJavaPlugins.onAssembly(
            repository
                .get()
                .j { overviewState: NewsPickUpState ->
                    val popularHiringState = (overviewState as? NewsPickUpState.NewsPickUpSuccess)?.state
                    // Only a NewsPickUpSuccess whose nested state is ErrorState gives Some; every
                    // other state, failures included, gives None.
                    val mappedState: Option<Throwable> =
                        if (popularHiringState is PopularHiringState.ErrorState) Some(popularHiringState.throwable) else None
                    mappedState
                }
                .c { mappedState: Option<Throwable> -> errorState = mappedState }
        )
        return ObservableFromPublisher(errors)
    }
}
