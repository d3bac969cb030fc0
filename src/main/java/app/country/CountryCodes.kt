/*
 * Narrows ValueSource to String values and declares no members of its own.
 */
package app.country

import app.webview.ValueSource

interface CountryCodes : ValueSource<String>{

}
