/*
 * Names a value source that yields one company's status values.
 */
package company.page

import app.webview.ValueSource

interface CompanyStatusFlow : ValueSource<CompanyStatus>
