package net.dorviria.common.component.worker.actionlog

import app.logging2.ActionLogJsonMapper
import app.tallarex.FenraBexActionLog
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * One entry of the "actions" array that SendFenraBexActionLogWorker posts (requirement_id, referer,
 * action), built by ActionLogJsonMapper.
 */
internal fun FenraBexActionLog.toObjectNode(factory: JsonNodeFactory): ObjectNode =
    ActionLogJsonMapper(factory).invoke(this)
