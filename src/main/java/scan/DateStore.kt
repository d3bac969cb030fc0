/*
 * Exposes a Date through the generic ValueSource contract.
 */
package scan

import app.webview.ValueSource
import java.util.Date

interface DateStore: ValueSource<Date>
