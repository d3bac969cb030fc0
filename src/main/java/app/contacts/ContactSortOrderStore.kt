/*
 * Readable and observable source of the current contact sort order.
 */
package app.contacts

import app.webview.ValueSource

interface ContactSortOrderStore : ValueSource<ContactSortOrder>
