package companyfollow

/** Another company's timeline header (CompanyDetailAdapter): its following and follow buttons. */
interface CompanyDetailTimelineHeaderOtherCompanyHandler {
    fun backToManagedFollowingCompaniesList()
    fun follow()
}
