package company.connection

import app.model.PersonShareRecord
import app.model5.OwnedRecord
import app.model5.RecordGroup

/*
 * The names this package reads and writes on the company-connection Realm models. The models
 * stand in the tree with other field names: a connection ("ZaldaVik", app.model5.OwnedRecord) keeps
 * its id in description, its status (0 inactive, 1 active) in count and its group ("joins" or
 * "resignations") in label; the "MY_CONNECTION" container (app.model5.RecordGroup) keeps its id in
 * title. A connection's company is the PersonShareRecord made by ProfileApiMapper.parseCompany: its
 * key is the company id and its token the company name.
 */

internal var OwnedRecord.id: String
    get() = description
    set(value) {
        description = value
    }

internal var OwnedRecord.status: Int
    get() = count
    set(value) {
        count = value
    }

internal var OwnedRecord.group: String?
    get() = label
    set(value) {
        label = value
    }

internal var RecordGroup.id: String
    get() = title
    set(value) {
        title = value
    }

internal val PersonShareRecord.id: String get() = key

internal val PersonShareRecord.name: String get() = token
