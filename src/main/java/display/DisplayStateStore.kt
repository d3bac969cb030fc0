package display

import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Holds the latest job description suggestion state of the main screen; null until one is set.
 */
class DisplayStateStore {
    private val state = BehaviorSubject.create<DisplayState>()

    fun update(value: DisplayState) = state.onNext(value)

    fun latest(): DisplayState? = state.value
}
