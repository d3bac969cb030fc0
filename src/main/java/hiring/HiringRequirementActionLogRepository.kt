package hiring

import app.tallarex.FenraBexActionLog

/**
 * Keeps hiring-requirement action logs until SendFenraBexActionLogWorker has sent them: logs are
 * added when they happen, read all at once, and deleted once their upload completed.
 */
interface HiringRequirementActionLogRepository {
    val items: List<FenraBexActionLog>
    fun add(actionLog: FenraBexActionLog)
    fun delete(actionLogs: List<FenraBexActionLog>)
}
