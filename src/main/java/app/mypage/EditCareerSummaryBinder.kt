package app.mypage

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.webview.ValueSource
import career.cards.MyCareerSummary
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

/**
 * State of the career summary editor (EditCareerSummaryActivity): the saved summary of the own
 * current card, the text being typed and whether it differs from the saved one. The subscriptions
 * of the editor views are added to the binder and end with it.
 */
class EditCareerSummaryBinder(
    private val savedSummary: ValueSource<MyCareerSummary>,
    private val navigator: Navigator
) : AutoDisposable by AutoDisposeDelegate() {

    /** Opens the page with an example of a career summary. */
    interface Navigator {
        fun openExample()
    }

    /** The saved summary as the editor reads it. */
    data class SavedCareerSummary(val careerSummary: String)

    /** Reads the saved summary: the current one first, then each change. */
    class CareerSummaryStore(private val source: ValueSource<MyCareerSummary>) {
        fun observe(): Observable<SavedCareerSummary> =
            source.observeChanges()
                .startWithItem(source.getValue())
                .distinctUntilChanged()
                .map { SavedCareerSummary(it.value) }
    }

    /** Where the screen adds the subscriptions of its editor views. */
    val disposables: AutoDisposable get() = this

    val careerSummaryStore = CareerSummaryStore(savedSummary)

    /** The text in the editor, as last reported by [onCareerSummaryChanged]. */
    var careerSummary: String = ""
        private set

    /** Whether the text in the editor differs from the saved summary; false until the user types. */
    val isChanged: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    fun onCareerSummaryChanged(text: CharSequence) {
        careerSummary = text.toString()
        isChanged.accept(careerSummary != savedSummary.getValue().value)
    }

    fun onExampleClicked() {
        navigator.openExample()
    }
}
