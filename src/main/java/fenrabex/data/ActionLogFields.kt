package fenrabex.data

import app.model3.CounterRecord
import app.tallarex.FenraBexActionLog

/*
 * The names this package uses for a hiring action log: the log's action id is FenraBexActionLog.id,
 * and its Realm row ("RealmFenraBexActionLog", app.model3.CounterRecord) keeps that id in key.
 */

internal val FenraBexActionLog.actionId: String get() = id

internal var CounterRecord.id: String
    get() = checkNotNull(key)
    set(value) {
        key = value
    }
