/*
 * Lists three search scopes, each tied to the string resource that labels it.
 */
package app.search2

import androidx.annotation.StringRes
import net.eightapp.R

enum class SearchScope(
        @StringRes val textResId: Int
) {
    ME(R.string.search_result_screen_my),
    COLLEAGUES(R.string.search_result_screen_company),
    EIGHT(R.string.search_result_screen_eight)
}
