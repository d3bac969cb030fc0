/*
 * Checks PasswordValidator's rule order: length first, then kinds of characters, then match with
 * the confirmation. Each broken rule comes back as an Option holding its AuthorizeError, and None
 * when all pass.
 */
package app.account.settings

import core.option.None
import org.junit.Assert.assertEquals
import org.junit.Test

class PasswordValidatorTest {
    @Test
    fun reportsOnlyTheFirstBrokenRule() {
        assertEquals(AuthorizeError.PASSWORD_LENGTH_INVALID, PasswordValidator.validate("Ab1!", "x").getOrNull())
        // abcdefgh1 is long enough but has only two kinds, lowercase and digit.
        assertEquals(AuthorizeError.PASSWORD_CHARACTER_KIND_INVALID, PasswordValidator.validate("abcdefgh1", "x").getOrNull())
        assertEquals(AuthorizeError.PASSWORD_DISCORDANCE_WITH_CONFIRM, PasswordValidator.validate("abcdefG1", "abcdefG2").getOrNull())
    }

    @Test
    fun acceptsThreeCharacterKindsWithMatchingConfirmation() {
        assertEquals(None, PasswordValidator.validate("abcdefG1", "abcdefG1"))
    }
}
