/*
 * Callbacks that open a map app for an address, or a website.
 */
package company.detail

interface CompanyLinkActions {
    fun openMapApp(latLngAddress: String)
    fun openWebSite(site: String)
}
