package app.contacts

import com.jakewharton.rxrelay3.BehaviorRelay
import core.option.None
import core.option.Option
import io.reactivex.rxjava3.core.Observable

/**
 * The contacts display mode that a screen forces (the main screen sets it when it is opened onto a
 * given contacts list; the contacts tab observes it), held in memory for the running app: one
 * instance is shared by the screens that write and read it. Empty: no forced mode.
 */
class ForcedContactDisplayModeStore : PersonTypeRepository {

    private val mode = BehaviorRelay.createDefault<Option<ContactMenuType>>(None)

    override fun observe(): Observable<Option<ContactMenuType>> = mode

    override fun save(type: Option<ContactMenuType>) = mode.accept(type)
}
