/*
 * Checks the two apply overloads of the shared SignupFormValidator. All four flags must be true
 * for a valid form, and the preview must show only for an empty string with the flag set. Also
 * checks that CookieEntryMapper writes an entry as key=value, with a null value leaving nothing
 * after the equals sign.
 */
package app.view

import app.chat4.PreviewVisibility
import org.junit.Assert.assertEquals
import org.junit.Test

class SignupFormValidatorTest {
    @Test
    fun formIsValidOnlyWhenAllFourChecksPass() {
        val validator = SignupFormValidator.instance
        assertEquals(true, validator.apply(true, true, true, true))
        assertEquals(false, validator.apply(true, true, true, false))
        // A single false in either the first or the last position is enough to fail the form.
        assertEquals(false, validator.apply(false, true, true, true))
    }

    @Test
    fun previewShowsOnlyForEmptyInputWithTheFlagSet() {
        val validator = SignupFormValidator.instance
        assertEquals(PreviewVisibility.Display, validator.apply("", true))
        assertEquals(PreviewVisibility.Hidden, validator.apply("a", true))
        assertEquals(PreviewVisibility.Hidden, validator.apply("", false))
    }

    @Test
    fun cookieEntryWithoutValueBecomesKeyAndEquals() {
        val mapper = CookieEntryMapper()
        assertEquals("sid=abc", mapper.apply(java.util.AbstractMap.SimpleEntry("sid", "abc")))
        // A null value gives "sid=", not "sid=null".
        assertEquals("sid=", mapper.apply(java.util.AbstractMap.SimpleEntry<String, String?>("sid", null)))
    }
}
