package app.personDetail.view

import android.content.Context

/** The company page's hiring header (CompanyDetailAdapter): its count's text and the whole list. */
interface CompanyDetailHiringHandler {
    val context: Context
    fun startOtherHiringListScreen()
}
