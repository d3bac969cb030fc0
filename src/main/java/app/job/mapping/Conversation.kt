package app.job.mapping

import app.model.ThreadRecord

/**
 * A room should notify while it holds messages the user has not read.
 */
fun shouldNotify(room: ThreadRecord): Boolean = room.unread > 0
