package premium

/** The team-plan appeal under the company page's colleagues (CompanyDetailAdapter). */
interface CompanyDetailColleaguesPremiumAppealHandler {
    fun startCorporatePurchaseLite()
}
