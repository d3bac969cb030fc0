package actionlog

import java.io.Serializable

/** Where a report screen was opened from, for the action log. */
interface ReportLogSource : Serializable
