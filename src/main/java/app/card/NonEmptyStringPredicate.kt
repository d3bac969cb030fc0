/*
 * Tests that a string has at least one character.
 */
package app.card

object NonEmptyStringPredicate : Function1<String, Boolean> {
    override fun invoke(str: String): Boolean {
        return str.isNotEmpty()
    }
}
