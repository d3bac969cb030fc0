/*
 * Checks EducationLevel.fromParam: a known API string gives its level, "not_known" is accepted and
 * maps to OTHER, and any other unknown string throws IllegalStateException.
 */
package career.education

import org.junit.Assert.assertEquals
import org.junit.Test

class EducationLevelTest {

    @Test
    fun fromParamFindsTheLevelTheApiNames() {
        assertEquals(EducationLevel.GRADUATE_SCHOOL, EducationLevel.fromParam("graduate_school"))
        assertEquals(EducationLevel.OTHER, EducationLevel.fromParam("not_known"))
    }

    @Test(expected = IllegalStateException::class)
    fun fromParamRejectsAnUnknownParam() {
        EducationLevel.fromParam("kindergarten")
    }
}
