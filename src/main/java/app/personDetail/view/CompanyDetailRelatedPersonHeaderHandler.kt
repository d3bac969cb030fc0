package app.personDetail.view

import android.content.Context

/** The company page's related-persons header (CompanyDetailAdapter): its count's text and the whole list. */
interface CompanyDetailRelatedPersonHeaderHandler {
    val context: Context
    fun startOtherRelatedPerson()
}
