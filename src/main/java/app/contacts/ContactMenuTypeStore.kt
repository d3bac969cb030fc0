/*
 * Readable and observable source of the currently selected contact menu type.
 */
package app.contacts

import app.webview.ValueSource

interface ContactMenuTypeStore : ValueSource<ContactMenuType>
