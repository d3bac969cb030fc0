/*
 * Readable and observable source of the current company sort order.
 */
package company.sort

import app.webview.ValueSource

interface CompanySortValue : ValueSource<CompanySortOrder>
