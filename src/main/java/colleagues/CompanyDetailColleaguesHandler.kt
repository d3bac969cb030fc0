package colleagues

import android.content.Context

/** The company page's colleagues header (CompanyDetailAdapter): its count's text and the whole list. */
interface CompanyDetailColleaguesHandler {
    val context: Context
    fun showAll()
}
