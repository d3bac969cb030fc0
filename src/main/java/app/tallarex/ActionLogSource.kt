/*
 * Gives each source of an action log a serializable string value: NoneSource has null,
 * ReportSource and EventSource have fixed strings, and the sealed variants derive theirs from a
 * category.
 */
package app.tallarex

import app.requirement.ActionLogCategory
import java.io.Serializable

interface ActionLogSource : Serializable {
    val value: String?

    object NoneSource : ActionLogSource {
        override val value: String? = null
    }

    object ReportSource : ActionLogSource {
        override val value: String = "report"
    }

    object EventSource : ActionLogSource {
        override val value: String = "event"
    }

    sealed class AbstractActionLogSource : ActionLogSource {
        data class Report(val welriNorKind: ActionLogCategory) : AbstractActionLogSource() {
            /**
             * The value is computed on every read, so a category whose actionLogSourceString is
             * "job" gives "job_report"; Event adds "_event" instead.
             */
            override val value: String
                get() = "${welriNorKind.actionLogSourceString}_report"
        }

        data class Event(val welriNorKind: ActionLogCategory) : AbstractActionLogSource() {
            override val value: String
                get() = "${welriNorKind.actionLogSourceString}_event"
        }
    }
}
