/*
 * An Exception with no message that carries an AuthorizeError for the code catching it to inspect.
 */
package net.dorviria.domain.setting

import app.account.settings.AuthorizeError

class AuthorizeValidationException(val error: AuthorizeError) : Exception()
