/*
 * A value source of educational records that declares a clear call, one setter per record field
 * and a setter for the level.
 */
package career.education

import app.webview.ValueSource
import java.util.Date

interface EducationalRecordEditor : ValueSource<EducationalRecord> {
    fun clear()
    fun setDateFrom(date: Date?)
    fun setDateTo(date: Date?)
    fun setId(id: String)
    fun setLevel(level: EducationLevel)
    fun setSchool(school: String)
    fun setKind(kind: String)
    fun setFaculty(faculty: String)
    fun setDegree(degree: String)
}
