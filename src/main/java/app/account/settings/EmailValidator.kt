/*
 * Shares one compiled email pattern requiring a dotted domain and alphabetic ending.
 */
package app.account.settings

import java.util.regex.Pattern

object EmailValidator {
    val emailPattern: Pattern =
            Pattern.compile("""^[-A-Za-z0-9_.+]+@([-A-Za-z0-9_]+\.)+[A-Za-z]{2,}$""")
}
