package company.connection

import app.model.PersonShareRecord

/*
 * A connection's company is stored as the company record that ProfileApiMapper.parseCompany makes:
 * its key is the company id and its token the company name.
 */

internal val PersonShareRecord.id: String get() = key

internal val PersonShareRecord.name: String get() = token
