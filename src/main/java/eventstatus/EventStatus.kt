package eventstatus

import app.requirement.Event
import java.util.Date

/**
 * An event is finished once its end time has passed.
 */
val Event.isFinished: Boolean
    get() = endAt.before(Date())
