/*
 * Names a value source that yields the company page's full row list.
 */
package company.page

import app.webview.ValueSource

interface CompanyPageItemsFlow : ValueSource<List<CompanyPageItem>>
