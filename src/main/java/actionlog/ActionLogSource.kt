/*
 * Maps where an action started to the source string written into action logs. NoneSource gives
 * null, so a log can carry no source.
 */
package actionlog

import app.requirement.ActionLogCategory
import java.io.Serializable

interface ActionLogSource : Serializable {
    val actionLogSourceString: String?

    class WelriNorSource(isPrimary: Boolean, welriNorKind: ActionLogCategory) : ActionLogSource {
        // A non-primary source appends "_carousel" to the category's string, keeping carousel
        // actions apart from primary ones.
        override val actionLogSourceString: String =
            if (isPrimary) welriNorKind.actionLogSourceString
            else "${welriNorKind.actionLogSourceString}_carousel"
    }
    object NotificationSource : ActionLogSource, ReportLogSource {
        override val actionLogSourceString: String = "notification"
    }
    object FeedSource : ActionLogSource {
        override val actionLogSourceString: String = "feed"
    }
    object NoneSource : ActionLogSource {
        override val actionLogSourceString: String? = null
    }
}
