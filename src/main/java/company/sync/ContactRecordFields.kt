package company.sync

import app.model.CardRecord
import app.model.SyncRecord
import io.realm.RealmList

/*
 * The names this package uses on the shared-contact Realm models, which stand in the tree with
 * other field names: the holder of one person's shared contacts (app.model.SyncRecord) keeps the
 * person's id in version and the contacts in pending.
 */

internal var SyncRecord.personId: Long
    get() = version
    set(value) {
        version = value
    }

internal val SyncRecord.cards: RealmList<CardRecord> get() = pending

