package company.detail

/**
 * Outbound links; the map address and site are passed as plain strings.
 */
internal interface CompanyLinkActions {
    fun openMapApp(latLngAddress: String)
    fun openWebSite(site: String)
}
