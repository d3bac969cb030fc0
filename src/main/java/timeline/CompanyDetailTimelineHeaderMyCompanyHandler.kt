package timeline

/** The own company's timeline header (CompanyDetailAdapter): its following and follow buttons. */
interface CompanyDetailTimelineHeaderMyCompanyHandler {
    fun startManageFollowedCompanyListDialog()
    fun follow()
}
