/*
 * An educational record being edited: the record fields, dates that may be null, and the ids of
 * posted records.
 */
package career.education

import java.util.Date

data class EditingEducationalRecord(
    override val id: String,
    override val school: String,
    override val kind: String,
    override val faculty: String,
    override val degree: String,
    override val dateFrom: Date?,
    override val dateTo: Date?,
    val postedRecordIds: List<String>
) : EducationalRecord
