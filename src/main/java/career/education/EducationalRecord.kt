/*
 * Read-only view of one educational record, in which either date may be null.
 */
package career.education

import java.util.Date

interface EducationalRecord {
    val id: String
    val school: String
    val kind: String
    val faculty: String
    val degree: String
    val dateFrom: Date?
    val dateTo: Date?
}
